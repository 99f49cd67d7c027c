/*
 * Shared steps for the detail tests. seed() talks to the server's HTTP API through request(): it
 * gets a token, posts the ad, uploads one JPEG per colour, then reads the ad back without a token
 * and adds the guid from the post answer. car(), house() and rentable() build ad JSON with each
 * kind's field names. The two open methods start from HomeActivity, build each next activity from
 * the intent its predecessor started, and finish in tapRow(), which lays out the list so the row
 * at the position exists and clicks it.
 */
package com.brivezo.mobile.ui.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsActivity;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import apiserver.ApiServer;

/**
 * Steps the detail tests share: ads put on the replacement server through its HTTP API, and the
 * detail page opened as the app opens it, from a row of the result list or of My ads.
 */
public final class DetailPageFlow {

    /**
     * Private constructor; the class only has static methods.
     */
    private DetailPageFlow() {
    }

    /** Posts an ad of the kind ("carros", "casas", "rentas") with photos of the given colours; answers the stored ad and its guid. */
    public static JsonObject seed(ApiServer server, String kind, JsonObject ad, Color... photos) throws IOException {
        // Password grant with the server's default account; the form body is built by hand,
        // unencoded.
        String token = new JsonParser().parse(request(server, "POST", "token", "application/x-www-form-urlencoded",
                ("grant_type=password&username=" + ApiServer.DEFAULT_USERNAME + "&password=" + ApiServer.DEFAULT_PASSWORD)
                        .getBytes(StandardCharsets.UTF_8), null)).getAsJsonObject().get("access_token").getAsString();
        // The post's answer carries the new ad's Id and its guid, both used below.
        JsonObject stored = new JsonParser().parse(request(server, "POST", "api/" + kind, "application/json",
                ad.toString().getBytes(StandardCharsets.UTF_8), token)).getAsJsonObject();
        // One upload per colour; with no colours the ad has no photos.
        for (Color colour : photos) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Each upload is one multipart part framed by the same boundary that the Content-Type
            // header names.
            body.write("--b0undary\r\nContent-Type: image/jpeg\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            body.write(jpeg(colour));
            body.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
            request(server, "POST", "api/" + kind + "/photos/" + stored.get("Id").getAsLong(),
                    "multipart/form-data; boundary=b0undary", body.toByteArray(), token);
        }
        // The read-back carries no token, so it returns what any reader of the ad gets.
        JsonObject answer = new JsonParser().parse(request(server, "GET", "api/" + kind + "/" + stored.get("Id").getAsLong(),
                null, null, null)).getAsJsonObject();
        // The guid goes only to the one who posted the ad.
        answer.add("guid", stored.get("guid"));
        return answer;
    }

    /**
     * The contact fields (Telefono, Celular, Email) are what the contact-sheet tests dial, text
     * and mail.
     */
    public static JsonObject car(String title, int price) {
        JsonObject ad = new JsonObject();
        ad.addProperty("Titulo", title);
        ad.addProperty("IdMarca", 1);
        ad.addProperty("IdModelo", 1);
        ad.addProperty("IdProvincia", 2);
        ad.addProperty("IdMunicipio", 201);
        ad.addProperty("A\u00f1o", 1985);
        ad.addProperty("Combustible", "Gasolina");
        ad.addProperty("Kms", "120000");
        ad.addProperty("Precio", price);
        ad.addProperty("Caja", "Mec\u00e1nica");
        ad.addProperty("Aire", "S\u00ed");
        ad.addProperty("Nombre", "Pedro");
        ad.addProperty("Telefono", "7 555 1234");
        ad.addProperty("Celular", "5 555 6789");
        ad.addProperty("Email", "pedro@mail.example");
        ad.addProperty("Detalles", "Motor nuevo, pintura original.");
        return ad;
    }

    public static JsonObject house(String title, int price) {
        JsonObject ad = new JsonObject();
        ad.addProperty("Titulo", title);
        ad.addProperty("CodProv", 2);
        ad.addProperty("CodMun", 201);
        ad.addProperty("CodBarrio", 1);
        ad.addProperty("CodTipoLocal", 2);
        ad.addProperty("Precio", price);
        ad.addProperty("Cuartos", 3);
        ad.addProperty("Banos", 2);
        ad.addProperty("Metros", 90);
        ad.addProperty("Calle", "Calle 23");
        ad.addProperty("Numero", "456");
        ad.addProperty("Entre1", "L");
        ad.addProperty("Entre2", "M");
        ad.addProperty("Contacto", "Mar\u00eda");
        ad.addProperty("TelefonoContacto", "7 830 1111");
        ad.addProperty("Movil", "5 222 3333");
        ad.addProperty("Email", "maria@mail.example");
        ad.addProperty("Observaciones", "Luminoso y ventilado.");
        JsonArray services = new JsonArray();
        services.add(1);
        ad.add("Servicios", services);
        return ad;
    }

