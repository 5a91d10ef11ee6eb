/*
 * Result bean listing platform routes. Each entry holds a route id, origin and destination, a
 * level code, an insurance ratio and a seat price, read-only through getters.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 平台拼车路线列表
 */
public class RouteResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be passed whole through Java serialization; it holds only
     * primitives and strings.
     */
    public static class DataEntity implements Serializable {
        private int routeId;
        private String origin;//起点
        private String termini;//终点
        private int level;//1、点对点 2、每日 3、每周
        private double safePrice;//保险费比率
        private double seatPrice;//座位单价

        public int getRouteId() {
            return routeId;
        }

        public String getOrigin() {
            return origin;
        }

        public String getTermini() {
            return termini;
        }

        public int getLevel() {
            return level;
        }

        public double getSafePrice() {
            return safePrice;
        }

        public double getSeatPrice() {
            return seatPrice;
        }
    }
}
