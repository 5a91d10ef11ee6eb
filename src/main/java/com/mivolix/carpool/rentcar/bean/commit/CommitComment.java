/*
 * Has setters only, so nothing reads the values back through this class. Any field never set keeps
 * the Java default: 0 for the ids and scores, and null for the texts and the time.
 */
package com.mivolix.carpool.rentcar.bean.commit;

/**
 * 还车后对车辆（1）和平台（2）的评价
 */
public class CommitComment {
    private int carId;
    private int orderId;
    private int userId;
    private String commentContent1;
    private String commentContent2;
    /**
     * Each score pairs with the content of the same number; nothing here limits the range of a
     * score.
     */
    private int commentScore1;
    private int commentScore2;
    private String commentTime;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCommentContent1(String commentContent1) {
        this.commentContent1 = commentContent1;
    }

    public void setCommentContent2(String commentContent2) {
        this.commentContent2 = commentContent2;
    }

    public void setCommentScore1(int commentScore1) {
        this.commentScore1 = commentScore1;
    }

    public void setCommentScore2(int commentScore2) {
        this.commentScore2 = commentScore2;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}
