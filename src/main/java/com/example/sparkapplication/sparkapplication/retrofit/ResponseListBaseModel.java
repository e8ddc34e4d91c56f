package com.example.sparkapplication.sparkapplication.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The reply envelope whose data is a list; an ArrayList so callers can pass it on as a
 * parcelable list extra.
 */
public class ResponseListBaseModel<T> {

    @SerializedName("status_code")
    private int status_code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<T> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
