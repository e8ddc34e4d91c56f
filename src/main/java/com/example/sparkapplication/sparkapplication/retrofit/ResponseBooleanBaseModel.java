package com.example.sparkapplication.sparkapplication.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope of the action calls (flag, share, follow, comment, profile edits): only the
 * status_code and the server's message are read.
 */
public class ResponseBooleanBaseModel {

    @SerializedName("status_code")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
