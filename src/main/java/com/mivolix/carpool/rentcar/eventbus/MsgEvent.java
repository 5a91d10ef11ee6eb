/*
 * Groups the message types passed through EventBus between screens; each nested static class is
 * one event. EventBus routes by class, so a subscriber method receives only the type its parameter
 * names. Classes with a value set it once in the constructor and expose it only through a getter.
 * The empty classes carry no data and act as a bare signal. Several types come in pairs with the
 * same payload, such as RentCarNotice and RentCarNoticeCarList, so one post reaches only the
 * subscribers of that exact type.
 */
package com.mivolix.carpool.rentcar.eventbus;

import java.util.HashMap;

public class MsgEvent {

    /**
     * carMiaoShu is passed through unchanged, and null is accepted.
     */
    public static class CarUpOrDown {
        private String carMiaoShu;

        public String getCarMiaoShu() {
            return carMiaoShu;
        }
        public CarUpOrDown(String carMiaoShu) {
            this.carMiaoShu = carMiaoShu;
        }
    }
    public static class CarUpOrDownCarList {
        private String carMiaoShu;

        public String getCarMiaoShu() {
            return carMiaoShu;
        }
        public CarUpOrDownCarList(String carMiaoShu) {
            this.carMiaoShu = carMiaoShu;
        }
    }

    public static class RentCarNotice {
        private String notice;

        public String getNotice() {
            return notice;
        }
        public RentCarNotice(String notice) {
            this.notice = notice;
        }
    }
    public static class RentCarNoticeCarList {
        private String notice;

        public String getNotice() {
            return notice;
        }
        public RentCarNoticeCarList(String notice) {
            this.notice = notice;
        }
    }

    /**
     * index is stored as given. Its range is not checked here, so subscribers must handle any int.
     */
    public static class RefreshAccountList {
        private int index;

        public int getIndex() {
            return index;
        }
        public RefreshAccountList(int index) {
            this.index = index;
        }
    }

    public static class RefreshRentOrderList {
        private int index;

        public int getIndex() {
            return index;
        }
        public RefreshRentOrderList(int index) {
            this.index = index;
        }
    }

    /**
     * The price is an int, so unlike the map values in RefreshOwnerTeShuPrice it cannot carry
     * fractions.
     */
    public static class RefreshOwnerDefaultPrice {
        private int price;

        public int getPrice() {
            return price;
        }
        public RefreshOwnerDefaultPrice(int price) {
            this.price = price;
        }
    }

    public static class RefreshOwnerCarListDefaultPrice {
        private int price;

        public int getPrice() {
            return price;
        }
        public RefreshOwnerCarListDefaultPrice(int price) {
            this.price = price;
        }
    }

    public static class RefreshOwnerCarListCarStatus {
        private int status;

        public int getStatus() {
            return status;
        }
        public RefreshOwnerCarListCarStatus(int status) {
            this.status = status;
        }
    }

    public static class RefreshOwnerTeShuPrice {
        private HashMap<String,Double> teShuPrice;

        public HashMap<String, Double> getTeShuPrice() {
            return teShuPrice;
        }
        /**
         * Stores the poster's map itself rather than a copy, so edits made to that map after
         * posting are seen by every subscriber.
         */
        public RefreshOwnerTeShuPrice(HashMap<String, Double> teShuPrice) {
            this.teShuPrice = teShuPrice;
        }
    }

    public static class RefreshOwnerCarListTeShuPrice {
        private HashMap<String,Double> teShuPrice;

        public HashMap<String, Double> getTeShuPrice() {
            return teShuPrice;
        }
        public RefreshOwnerCarListTeShuPrice(HashMap<String, Double> teShuPrice) {
            this.teShuPrice = teShuPrice;
        }
    }

    /**
     * Has no fields, so any instance works the same and the post itself is the whole message.
     */
    public static class RefreshNoRentDate {
    }

    public static class HomeFragmentGoTo {
        private int index;

        public int getIndex() {
            return index;
        }
        public HomeFragmentGoTo(int index) {
            this.index = index;
        }
    }

    public static class RefreshOwnerPrice {
        private int price;

        public int getPrice() {
            return price;
        }
        public RefreshOwnerPrice(int price) {
            this.price = price;
        }
    }

    public static class RefreshOwnerCarListPrice {
        private int price;

        public int getPrice() {
            return price;
        }
        public RefreshOwnerCarListPrice(int price) {
            this.price = price;
        }
    }

    public static class RefreshRedPoint {
    }

    public static class RefreshRenterRedPoint {
        private int index;

        public int getIndex() {
            return index;
        }
        public RefreshRenterRedPoint(int index) {
            this.index = index;
        }
    }

    /**
     * CarListFragment handles this event by dropping its loaded pages and fetching page 1 again.
     */
    public static class RefreshCarList {
    }

    public static class RefreshOwnerCarListRedPoint {
    }

    public static class  RefreshRenterOrderList{
    }

    public static class RefreshJphshMsg {
    }

    public static class RefreshJphshMsgToFragment {
        private int index;

        public int getIndex() {
            return index;
        }
        public RefreshJphshMsgToFragment(int index) {
            this.index = index;
        }
    }
}
