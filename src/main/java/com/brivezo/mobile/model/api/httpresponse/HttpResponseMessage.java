/*
 * Models an HTTP response as Gson reads it from JSON, with each field bound to a capitalized key
 * and exposed through plain accessors. Version information, content, status and headers are held
 * as nested objects that Gson builds in the same pass.
 */
package com.brivezo.mobile.model.api.httpresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpResponseMessage {
    @SerializedName("Version")
    private Version version;

    @SerializedName("Content")
    private HttpContent content;

    @SerializedName("StatusCode")
    private HttpStatusCode statusCode;

    /**
     * Gson sets this field by reflection from IsSuccessStatusCode, so the differently named
     * setSuccessStatusCode plays no part in parsing, and a missing key leaves the field false.
     */
    @SerializedName("IsSuccessStatusCode")
    private boolean isSuccessStatusCode;

    @SerializedName("ReasonPhrase")
    private String reasonPhrase;

    @SerializedName("RequestMessage")
    private HttpResponseMessage requestMessage;

    /**
     * Because the type is List<Object>, Gson builds generic maps, lists, doubles and strings for
     * the entries, not typed header objects.
     */
    @SerializedName("Headers")
    private List<Object> headers;

    public HttpContent getContent() {
        return content;
    }

    public List<Object> getHeaders() {
        return headers;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public HttpResponseMessage getRequestMessage() {
        return requestMessage;
    }

    public HttpStatusCode getStatusCode() {
        return statusCode;
    }

    public Version getVersion() {
        return version;
    }

    public boolean isSuccessStatusCode() {
        return isSuccessStatusCode;
    }

    public void setContent(HttpContent content) {
        this.content = content;
    }

    public void setHeaders(List<Object> headers) {
        this.headers = headers;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setRequestMessage(HttpResponseMessage requestMessage) {
        this.requestMessage = requestMessage;
    }

    public void setStatusCode(HttpStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessStatusCode(boolean successStatusCode) {
        isSuccessStatusCode = successStatusCode;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
