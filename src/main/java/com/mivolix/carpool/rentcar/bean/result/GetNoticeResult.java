/*
 * A reply listing notices, each with a type, its text and when it was created.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 我的通知列表
 */
public class GetNoticeResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A type of 1 is a renter notice and 2 an owner notice; 0, 3 or any other value falls to
         * platform.
         */
        private int type; // 1，租客通知 2，车主通知 其他，平台通知
        private String content;
        private String createTime;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
