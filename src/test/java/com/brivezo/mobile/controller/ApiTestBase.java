package com.brivezo.mobile.controller;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.Renta;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The running application, and what the replacement server holds, read through its HTTP API.
 */
abstract class ApiTestBase extends AppTestBase {

    protected BrivezoApplication app;

    @Before
    public void setUpApp() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
    }

    /** Gets the app a token with the built-in account, as the screens do when theirs is missing or old. */
    protected void loginWithDefaults() {
        new AuthPresenter(app).loginWithDefaults();
    }

    /** Publishes a new ad as the publish screens do; the server's copy, or null if refused. */
    protected Carro publish(Carro carro) {
        Recorder<Carro> saved = new Recorder<>();
        new CarService(app).saveCar(carro, saved);
        return saved.item;
    }

    protected Casa publish(Casa casa) {
        Recorder<Casa> saved = new Recorder<>();
        new HouseController(app).saveHouse(casa, saved);
        return saved.item;
    }

    protected Renta publish(Renta renta) {
        Recorder<Renta> saved = new Recorder<>();
        new RentaPresenter(app).updateRenta(renta, saved);
        return saved.item;
    }

    protected static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** The JSON that the server answers at a path under its root, e.g. "api/carros/1". */
    protected static JsonElement serverGet(String path) throws IOException {
        return new JsonParser().parse(new String(fetch(server.getBaseUrl() + path), StandardCharsets.UTF_8));
    }
}
