/*
 * Result bean for a list of routes an owner published before. Each entry keeps the route id, start
 * and end times as text, origin and destination, seat count, suggested price and a level code, all
 * read-only through getters.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车主历史发布路线
 */
public class OwnerHistoryRoute extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Implements Serializable, so an entry can go through Java serialization, for example as an
     * Intent extra; every field is a primitive or a string.
     */
    public static class DataEntity implements Serializable {
        private int carRouteId;
        private String startTime;
        private String endTime;
        private String originCar;
        private String terminiCar;
        private int totalSeat;
        private double advisePrice;
        /**
         * Level code kept as a raw int; no range check happens here.
         */
        private int level;

        public int getCarRouteId() {
            return carRouteId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOriginCar() {
            return originCar;
        }

        public String getTerminiCar() {
            return terminiCar;
        }

        public int getTotalSeat() {
            return totalSeat;
        }

        public double getAdvisePrice() {
            return advisePrice;
        }

        public int getLevel() {
            return level;
        }
    }
}
