/*
 * Holds the parsed list of car types. Inside each item only checked has a setter, so the selection
 * is the one thing the app changes; the typeId values are what FilterCar joins with commas.
 */
package com.mivolix.carpool.rentcar.bean.nativebean;

import java.util.List;

/**
 * 车型列表（asset car_type.json），checked 为筛选时是否选中
 */
public class CarType {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String typeId;
        private String typeName;
        /**
         * Flipped through setChecked; a filter built from this list would collect the typeId of
         * each item where this is true.
         */
        private boolean checked;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
