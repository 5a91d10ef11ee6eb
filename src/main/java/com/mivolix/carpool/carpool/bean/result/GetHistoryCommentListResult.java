/*
 * Response wrapping a list of comment entries, each with commenter, text and time as strings.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 历史评价：别人对一个用户的评价
 */
public class GetHistoryCommentListResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * HistoryCommentAdapter shows all three fields unchanged, one row per entry.
     */
    public static class DataEntity {
        private String name;//评价人
        private String commentContent;//评价内容
        private String commentTime;

        public String getName() {
            return name;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }
}
