/*
 * Models an HTTP request as a JSON payload that Gson maps field by field through @SerializedName
 * keys, with a nested Version object and other message types inside it. The accessors only read or
 * replace fields and make no checks.
 */
package com.brivezo.mobile.model.api.httpresponse;

import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.time.LocalDate;
import java.util.List;

public class HttpRequestMessage {
    @SerializedName("Version")
    private Version version;

    @SerializedName("Content")
    private HttpContent content;

    @SerializedName("Method")
    private HttpMethod method;

    @SerializedName("RequestUri")
    private URI requestUri;

    /**
     * Because the type is List<Object>, Gson reads each header entry with its default handling for
     * Object, so JSON objects become maps, numbers become doubles and strings stay strings.
     */
    @SerializedName("Headers")
    private List<Object> headers;

    @SerializedName("DateTime")
    private LocalDate dateTime;

    public HttpContent getContent() {
        return content;
    }

    public LocalDate getDateTime() {
        return dateTime;
    }

    public List<Object> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    public Version getVersion() {
        return version;
    }

    public void setContent(HttpContent content) {
        this.content = content;
    }

    public void setDateTime(LocalDate dateTime) {
        this.dateTime = dateTime;
    }

    public void setHeaders(List<Object> headers) {
        this.headers = headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setRequestUri(URI requestUri) {
        this.requestUri = requestUri;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
