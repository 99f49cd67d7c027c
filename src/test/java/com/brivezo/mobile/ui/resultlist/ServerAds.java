/*
 * Acts as a logged-in client of the API server over HttpURLConnection. The constructor gets a
 * bearer token with the default account, house posts a house ad and returns the server's JSON
 * answer, and deleteHouse deletes by the guid taken from that answer, so house must run first for
 * each ad. Each request goes through call, which throws on any status of 300 or more.
 */
package com.brivezo.mobile.ui.resultlist;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import apiserver.ApiServer;

/** Puts ads on the replacement server and deletes them, through its HTTP API, as an advertiser would. */
final class ServerAds {

    private final String base;
    private final String token;

    ServerAds(ApiServer server) throws Exception {
        base = server.getBaseUrl().replaceAll("/+$", "");
        // The token field is still null while this call runs, so the login request goes out
        // without an Authorization header. The @ of the username is percent-encoded for the form
        // body; the password is sent as it stands.
        token = call("POST", "/token", "grant_type=password&username=" + ApiServer.DEFAULT_USERNAME.replace("@", "%40")
                + "&password=" + ApiServer.DEFAULT_PASSWORD, "application/x-www-form-urlencoded")
                .getAsJsonObject().get("access_token").getAsString();
    }

    /** A house for sale in the given province and municipio; returns the server's record (Id, guid). */
    JsonObject house(String title, long province, long municipio) throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("Titulo", title);
        ad.addProperty("CodProv", province);
        ad.addProperty("CodMun", municipio);
        // Price, IsRent and Destacado are fixed for every ad; only the title and the place vary.
        ad.addProperty("Precio", 1000);
        ad.addProperty("IsRent", 0);
        ad.addProperty("Destacado", 0);
        return call("POST", "/api/casas", ad.toString(), "application/json").getAsJsonObject();
    }

    void deleteHouse(JsonObject ad) throws Exception {
        // No body is sent, so call sets no Content-Type. The path ends in the guid, not the Id.
        call("DELETE", "/api/casas/" + ad.get("guid").getAsString(), null, null);
    }

    private com.google.gson.JsonElement call(String method, String path, String body, String type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        // The token is null only during the login request made in the constructor.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A failed post or delete throws here with method, path and code, so the test fails at
        // once rather than at a later assertion.
        if (connection.getResponseCode() >= 300) {
            throw new IllegalStateException(method + " " + path + ": " + connection.getResponseCode());
        }
        // The \A delimiter makes next() return the whole body as one token. An empty body parses
        // as the JSON literal null.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(in.hasNext() ? in.next() : "null");
        }
    }
}
