/*
 * The request body for one car: the car id plus a list with one ItemPrice per date, filled through
 * setters only.
 */
package com.mivolix.carpool.rentcar.bean.commit;

import java.util.List;

/**
 * 提交一辆车的特殊价格：每个日期一个价格
 */
public class SetTeShuPrice {
    private int carId;
    private List<ItemPrice> itemPrice;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setItemPrice(List<ItemPrice> itemPrice) {
        this.itemPrice = itemPrice;
    }

    public static class ItemPrice {
        private String dateTime; // yyyy-MM-dd
        /**
         * An int here, while the car beans parsed from replies hold special prices as double.
         */
        private int price;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
