/*
 * Gson fills both fields from the JSON keys named in the annotations. A key missing from the body
 * leaves its field null.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed /token request.
 */
public class ErrorResponse {
    @SerializedName("error")
    private String error;

    @SerializedName("error_description")
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
