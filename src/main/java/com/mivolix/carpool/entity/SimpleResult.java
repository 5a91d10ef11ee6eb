/*
 * Parses a flat JSON reply into the public fields success, msg and obj.
 */
package com.mivolix.carpool.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只有 success、msg、obj 的返回结果
 */
public class SimpleResult {
	public boolean success;
	public String msg;
	public String obj;

	/**
	 * Reads success, then msg, then obj. On a JSONException the stack trace is printed and the
	 * partly filled result is still returned. For example, a missing obj key leaves success and
	 * msg set and obj null.
	 */
	public static SimpleResult pare(String r) {
		SimpleResult mSC = new SimpleResult();
		try {
			JSONObject obj = new JSONObject(r);
			mSC.success = obj.getBoolean("success");
			mSC.msg = obj.getString("msg");
			mSC.obj = obj.getString("obj");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mSC;
	}

	public String getMsg() {
		return msg;
	}

	public String getObj() {
		return obj;
	}
}
