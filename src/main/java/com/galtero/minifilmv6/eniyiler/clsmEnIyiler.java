package com.galtero.minifilmv6.eniyiler;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The web service's answer for the best-of call: a status and the ranked videos.
 */
public class clsmEnIyiler {
    /**
     * Gson fills these by the JSON keys named here. A missing key leaves status false and the list
     * null.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("eniyiler")
    private ArrayList<clsEnIyiler> eniyiler;

    public boolean getStatus() {
        return status;
    }

    public ArrayList<clsEnIyiler> getEnIyiler() {
        return eniyiler;
    }
}
