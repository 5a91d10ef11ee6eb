/*
 * Computes ride prices and looks up a per-road factor. CalculateMoney takes its base from the
 * price table for fixed routes or from mile × 0.6 for free routes. Car type 1 scales the base by
 * 0.8, type 3 by 1.2, and any other type leaves it unchanged. getRoadId matches the car's origin
 * or terminus against road names from resources.
 */
package com.mivolix.carpool.utils;

import android.content.Context;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.RoadFliterResult;

public class CalculateTool {

	public enum CarType {
		jingji, shushi, haohua
	}

	public enum RoadType {
		fixed, free
	}

	public static int price[] = {};
	static double roid[] = { 0.60f, 0.8f, 0.8f, 2.8f, 9.0f, 1.1f, 0.6f, 9.0f,
			0.0f };

	/**
	 * @param Roadline
	 *            线路名称
	 * @param type
	 *            车种
	 * @param mile
	 *            里程
	 * @param roaType
	 *            线路类型
	 */
	public static float CalculateMoney(int Roadline, int type, int mile,
			RoadType roaType) {
		if (roaType == RoadType.fixed) {
			// For example, a free route of 10 miles with type 3 gives 10 × 0.6 × 1.2 = 7.2.
			return type == 1 ? price[Roadline] * 0.8f : type == 3 ? price[Roadline] * 1.2f
					: price[Roadline];
		} else {
			return type == 1 ? (mile * 0.6f) * 0.8f : type == 3 ? mile * 0.6f* 1.2f
					: mile * 0.6f;
		}
	}

	public static Double getRoadId(Context c, RoadFliterResult.Carinfo car) {
		String mdds[] = c.getResources().getStringArray(R.array.roads);
		String cfd = car.getOrigin();
		String mdd = car.getTermini();
		int count = 0;
		// Road names are checked in resource order, origin before terminus for each name. The
		// first match returns the factor at the same index, rounded to two decimals. No match
		// returns 0.0.
		for (String r : mdds) {
			if (cfd.contains(r)) {
				return TimeUtils.get2Double(roid[count]);
			}
			if (mdd.contains(r)) {
				return TimeUtils.get2Double(roid[count]);
			}
			count += 1;
		}
		return 0.0;
	}

}
