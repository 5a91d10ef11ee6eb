/*
 * Holds a user's feedback text together with the user id and the time it was given.
 */
package com.mivolix.carpool.rentcar.bean.commit;

public class Feedback {
    private String adviseContent;
    private int userId;
    /**
     * Kept as a plain string with no format enforced, and setters accept null for it and for the
     * content.
     */
    private String adviseTime;

    public String getAdviseContent() {
        return adviseContent;
    }

    public void setAdviseContent(String adviseContent) {
        this.adviseContent = adviseContent;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAdviseTime() {
        return adviseTime;
    }

    public void setAdviseTime(String adviseTime) {
        this.adviseTime = adviseTime;
    }
}