    /**
     * Rentable ads use English field names, unlike the Spanish ones of cars and houses.
     */
    public static JsonObject rentable(String title, int price) {
        JsonObject ad = new JsonObject();
        ad.addProperty("Title", title);
        ad.addProperty("Slogan", "Un sitio tranquilo");
        ad.addProperty("MunicipalityProvinceSlug", "la-habana");
        ad.addProperty("MunicipalitySlug", "plaza-de-la-revolucion");
        ad.addProperty("RoomCount", 2);
        ad.addProperty("Price", price);
        ad.addProperty("PaymentPeriod", 3);
        ad.addProperty("LodgingType", 2);
        ad.addProperty("CustomerType", 1);
        ad.addProperty("LocationType", 2);
        ad.addProperty("Address", "Calle 23 No. 456");
        ad.addProperty("ContactTo", "Ana");
        ad.addProperty("Phone", "7 830 2222");
        ad.addProperty("Mobile", "5 444 5555");
        ad.addProperty("Email", "ana@mail.example");
        ad.addProperty("Description", "Patio con plantas.");
        JsonArray services = new JsonArray();
        services.add(1);
        ad.add("Services", services);
        JsonArray comforts = new JsonArray();
        comforts.add(2);
        ad.add("Conforts", comforts);
        return ad;
    }

    /** Home, My ads (as its drawer entry starts it), a tap on the row at the position: the detail page. */
    public static DetailPageActivity openFromMyAds(int position) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start only records an intent on home's shadow, and the next line builds My ads from
        // that intent.
        MyAdvertisementsActivity.start(home);
        MyAdvertisementsActivity ads = Robolectric.buildActivity(MyAdvertisementsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The idle runs posted work so the rows are there before tapRow measures the list.
        ShadowLooper.idleMainLooper();
        return tapRow(ads, (RecyclerView) ads.findViewById(R.id.fragment_my_advertisements_recyclerview), position);
    }

    /**
     * Home, the category's result list (as home opens it once search criteria are saved; download
     * confirmed), a tap on the row at the position: the detail page.
     */
    public static DetailPageActivity openFromResultList(AdCategory category, int position) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showAds(category, new Object());
        ResultListActivity list = Robolectric.buildActivity(ResultListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The fragments are copied into a new list because confirming the dialog can change the
        // manager's fragments during the loop.
        for (Fragment fragment : new ArrayList<>(list.getSupportFragmentManager().getFragments())) {
            if (fragment instanceof DownloadDataDialog) {
                ((AlertDialog) ((DownloadDataDialog) fragment).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        return tapRow(list, (RecyclerView) list.findViewById(R.id.fragment_result_list_recycler), position);
    }

    private static DetailPageActivity tapRow(Activity activity, RecyclerView rows, int position) {
        // Measuring and laying out at 720 by 4000 pixels makes the RecyclerView bind rows; without
        // it findViewHolderForAdapterPosition returns null and the click throws. The position has
        // to fall among the rows that fit in that height.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The row click only records the intent on the list activity's shadow; the detail page is
        // built from it.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        DetailPageActivity page = Robolectric.buildActivity(DetailPageActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** A tap, then the frame after it (ButterKnife takes taps again only once its post has run). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static byte[] jpeg(Color colour) throws IOException {
        // A 64 by 48 image filled with the one colour, written as JPEG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static String request(ApiServer server, String method, String path, String type, byte[] body, String token)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // Without a token no Authorization header is sent, as for the token request and the
        // read-back.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        // A null body sends no Content-Type and writes nothing, as for the GET in seed().
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // Statuses of 400 and above are read from the error stream, so an error answer comes back
        // as text instead of an exception.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop copies the stream in 8192-byte chunks and stops once read returns -1 at the
            // end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The connection is disconnected after the body is read, and also when reading fails.
            connection.disconnect();
        }
    }
}
