/*
 * Holds one user record as a plain Gson model. Each private field carries a @SerializedName key
 * equal to its own name and has a matching getter and setter that do no checks or conversion. Gson
 * fills it through the implicit no-argument constructor, so a key missing from the JSON leaves an
 * int field at 0 and a String field at null.
 */
package com.galtero.minifilmv6.users;

import com.google.gson.annotations.SerializedName;

public class clsUsers {
    /**
     * The annotation fixes the JSON key, so renaming the Java field keeps the wire name, while
     * changing the string breaks matching with the JSON; every key here repeats its field name
     * exactly.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userSurName")
    private String userSurName;

    @SerializedName("userEmail")
    private String userEmail;

    /**
     * Read as a JSON number; a missing key gives 0, which callers cannot tell apart from a real
     * value of 0.
     */
    @SerializedName("userRegId")
    private int userRegId;

    @SerializedName("userPassword")
    private String userPassword;

    @SerializedName("userImgUrl")
    private String userImgUrl;

    @SerializedName("userAbout")
    private String userAbout;

    /**
     * The four notify settings are Strings, not booleans, so Gson keeps whatever text the JSON
     * holds and this class does not check or convert it.
     */
    @SerializedName("userNotifyMsg")
    private String userNotifyMsg;

    @SerializedName("userNotifyFollow")
    private String userNotifyFollow;

    @SerializedName("userNotifyVideo")
    private String userNotifyVideo;

    @SerializedName("userNotifyComment")
    private String userNotifyComment;

    /**
     * Stored as free text like the notify fields; no set of allowed values is enforced here.
     */
    @SerializedName("userStatus")
    private String userStatus;

    /**
     * The accessors only read or assign the field, and a setter accepts null for any String field.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSurName() {
        return userSurName;
    }

    public void setUserSurName(String userSurName) {
        this.userSurName = userSurName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getUserRegId() {
        return userRegId;
    }

    public void setUserRegId(int userRegId) {
        this.userRegId = userRegId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getUserAbout() {
        return userAbout;
    }

    public void setUserAbout(String userAbout) {
        this.userAbout = userAbout;
    }

    public String getUserNotifyMsg() {
        return userNotifyMsg;
    }

    public void setUserNotifyMsg(String userNotifyMsg) {
        this.userNotifyMsg = userNotifyMsg;
    }

    public String getUserNotifyFollow() {
        return userNotifyFollow;
    }

    public void setUserNotifyFollow(String userNotifyFollow) {
        this.userNotifyFollow = userNotifyFollow;
    }

    public String getUserNotifyVideo() {
        return userNotifyVideo;
    }

    public void setUserNotifyVideo(String userNotifyVideo) {
        this.userNotifyVideo = userNotifyVideo;
    }

    public String getUserNotifyComment() {
        return userNotifyComment;
    }

    public void setUserNotifyComment(String userNotifyComment) {
        this.userNotifyComment = userNotifyComment;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
