/*
 * Response wrapping a list of messages, each with title, content and creation time as strings.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 消息中心：平台发给用户的消息
 */
public class GetMessageResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * CarpoolMessageAdapter copies these three strings into each row without formatting.
     */
    public static class DataEntity {
        private String title;//标题
        private String content;//内容
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
