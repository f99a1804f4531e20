/*
 * Holds one notification row, filled field by field through its setters; id is the only value it
 * gives back.
 */
package com.galtero.minifilmv6;

/**
 * One row of the local notifies table.
 */
public class clsNotifies {
    private int id;
    private int userId;
    private String senderName;
    private String message;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
