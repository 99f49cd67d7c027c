package com.brivezo.mobile.ui.anunciate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.helper.SecureStorageTest;
import com.brivezo.mobile.ui.main.HomeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Security;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * Steps that the my-ads, advertiser and promotion tests share: the drawer, the device going
 * online, the key store that SecureStorage needs, the server's API, and what the screen shows.
 */
public final class AdvertiserSteps {

    private AdvertiserSteps() {
    }

    /**
     * The system's first connectivity broadcast (sticky on a device, not sent by Robolectric): with
     * a network up, BaseActivity fetches the default account's token.
     */
    public static void online() {
        Connectivity.change(RuntimeEnvironment.getApplication(), false, true);
    }

    /** Robolectric has no AndroidKeyStore: the in-memory one of SecureStorageTest stands in. */
    public static void installKeyStore() throws Exception {
        Constructor<?> constructor = Class.forName(SecureStorageTest.class.getName() + "$TestKeyStoreProvider")
                .getDeclaredConstructor();
        constructor.setAccessible(true);
        Provider provider = (Provider) constructor.newInstance();
        Security.removeProvider(provider.getName());
        Security.addProvider(provider);
    }

    /** From the app's start: home, online, drawer → login; the login screen. */
    public static AnunciateActivity openLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        online();
        Intent intent = openFromDrawer(home, R.string.navigation_title_login);
        return Robolectric.buildActivity(AnunciateActivity.class, intent).setup().get();
    }

    /** Fills the login form as given and presses the login button. */
    public static void logIn(AnunciateActivity screen, String user, String password, boolean terms) {
        ((EditText) screen.findViewById(R.id.fragment_anunciate_login_username)).setText(user);
        ((EditText) screen.findViewById(R.id.fragment_anunciate_login_password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.fragment_anunciate_terms_checkbox)).setChecked(terms);
        screen.findViewById(R.id.fragment_anunciate_login_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** From the app's start, logs the account in; the advertiser's screen that the login opens. */
    public static AnunciateActivity loggedIn(ApiServer server, String user, String password) throws Exception {
        return Robolectric.buildActivity(AnunciateActivity.class, logInFromStart(server, user, password)).setup().get();
    }

    /** From the app's start, logs the account in; the intent of the screen that the login opens. */
    public static Intent logInFromStart(ApiServer server, String user, String password) throws Exception {
        installKeyStore();
        server.addAccount(user, password);
        AnunciateActivity login = openLogin();
        logIn(login, user, password, true);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Clicks the drawer's entry of that title, as the user does; returns the intent it starts. */
    public static Intent openFromDrawer(HomeActivity home, int titleRes) {
        ExpandableListView list = home.findViewById(R.id.activity_home_expandable_list_view);
        String title = home.getString(titleRes);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
            if (findText(row, title) != null) {
                list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** The first TextView under view whose text starts with prefix, or null. */
    public static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Lays the view out at the screen's width, so a list makes its rows. */
    public static void layout(View view) {
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    /**
     * Runs the action with the server out of reach, as when the device has no network: its port
     * is held by a socket that drops every connection. Then starts the server again.
     */
    public static ApiServer unreachableDuring(ApiServer server, Runnable action) throws Exception {
        server.stop();
        try (ServerSocket dropping = onOurPort(() -> new ServerSocket(ApiServer.DEFAULT_PORT, 50, InetAddress.getLoopbackAddress()))) {
            Thread dropper = new Thread(() -> {
                try {
                    while (true) {
                        dropping.accept().close();
                    }
                } catch (IOException closed) {
                    // the socket is closed: the server comes back
                }
            });
            dropper.setDaemon(true);
            dropper.start();
            action.run();
        }
        return startAgain();
    }

    /**
     * Starts the stopped replacement server again on its port (it has forgotten its tokens),
     * waiting as AppTestBase does while another run holds the port.
     */
    public static ApiServer startAgain() throws Exception {
        return onOurPort(() -> ApiServer.start(ApiServer.DEFAULT_PORT));
    }

    /** Binds the server's port, waiting as AppTestBase does while another run holds it. */
    private static <T> T onOurPort(Callable<T> bind) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return bind.call();
            } catch (BindException e) {
                if (attempt == 240) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** A call to the replacement server's API with an optional bearer token; the body answered. */
    public static String call(ApiServer server, String method, String path, String token, String json) throws Exception {
        return send(server, method, path, token, json, "application/json");
    }

    /** A token of the server for that account, as the app's login gets it. */
    public static String token(ApiServer server, String user, String password) throws Exception {
        String form = "grant_type=password&username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        return new JsonParser().parse(send(server, "POST", "token", null, form, "application/x-www-form-urlencoded"))
                .getAsJsonObject().get("access_token").getAsString();
    }

    /** Publishes an ad on the server as the default account; the stored record (Id, guid). */
    public static JsonObject publish(ApiServer server, String kind, String json) throws Exception {
        String token = token(server, ApiServer.DEFAULT_USERNAME, ApiServer.DEFAULT_PASSWORD);
        return new JsonParser().parse(call(server, "POST", "api/" + kind, token, json)).getAsJsonObject();
    }

    private static String send(ApiServer server, String method, String path, String token, String body, String type)
            throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
