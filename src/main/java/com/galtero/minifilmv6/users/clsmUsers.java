package com.galtero.minifilmv6.users;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The web service's answer for the user calls: a status and the users it found.
 */
public class clsmUsers {
    @SerializedName("status")
    private boolean status;

    /**
     * Gson matches the JSON keys, not the field names. An absent "users" key leaves this list
     * null.
     */
    @SerializedName("users")
    private ArrayList<clsUsers> users;

    public boolean getStatus() {
        return status;
    }

    public ArrayList<clsUsers> getUsers() {
        return users;
    }
}
