/*
 * A stand-in for the app's API server (the endpoints of com.brivezo.mobile.api.ApiService), for tests
 * and local runs. It keeps accounts, bearer tokens, the ads of the three kinds (carros, casas, rentas)
 * and their photos in memory, and serves the lookup tables and the offices from the app's own bundled
 * data files (src/main/assets/json), so the two agree. It runs on the JDK's own HTTP server.
 *
 * In-process: ApiServer.start(port) (0 picks a free port), then getPort() and stop().
 * On its own: java -cp <classes>:<gson.jar> apiserver.ApiServer [port] [assetsDir] [user=password ...]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ApiServer {

    /** The port of the app's base URL setting (string resource, http://127.0.0.1:8080/). */
    public static final int DEFAULT_PORT = 8080;
    /** The account that AuthPresenter.loginWithDefaults sends, as the code names it. */
    public static final String DEFAULT_USERNAME = "user@mail.example";
    public static final String DEFAULT_PASSWORD = "PROD_PASSWORD_PLACEHOLDER";
    /** Token lifetime. The app adds expires_in to its clock as milliseconds. */
    static final long TOKEN_LIFETIME_MS = 14L * 24 * 60 * 60 * 1000;

    /** Dates are naive local times with a literal Z, as the app writes and compares them. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final String YES = "S\u00ed";
    private static final String[] FUELS = {"Gasolina", "Petr\u00f3leo", "Gas", "Otro"};
    private static final int[][] YEARS = {{0, 1959}, {1960, 1989}, {1990, 1999}, {2000, 3000}};
    private static final String[] SUFFIXES = {"_small", "_medium", "_pika"};

    /** GET path (after /api/) to the bundled file under assets/json that holds it. */
    private static final String[][] TABLES = {
            {"carros/marcas", "car_brands.json"}, {"carros/modelos", "car_models.json"},
            {"carros/provincias", "car_provincias.json"}, {"carros/municipios", "car_municipios.json"},
            {"casas/provincias", "house_provincias.json"}, {"casas/tipolocal", "house_tipolocal.json"},
            {"casas/municipios", "house_municipios.json"}, {"casas/barrios", "house_barrios.json"},
            {"casas/servicios", "house_services.json"},
            {"rentas/provincias", "rentable_provincias.json"}, {"rentas/municipios", "rentable_municipios.json"},
            {"rentas/services", "rentable_services.json"}, {"rentas/conforts", "rentable_comforts.json"},
            {"offices/getall", "offices.json"}};

    /** One ad kind: its path, photo folder (as in base_url_photos_*), photo list and promotion keys. */
    private static final class Kind {
        final String path;
        final String photoDir;
        final String photosKey;
        final String promotionKey;
        final Map<Long, JsonObject> ads = new LinkedHashMap<>();
        final Map<String, byte[]> photos = new HashMap<>();
        long lastId;

        Kind(String path, String photoDir, String photosKey, String promotionKey) {
            this.path = path;
            this.photoDir = photoDir;
            this.photosKey = photosKey;
            this.promotionKey = promotionKey;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, String> accounts = new HashMap<>();
    private final Set<String> blocked = new HashSet<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Kind> kinds = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();

    private ApiServer(int port, Path assets) throws IOException {
        for (String[] table : TABLES) {
            byte[] data = Files.readAllBytes(assets.resolve("json").resolve(table[1]));
            tables.put(table[0], new JsonParser().parse(new String(data, StandardCharsets.UTF_8)).getAsJsonArray());
        }
        for (Kind kind : new Kind[]{new Kind("carros", "cars", "Fotos", "Destacado"),
                new Kind("casas", "houses", "Fotos", "Destacado"),
                new Kind("rentas", "rentables", "Photos", "CampaignMode")}) {
            kinds.put(kind.path, kind);
        }
        accounts.put(DEFAULT_USERNAME, DEFAULT_PASSWORD);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 for a free port), with the lookups of src/main/assets. */
    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get("src/main/assets"));
    }

    public static ApiServer start(int port, Path assets) throws IOException {
        return new ApiServer(port, assets);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Adds an account (an agent's, for the login screen) besides the default one. */
    public synchronized void addAccount(String username, String password) {
        accounts.put(username, password);
    }

    /** Blocks an account: its logins are answered 403, as the app takes a blocked user. */
    public synchronized void blockAccount(String username) {
        blocked.add(username);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiServer server = start(port, Paths.get(args.length > 1 ? args[1] : "src/main/assets"));
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            server.addAccount(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        System.out.println("API server on " + server.getBaseUrl());
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
            }
        } catch (RuntimeException e) {
            send(ex, 400, message("Solicitud no v\u00e1lida: " + e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        String[] p = path.replaceAll("/+$", "").split("/");
        if (p.length == 2 && p[1].equals("token") && method.equals("POST")) {
            token(ex, body);
            return;
        }
        if (p.length == 4 && p[1].equals("photos") && method.equals("GET")) {
            photo(ex, p[2], p[3]);
            return;
        }
        if (p.length < 3 || !p[1].equals("api")) {
            send(ex, 404, message("No encontrado"));
            return;
        }
        String sub = p.length > 3 ? p[3].toLowerCase() : "";
        JsonArray table = tables.get(p[2].toLowerCase() + "/" + sub);
        if (table != null && p.length == 4 && method.equals("GET")) {
            send(ex, 200, table);
            return;
        }
        Kind kind = kinds.get(p[2].toLowerCase());
        if (kind == null) {
            send(ex, 404, message("No encontrado"));
            return;
        }
        String from = query(ex, "from");
        String to = query(ex, "to");
        String id = p.length > 4 ? p[4] : sub;
        switch (method + " " + (sub.matches("\\d+") ? "{id}" : sub) + (p.length == 5 ? "/{id}" : p.length > 5 ? "/.." : "")) {
            case "GET ":
                send(ex, 200, publicList(kind, ad -> live(ad) && inRange(ad, "FechaPublicado", from, to)));
                break;
            case "GET promotions":
                send(ex, 200, publicList(kind, ad -> live(ad) && promoted(kind, ad)
                        && inRange(ad, "FechaPublicado", from, to)));
                break;
            case "GET updatedids":
                send(ex, 200, ids(kind, ad -> live(ad) && inRange(ad, "FechaModificado", from, to)));
                break;
            case "GET deleted":
                send(ex, 200, ids(kind, ad -> !live(ad) && inRange(ad, "DeletedOn", from, to)));
                break;
            case "POST search":
                send(ex, 200, search(kind, json(body).getAsJsonObject()));
                break;
            case "POST byids":
                send(ex, 200, byIds(kind, json(body).getAsJsonArray()));
                break;
            case "GET {id}":
                JsonObject ad = kind.ads.get(Long.parseLong(id));
                send(ex, ad == null ? 404 : 200, ad == null ? message("No encontrado") : withoutGuid(ad));
                break;
            case "POST ":
                if (authorized(ex)) {
                    send(ex, 200, create(ex, kind, json(body).getAsJsonObject()));
                }
                break;
            case "PUT ":
                if (authorized(ex)) {
                    update(ex, kind, json(body).getAsJsonObject());
                }
                break;
            case "POST photos/{id}":
                if (authorized(ex)) {
                    upload(ex, kind, Long.parseLong(id), body);
                }
                break;
            case "POST deletephotos":
                if (authorized(ex)) {
                    deletePhotos(ex, kind, json(body).getAsJsonObject());
                }
                break;
            default:
                if (method.equals("DELETE") && p.length == 4) {
                    if (authorized(ex)) {
                        delete(ex, kind, p[3]);
                    }
                } else {
                    send(ex, 404, message("No encontrado"));
                }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts and tokens

    /** OAuth password grant from a form; a wrong account gets the error body the login screen shows. */
    private void token(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject answer = new JsonObject();
        if (!"password".equals(form.get("grant_type"))) {
            answer.addProperty("error", "unsupported_grant_type");
            answer.addProperty("error_description", "El tipo de autorizaci\u00f3n no es v\u00e1lido.");
            send(ex, 400, answer);
            return;
        }
        if (blocked.contains(form.get("username"))) {
            send(ex, 403, message("El usuario est\u00e1 bloqueado."));
            return;
        }
        String password = accounts.get(form.get("username"));
        if (password == null || !password.equals(form.get("password"))) {
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "El nombre de usuario o la contrase\u00f1a no son correctos.");
            send(ex, 400, answer);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", TOKEN_LIFETIME_MS);
        send(ex, 200, answer);
    }

    /** Changes need a live bearer token (reads are open); without one, answers 401. */
    private boolean authorized(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Long expires = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7).trim());
        if (expires == null || expires < System.currentTimeMillis()) {
            send(ex, 401, message("Se ha denegado la autorizaci\u00f3n para esta solicitud."));
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // Ads

    /** A new ad: the server gives the Id, guid (the owner's delete key), dates and photos. */
    private JsonObject create(HttpExchange ex, Kind kind, JsonObject ad) {
        String now = now();
        long id = ++kind.lastId;
        ad.addProperty("Id", id);
        ad.addProperty("guid", UUID.randomUUID().toString());
        ad.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/" + kind.path + "/" + id);
        ad.addProperty("FechaPublicado", now);
        ad.addProperty("FechaModificado", now);
        ad.remove("DeletedOn");
        ad.add(kind.photosKey, new JsonArray());
        ad.remove("foto");
        kind.ads.put(id, ad);
        return ad;
    }

    /** Upsert by Id: an unknown Id or 0 creates (agents sync ads made offline). */
    private void update(HttpExchange ex, Kind kind, JsonObject ad) throws IOException {
        long id = ad.has("Id") ? ad.get("Id").getAsLong() : 0;
        JsonObject old = kind.ads.get(id);
        if (old == null) {
            send(ex, 200, create(ex, kind, ad));
            return;
        }
        String sentGuid = stringOf(ad, "guid");
        for (String key : new String[]{"guid", "url", "FechaPublicado", "DeletedOn", kind.photosKey, "foto"}) {
            ad.remove(key);
            if (old.has(key)) {
                ad.add(key, old.get(key));
            }
        }
        ad.addProperty("Id", id);
        ad.addProperty("FechaModificado", now());
        kind.ads.put(id, ad);
        // The guid goes back only to a sender who already holds it.
        send(ex, 200, sentGuid != null && sentGuid.equals(stringOf(ad, "guid")) ? ad : withoutGuid(ad));
    }

    /** Soft delete by guid: 201 and true, as the app removes its copy only on 201. */
    private void delete(HttpExchange ex, Kind kind, String guid) throws IOException {
        for (JsonObject ad : kind.ads.values()) {
            if (live(ad) && guid.equals(stringOf(ad, "guid"))) {
                String now = now();
                ad.addProperty("DeletedOn", now);
                ad.addProperty("FechaModificado", now);
                send(ex, 201, new JsonPrimitive(true));
                return;
            }
        }
        send(ex, 404, new JsonPrimitive(false));
    }

    private JsonObject search(Kind kind, JsonObject criteria) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : kind.ads.values()) {
            if (live(ad) && matches(kind, criteria, ad)
                    && atLeast(ad, "FechaPublicado", stringOf(criteria, "PublicadoDesde"))
                    && atMost(ad, "FechaPublicado", stringOf(criteria, "PublicadoHasta"))) {
                found.add(ad);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject ad) -> stringOf(ad, "FechaPublicado"))
                .thenComparing(ad -> ad.get("Id").getAsLong());
        boolean desc = !criteria.has("SortDesc") || criteria.get("SortDesc").getAsBoolean();
        found.sort(desc ? byDate.reversed() : byDate);
        long page = Math.max(1, criteria.has("Pagina") ? criteria.get("Pagina").getAsLong() : 1);
        long size = Math.max(1, criteria.has("ItemsPorPag") ? criteria.get("ItemsPorPag").getAsLong() : found.size());
        long start = Math.min(found.size(), (page - 1) * size);
        long end = Math.min(found.size(), start + size);
        JsonArray items = new JsonArray();
        for (JsonObject ad : found.subList((int) start, (int) end)) {
            items.add(withoutGuid(ad));
        }
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        answer.addProperty("Total", found.size());
        return answer;
    }

    /** The filters of ApiSearchCriteriaCar/House/Rentable; an absent field filters nothing. */
    private static boolean matches(Kind kind, JsonObject c, JsonObject ad) {
        switch (kind.path) {
            case "carros":
                return (c.has("CodMun") ? anyOf(c, "CodMun", ad, "IdMunicipio") : equal(c, "CodProv", ad, "IdProvincia"))
                        && equal(c, "CodMarca", ad, "IdMarca") && anyOf(c, "CodModelo", ad, "IdModelo")
                        && yes(c, "Aire", ad) && yes(c, "Alarma", ad) && yes(c, "Reproductora", ad)
                        && (!c.has("Anno") || between(ad, "A\u00f1o", YEARS[c.get("Anno").getAsInt() - 1][0],
                                YEARS[c.get("Anno").getAsInt() - 1][1]))
                        && (!c.has("Combustible") || FUELS[c.get("Combustible").getAsInt() - 1].equals(stringOf(ad, "Combustible")))
                        && range(c, "PrecioMin", "PrecioMax", ad, "Precio");
            case "casas":
                return (c.has("CodBarrio") ? anyOf(c, "CodBarrio", ad, "CodBarrio")
                        : c.has("CodMun") ? anyOf(c, "CodMun", ad, "CodMun") : equal(c, "CodProv", ad, "CodProv"))
                        && equal(c, "CodTipoLocal", ad, "CodTipoLocal")
                        && (!c.has("IsRent") || number(ad, "IsRent") == (c.get("IsRent").getAsBoolean() ? 1 : 0))
                        && allOf(c, "CodServ", ad, "Servicios")
                        && range(c, "MinCuartos", "MaxCuartos", ad, "Cuartos")
                        && range(c, "PrecioMin", "PrecioMax", ad, "Precio");
            default:
                return (c.has("CodMun") ? anyOf(c, "CodMun", ad, "MunicipalitySlug")
                        : equal(c, "CodProv", ad, "MunicipalityProvinceSlug"))
                        && equal(c, "CodUbicacion", ad, "LocationType") && equal(c, "CodTipoCliente", ad, "CustomerType")
                        && equal(c, "CodTipoLocal", ad, "LodgingType")
                        && allOf(c, "CodServ", ad, "Services") && allOf(c, "CodConf", ad, "Conforts")
                        && range(c, "MinCuartos", "MaxCuartos", ad, "RoomCount")
                        && range(c, "PrecioMin", "PrecioMax", ad, "Price");
        }
    }

    /** The records of the given ids, deleted ones too (their DeletedOn tells the app); unknown ids are skipped. */
    private JsonArray byIds(Kind kind, JsonArray ids) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject ad = kind.ads.get(id.getAsLong());
            if (ad != null) {
                answer.add(withoutGuid(ad));
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------------------------------------
    // Photos

    /** Each part of the multipart body is one photo, stored under a new name; the names are returned. */
    private void upload(HttpExchange ex, Kind kind, long id, byte[] body) throws IOException {
        JsonObject ad = kind.ads.get(id);
        if (ad == null) {
            send(ex, 404, message("No encontrado"));
            return;
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        List<byte[]> parts = contentType == null ? new ArrayList<>() : parts(contentType, body);
        JsonArray names = new JsonArray();
        JsonArray photos = ad.getAsJsonArray(kind.photosKey);
        for (byte[] part : parts) {
            if (part.length == 0) {
                continue;
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            kind.photos.put(name, part);
            photos.add(name);
            names.add(name);
        }
        if (names.size() == 0) {
            send(ex, 400, message("No se recibi\u00f3 ninguna foto."));
            return;
        }
        afterPhotoChange(kind, ad);
        send(ex, 200, names);
    }

    private void deletePhotos(HttpExchange ex, Kind kind, JsonObject request) throws IOException {
        JsonObject ad = kind.ads.get(request.get("Id").getAsLong());
        if (ad == null) {
            send(ex, 404, message("No encontrado"));
            return;
        }
        JsonArray photos = ad.getAsJsonArray(kind.photosKey);
        int removed = 0;
        for (JsonElement name : request.has("Photos") ? request.getAsJsonArray("Photos") : new JsonArray()) {
            if (photos.remove(name)) {
                kind.photos.remove(name.getAsString());
                removed++;
            }
        }
        afterPhotoChange(kind, ad);
        send(ex, 200, new JsonPrimitive(removed));
    }

    /** Keeps the car's main picture (foto) and FechaModificado in step with the photo list. */
    private static void afterPhotoChange(Kind kind, JsonObject ad) {
        JsonArray photos = ad.getAsJsonArray(kind.photosKey);
        if (kind.path.equals("carros")) {
            if (photos.size() == 0) {
                ad.remove("foto");
            } else if (!ad.has("foto") || !photos.contains(ad.get("foto"))) {
                ad.add("foto", photos.get(0));
            }
        }
        ad.addProperty("FechaModificado", now());
    }

    /** GET /photos/{cars|houses|rentables}/{name}; a size suffix (_small, _medium, _pika) gets the stored photo. */
    private void photo(HttpExchange ex, String dir, String name) throws IOException {
        for (Kind kind : kinds.values()) {
            if (kind.photoDir.equals(dir)) {
                byte[] data = kind.photos.get(name);
                int dot = name.lastIndexOf('.');
                for (String suffix : SUFFIXES) {
                    if (data == null && dot > 0 && name.substring(0, dot).endsWith(suffix)) {
                        data = kind.photos.get(name.substring(0, dot - suffix.length()) + name.substring(dot));
                    }
                }
                if (data != null) {
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, data.length);
                    ex.getResponseBody().write(data);
                    return;
                }
            }
        }
        send(ex, 404, message("No encontrado"));
    }

    /** Splits a multipart body on its boundary; parts may come without any headers of their own. */
    static List<byte[]> parts(String contentType, byte[] body) {
        List<byte[]> parts = new ArrayList<>();
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no CRLF before it: search from a virtual CRLF at -2.
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (at >= 0) {
            int afterDelimiter = at + delimiter.length - 2;
            if (afterDelimiter + 1 < body.length && body[afterDelimiter] == '-' && body[afterDelimiter + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, blank, afterDelimiter);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, headersEnd + 4, next));
            at = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private interface Filter {
        boolean test(JsonObject ad);
    }

    private JsonArray publicList(Kind kind, Filter filter) {
        JsonArray answer = new JsonArray();
        for (JsonObject ad : kind.ads.values()) {
            if (filter.test(ad)) {
                answer.add(withoutGuid(ad));
            }
        }
        return answer;
    }

    private JsonArray ids(Kind kind, Filter filter) {
        JsonArray answer = new JsonArray();
        for (JsonObject ad : kind.ads.values()) {
            if (filter.test(ad)) {
                answer.add(ad.get("Id"));
            }
        }
        return answer;
    }

    /** Only the creator learns the guid: any other answer leaves it out, or the app would take the ad as its own. */
    private static JsonObject withoutGuid(JsonObject ad) {
        JsonObject copy = ad.deepCopy();
        copy.remove("guid");
        return copy;
    }

    private static boolean live(JsonObject ad) {
        return stringOf(ad, "DeletedOn") == null;
    }

    private static boolean promoted(Kind kind, JsonObject ad) {
        return number(ad, kind.promotionKey) > 0;
    }

    /** from <= value < to; an empty bound is open. Dates of any of the app's forms compare as text. */
    private static boolean inRange(JsonObject ad, String key, String from, String to) {
        String value = stringOf(ad, key);
        return value != null && atLeast(ad, key, from) && (to.isEmpty() || value.compareTo(to) < 0);
    }

    private static boolean atLeast(JsonObject ad, String key, String from) {
        String value = stringOf(ad, key);
        return from == null || from.isEmpty() || (value != null && value.compareTo(from) >= 0);
    }

    private static boolean atMost(JsonObject ad, String key, String to) {
        String value = stringOf(ad, key);
        return to == null || to.isEmpty() || (value != null && value.compareTo(to) <= 0);
    }

    private static boolean equal(JsonObject c, String key, JsonObject ad, String field) {
        return !c.has(key) || same(c.get(key), ad.get(field));
    }

    private static boolean anyOf(JsonObject c, String key, JsonObject ad, String field) {
        if (!c.has(key)) {
            return true;
        }
        for (JsonElement wanted : c.getAsJsonArray(key)) {
            if (same(wanted, ad.get(field))) {
                return true;
            }
        }
        return false;
    }

    private static boolean allOf(JsonObject c, String key, JsonObject ad, String field) {
        if (!c.has(key)) {
            return true;
        }
        JsonArray have = ad.has(field) && ad.get(field).isJsonArray() ? ad.getAsJsonArray(field) : new JsonArray();
        for (JsonElement wanted : c.getAsJsonArray(key)) {
            boolean found = false;
            for (JsonElement item : have) {
                found |= same(wanted, item);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean yes(JsonObject c, String key, JsonObject ad) {
        return !c.has(key) || !c.get(key).getAsBoolean() || YES.equalsIgnoreCase(stringOf(ad, key));
    }

    private static boolean range(JsonObject c, String minKey, String maxKey, JsonObject ad, String field) {
        double value = number(ad, field);
        return (!c.has(minKey) || value >= c.get(minKey).getAsDouble())
                && (!c.has(maxKey) || value <= c.get(maxKey).getAsDouble());
    }

    private static boolean between(JsonObject ad, String field, double min, double max) {
        double value = number(ad, field);
        return value >= min && value <= max;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive x = a.getAsJsonPrimitive();
        JsonPrimitive y = b.getAsJsonPrimitive();
        if (x.isNumber() && y.isNumber()) {
            return new BigDecimal(x.getAsString()).compareTo(new BigDecimal(y.getAsString())) == 0;
        }
        return x.getAsString().equals(y.getAsString());
    }

    private static double number(JsonObject ad, String key) {
        JsonElement value = ad.get(key);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DATE);
    }

    private static String query(HttpExchange ex, String name) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static JsonElement json(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", text);
        return answer;
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] data = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
