/*
 * Holds one video record together with name and image fields for a user, as a Gson model whose
 * fields map one to one onto JSON keys of the same name. Counts and scores arrive as numbers,
 * while dates, years and flags arrive as text and stay unparsed. videoAdapter takes instances
 * through getItem and shows usersImgUrl, usersFullName, videoName, videoCommentCount,
 * videoPointAve and videoPointCount in a list row. Gson uses the implicit no-argument constructor,
 * so missing keys leave ints at 0, the float at 0.0 and Strings at null.
 */
package com.galtero.minifilmv6.videos;

import com.google.gson.annotations.SerializedName;

public class clsVideoUser {
    /**
     * Numeric id from the JSON; videoAdapter uses the list position, not this value, for
     * getItemId.
     */
    @SerializedName("videoId")
    private int videoId;

    /**
     * Kept as a plain int; nothing in this class links it to clsUsers.userId.
     */
    @SerializedName("videoUserId")
    private int videoUserId;

    /**
     * A different key from usersFullName below; both are kept, and the list row reads only
     * usersFullName.
     */
    @SerializedName("userFullName")
    private String userFullName;

    @SerializedName("videoName")
    private String videoName;

    @SerializedName("videoDirector")
    private String videoDirector;

    /**
     * The numeric type and its name in videoTypeName arrive as separate keys, and setting one does
     * not update the other.
     */
    @SerializedName("videoType")
    private int videoType;

    @SerializedName("videoTypeName")
    private String videoTypeName;

    /**
     * A String, not a number, so any text the JSON holds is kept as it is.
     */
    @SerializedName("videoMadeYear")
    private String videoMadeYear;

    @SerializedName("videoDirectorsAge")
    private int videoDirectorsAge;

    @SerializedName("videoDirectorsCount")
    private int videoDirectorsCount;

    /**
     * Same pairing as videoType: the category number and videoCategoryName are independent fields.
     */
    @SerializedName("videoCategory")
    private int videoCategory;

    @SerializedName("videoCategoryName")
    private String videoCategoryName;

    @SerializedName("videoEquipment")
    private String videoEquipment;

    @SerializedName("videoAbout")
    private String videoAbout;

    @SerializedName("videoCast")
    private String videoCast;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * Kept as text; no count is parsed from it here, and the list row does not display it.
     */
    @SerializedName("videoWatched")
    private String videoWatched;

    /**
     * The date stays a raw String; no parsing or formatting happens in this class.
     */
    @SerializedName("videoDate")
    private String videoDate;

    @SerializedName("videoStatus")
    private String videoStatus;

    /**
     * The list row shows this through Integer.toString, so a missing key shows "0".
     */
    @SerializedName("videoCommentCount")
    private int videoCommentCount;

    /**
     * The three score fields are stored independently: nothing here derives videoPointAve from
     * videoPointTot and videoPointCount, so a setter changing one leaves the others as they were.
     */
    @SerializedName("videoPointCount")
    private int videoPointCount;

    @SerializedName("videoPointTot")
    private int videoPointTot;

    /**
     * The row shows this with Float.toString, so 3.5f becomes "3.5" and a missing key gives "0.0";
     * no rounding is applied.
     */
    @SerializedName("videoPointAve")
    private float videoPointAve;

    /**
     * Text like the other flags; there is no boolean conversion.
     */
    @SerializedName("videoUserFollowed")
    private String videoUserFollowed;

    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("videoUserPointGived")
    private int videoUserPointGived;

    /**
     * With usersImgUrl this fills the row's header: this value goes into the name TextView, and
     * usersImgUrl is loaded into the round profile image by Picasso.
     */
    @SerializedName("usersFullName")
    private String usersFullName;

    @SerializedName("usersImgUrl")
    private String usersImgUrl;


    /**
     * The accessors do plain reads and writes with no validation, so any value, including null
     * Strings, passes through.
     */
    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoUserId() {
        return videoUserId;
    }

    public void setVideoUserId(int videoUserId) {
        this.videoUserId = videoUserId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDirector() {
        return videoDirector;
    }

    public void setVideoDirector(String videoDirector) {
        this.videoDirector = videoDirector;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public String getVideoMadeYear() {
        return videoMadeYear;
    }

    public void setVideoMadeYear(String videoMadeYear) {
        this.videoMadeYear = videoMadeYear;
    }

    public int getVideoDirectorsAge() {
        return videoDirectorsAge;
    }

    public void setVideoDirectorsAge(int videoDirectorsAge) {
        this.videoDirectorsAge = videoDirectorsAge;
    }

    public int getVideoDirectorsCount() {
        return videoDirectorsCount;
    }

    public void setVideoDirectorsCount(int videoDirectorsCount) {
        this.videoDirectorsCount = videoDirectorsCount;
    }

    public int getVideoCategory() {
        return videoCategory;
    }

    public void setVideoCategory(int videoCategory) {
        this.videoCategory = videoCategory;
    }

    public String getVideoCategoryName() {
        return videoCategoryName;
    }

    public void setVideoCategoryName(String videoCategoryName) {
        this.videoCategoryName = videoCategoryName;
    }

    public String getVideoEquipment() {
        return videoEquipment;
    }

    public void setVideoEquipment(String videoEquipment) {
        this.videoEquipment = videoEquipment;
    }

    public String getVideoAbout() {
        return videoAbout;
    }

    public void setVideoAbout(String videoAbout) {
        this.videoAbout = videoAbout;
    }

    public String getVideoCast() {
        return videoCast;
    }

    public void setVideoCast(String videoCast) {
        this.videoCast = videoCast;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoWatched() {
        return videoWatched;
    }

    public void setVideoWatched(String videoWatched) {
        this.videoWatched = videoWatched;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public void setVideoDate(String videoDate) {
        this.videoDate = videoDate;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoCommentCount() {
        return videoCommentCount;
    }

    public void setVideoCommentCount(int videoCommentCount) {
        this.videoCommentCount = videoCommentCount;
    }

    public int getVideoPointCount() {
        return videoPointCount;
    }

    public void setVideoPointCount(int videoPointCount) {
        this.videoPointCount = videoPointCount;
    }

    public int getVideoPointTot() {
        return videoPointTot;
    }

    public void setVideoPointTot(int videoPointTot) {
        this.videoPointTot = videoPointTot;
    }

    public float getVideoPointAve() {
        return videoPointAve;
    }

    public void setVideoPointAve(float videoPointAve) {
        this.videoPointAve = videoPointAve;
    }

    public String getVideoUserFollowed() {
        return videoUserFollowed;
    }

    public void setVideoUserFollowed(String videoUserFollowed) {
        this.videoUserFollowed = videoUserFollowed;
    }

    public int getVideoUserPointGived() {
        return videoUserPointGived;
    }

    public void setVideoUserPointGived(int videoUserPointGived) {
        this.videoUserPointGived = videoUserPointGived;
    }

    public String getUsersFullName() {
        return usersFullName;
    }

    public void setUsersFullName(String usersFullName) {
        this.usersFullName = usersFullName;
    }

    public String getUsersImgUrl() {
        return usersImgUrl;
    }

    public void setUsersImgUrl(String usersImgUrl) {
        this.usersImgUrl = usersImgUrl;
    }

}
