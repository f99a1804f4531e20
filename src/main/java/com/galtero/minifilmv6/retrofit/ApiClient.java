package com.galtero.minifilmv6.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The web service's address is the system property
 * minifilm.baseUrl, read when the first client is built.
 */
public class ApiClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // The client is built on the first call and kept, so setting minifilm.baseUrl later
        // changes nothing. Retrofit rejects a base URL that does not end in a slash.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("minifilm.baseUrl", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
