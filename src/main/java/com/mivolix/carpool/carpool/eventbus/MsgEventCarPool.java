/*
 * Groups the message classes that carpool screens post to each other on an event bus. A subscriber
 * chooses a message by its class. Empty classes act as bare signals, and the others carry an int
 * or an entity that is set once in the constructor and only read afterwards. For example,
 * CarPoolFinishOrderFragment reloads on RefreshFinishOrderList only when getIndex() returns 1.
 */
package com.mivolix.carpool.carpool.eventbus;

import com.mivolix.carpool.carpool.bean.result.CustomRouteListResult;

public class MsgEventCarPool {
    /**
     * Has no fields: the class type alone is the signal.
     */
    public static class AddAddressSuccess {

    }

    public static class AddAlipayOrBankCardSuccess {
        private int type;

        public int getType() {
            return type;
        }

        public AddAlipayOrBankCardSuccess(int type) {
            this.type = type;
        }
    }

    public static class RenterRenZhengSuccess {

    }

    public static class RequestCustom {
        private int pos;
        /**
         * Keeps the very object the poster passed in. If that entity is changed after posting,
         * subscribers see the change.
         */
        private CustomRouteListResult.DataEntity entity;

        public int getPos() {
            return pos;
        }

        public CustomRouteListResult.DataEntity getEntity() {
            return entity;
        }

        public RequestCustom(int pos, CustomRouteListResult.DataEntity entity) {
            this.pos = pos;
            this.entity = entity;
        }
    }

    public static class RefreshCustomRoute {

    }

    public static class RefreshHistoryRoute {
        private int index;

        public int getIndex() {
            return index;
        }

        public RefreshHistoryRoute(int index) {
            this.index = index;
        }
    }

    public static class NoRequestSelf {
        private int type;

        public int getType() {
            return type;
        }

        public NoRequestSelf(int type) {
            this.type = type;
        }
    }

    //刷新已完成订单
    public static class RefreshFinishOrderList {
        /**
         * Lets one event aim at one screen. CarPoolFinishOrderFragment acts only on the value 1.
         */
        private int index;

        public int getIndex() {
            return index;
        }

        public RefreshFinishOrderList(int index) {
            this.index = index;
        }
    }

    public static class RefusedRequest {
        private int requestId;

        public int getRequestId() {
            return requestId;
        }

        public RefusedRequest(int requestId) {
            this.requestId = requestId;
        }
    }
}
