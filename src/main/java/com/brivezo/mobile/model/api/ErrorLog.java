/*
 * Gson model of an error report made of five strings under DateTime, Message, Source, StackTrace
 * and Version, with accessors that only assign and return.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ErrorLog {

    /**
     * Every value, the time and the stack trace included, is a plain string, so whoever fills this
     * object chooses the formats; nothing here parses or checks them.
     */
    @SerializedName("DateTime") private String dateTime;
    @SerializedName("Message") private String message;
    @SerializedName("Source") private String source;
    @SerializedName("StackTrace") private String stackTrace;
    @SerializedName("Version") private String version;

    public String getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getVersion() {
        return version;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
