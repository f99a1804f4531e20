/*
 * Plain data holder that Gson fills from JSON, with each field bound by @SerializedName to a key
 * of the same spelling and exposed through a getter and setter pair. Every field, including ids,
 * the date and both point values, is kept as a String, so callers parse numbers or dates
 * themselves. A key missing from the JSON leaves its field null. In this document eniyilerAdapter
 * reads only the video name, the video owner's full name and the owner's image URL from each
 * instance.
 */
package com.galtero.minifilmv6.eniyiler;

import com.google.gson.annotations.SerializedName;

public class clsEnIyiler {
    /**
     * The annotation fixes the JSON key, so renaming the Java field keeps the mapping, while
     * editing the annotation string breaks it.
     */
    @SerializedName("pointId")
    private String pointId;

    @SerializedName("pointVideoId")
    private String pointVideoId;

    @SerializedName("pointVideoName")
    private String pointVideoName;

    @SerializedName("pointVideoUserFullName")
    private String pointVideoUserFullName;

    @SerializedName("pointVideoUserImgUrl")
    private String pointVideoUserImgUrl;

    @SerializedName("pointVideoCategory")
    private String pointVideoCategory;

    @SerializedName("pointUserId")
    private String pointUserId;

    @SerializedName("pointUserFullName")
    private String pointUserFullName;

    /**
     * Kept as the raw text the server sends, with no parsing or format applied here.
     */
    @SerializedName("pointDate")
    private String pointDate;

    /**
     * Stored as text, so comparing two values orders them as strings: "12" sorts before "3" unless
     * both are parsed to numbers first.
     */
    @SerializedName("pointGived")
    private String pointGived;

    @SerializedName("pointStatus")
    private String pointStatus;

    /**
     * Also a String, so adding it to pointGived would join the text ("5" + "2" gives "52") rather
     * than sum the numbers.
     */
    @SerializedName("sumPointGived")
    private String sumPointGived;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointVideoId() {
        return pointVideoId;
    }

    public void setPointVideoId(String pointVideoId) {
        this.pointVideoId = pointVideoId;
    }

    public String getPointVideoName() {
        return pointVideoName;
    }

    public void setPointVideoName(String pointVideoName) {
        this.pointVideoName = pointVideoName;
    }

    public String getPointVideoUserFullName() {
        return pointVideoUserFullName;
    }

    public void setPointVideoUserFullName(String pointVideoUserFullName) {
        this.pointVideoUserFullName = pointVideoUserFullName;
    }

    public String getPointVideoUserImgUrl() {
        return pointVideoUserImgUrl;
    }

    public void setPointVideoUserImgUrl(String pointVideoUserImgUrl) {
        this.pointVideoUserImgUrl = pointVideoUserImgUrl;
    }

    public String getPointVideoCategory() {
        return pointVideoCategory;
    }

    public void setPointVideoCategory(String pointVideoCategory) {
        this.pointVideoCategory = pointVideoCategory;
    }

    public String getPointUserId() {
        return pointUserId;
    }

    public void setPointUserId(String pointUserId) {
        this.pointUserId = pointUserId;
    }

    public String getPointUserFullName() {
        return pointUserFullName;
    }

    public void setPointUserFullName(String pointUserFullName) {
        this.pointUserFullName = pointUserFullName;
    }

    public String getPointDate() {
        return pointDate;
    }

    public void setPointDate(String pointDate) {
        this.pointDate = pointDate;
    }

    public String getPointGived() {
        return pointGived;
    }

    public void setPointGived(String pointGived) {
        this.pointGived = pointGived;
    }

    public String getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    public String getSumPointGived() {
        return sumPointGived;
    }

    public void setSumPointGived(String sumPointGived) {
        this.sumPointGived = sumPointGived;
    }
}
