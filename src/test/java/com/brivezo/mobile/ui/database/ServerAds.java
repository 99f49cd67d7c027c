/*
 * Holds one HTTP client, the server's base URL and a bearer token obtained once in the constructor
 * through a password grant with the server's default account. publish() posts the ad JSON to the
 * kind's endpoint, reads the new Id, then uploads one generated JPEG per requested photo as a
 * multipart form. call() adds the Authorization header and parses the answer as a JSON object.
 */
package com.brivezo.mobile.ui.database;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Publishes ads on the replacement server through its HTTP API, as another user of the app would. */
final class ServerAds {

    private final OkHttpClient http = new OkHttpClient();
    private final String base;
    private final String token;

    ServerAds(ApiServer server) throws Exception {
        base = server.getBaseUrl();
        // token is still null during this call, so call() sends "Bearer " with an empty value;
        // every later request carries the token.
        token = call(new Request.Builder().url(base + "token").post(new FormBody.Builder()
                .add("grant_type", "password")
                .add("username", ApiServer.DEFAULT_USERNAME)
                .add("password", ApiServer.DEFAULT_PASSWORD).build())).get("access_token").getAsString();
    }

    /** A new ad of the kind (carros, casas, rentas) with the given JSON fields and photos; returns its Id. */
    long publish(String kind, String json, int photos) throws Exception {
        long id = call(new Request.Builder().url(base + "api/" + kind + "/")
                .post(RequestBody.create(MediaType.parse("application/json"), json))).get("Id").getAsLong();
        // With photos = 0 the loop is skipped and only the JSON ad is posted.
        for (int i = 0; i < photos; i++) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Each photo is a 30 by 20 bitmap compressed as JPEG at quality 90.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()))
                    .build();
            try (Response response = http.newCall(new Request.Builder().url(base + "api/" + kind + "/photos/" + id)
                    .header("Authorization", "Bearer " + token).post(body).build()).execute()) {
                // The response body is read and discarded; the upload's answer is not checked.
                response.body().string();
            }
        }
        return id;
    }

    private JsonObject call(Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.header("Authorization", "Bearer " + (token == null ? "" : token)).build()).execute()) {
            // The response must be a JSON object; any other JSON makes getAsJsonObject throw
            // IllegalStateException.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
