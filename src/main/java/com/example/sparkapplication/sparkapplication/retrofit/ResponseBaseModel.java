package com.example.sparkapplication.sparkapplication.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: status_code (200 = success, read from the body, not the HTTP
 * code), message, and the payload in data.
 */
public class ResponseBaseModel<T> {

    @SerializedName("status_code")
    private int status_code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
