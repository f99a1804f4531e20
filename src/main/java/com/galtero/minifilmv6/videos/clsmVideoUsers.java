package com.galtero.minifilmv6.videos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The web service's answer for the video calls: a status and one page of videos.
 */
public class clsmVideoUsers {
    @SerializedName("status")
    private boolean status;

    /**
     * The fields bind to these JSON keys. If "videos" is absent, getVideos returns null and status
     * stays false.
     */
    @SerializedName("videos")
    private ArrayList<clsVideoUser> videos;

    public boolean getStatus() {
        return status;
    }

    public ArrayList<clsVideoUser> getVideos() {
        return videos;
    }
}
