/*
 * Stand-in for the product's backend (every host that Constant, HttpHelper, LogConfig,
 * UpgradeCheckTask and LogCollector name): a small HTTP server on 127.0.0.1 that serves the paths the
 * app's Retrofit and OkHttp clients call, from the data in backend/data/backend.json: shop categories,
 * paged and filtered model lists, model details with colours, the model archives (a zip holding one
 * .obj, which the import reads), the user's models, the device mark, the sales QR config, upgrade
 * info; it stores uploaded parameter files, logs and pictures and serves them back, and counts model
 * downloads (saveModelLog). Replies are the app's BaseResult envelope {code, msg, success, data}.
 * Payments answer unpaid and modelLimit not bought and not VIP, unless a test sets {@link #paid};
 * activation always refuses and makes no key; exchange and pre-order codes are refused as invalid;
 * sign-in never signs anyone in; ads: none.
 * The setting is the system property zt360.server (e.g. http://127.0.0.1:18360): Constant.server(url)
 * points every base URL the code names at it. start() serves on its port, or on a free port that it
 * then writes into the setting.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Backend {
    public static final String SETTING = "zt360.server";
    /** Every payment and purchase answers unpaid while this is false; only a test sets it. */
    public static volatile boolean paid;
    /** Downloads counted per model id (saveModelLog). */
    public static final Map<String, AtomicInteger> downloads = new ConcurrentHashMap<>();
    /** Live reports received ("trace {json}" / "status {json}"). */
    public static final java.util.List<String> live = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;
    private static JsonObject data;
    private static File store;
    private static final Map<String, byte[]> archives = new HashMap<>();
    private static final AtomicInteger orders = new AtomicInteger(1000);

    private Backend() {
    }

    /** The upgrade info served (upinfo), for a test to change during its run and restore. */
    public static JsonObject upgrade() {
        return data.getAsJsonObject("upgrade");
    }

    /** Starts the server once (later calls return its URL) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (base != null) return base;
        String setting = System.getProperty(SETTING);
        int port = setting == null ? 0 : URI.create(setting).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // already served on this port by this process (another class loader's copy)
            return base = setting;
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SETTING, base);
        store = Files.createTempDirectory("backend").toFile();
        try (InputStream in = Backend.class.getResourceAsStream("data/backend.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        for (JsonElement m : data.getAsJsonArray("models")) {
            JsonObject model = m.getAsJsonObject();
            JsonArray colors = new JsonArray();
            int order = 0;
            for (JsonElement c : model.getAsJsonArray("colors")) {
                String id = c.getAsJsonArray().get(0).getAsString(), name = c.getAsJsonArray().get(1).getAsString();
                byte[] zip = zip(model.get("modelId").getAsString() + "_" + name + ".obj", data.get("obj").getAsString());
                archives.put(id, zip);
                JsonObject color = new JsonObject();
                color.addProperty("colorId", id);
                color.addProperty("modelId", model.get("modelId").getAsString());
                color.addProperty("colorName", name);
                color.addProperty("address", base + "/files/models/" + id + ".zip");
                color.addProperty("fileName", id + ".zip");
                color.addProperty("fileSize", String.valueOf(zip.length));
                color.addProperty("fileMd5", md5(zip));
                color.addProperty("colorAddress", base + "/files/img/" + id + ".png");
                color.addProperty("orderNo", String.valueOf(++order));
                JsonArray preview = new JsonArray();
                preview.add(base + "/files/img/" + id + ".png");
                color.add("previewAddress", preview);
                colors.add(color);
            }
            model.add("colorList", colors);
            model.addProperty("iconAddress", base + "/files/img/" + model.get("modelId").getAsString() + ".png");
        }
        server.createContext("/", Backend::handle);
        server.start();
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] in = ex.getRequestBody().readAllBytes();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject body = in.length > 0 && in[0] == '{' ? JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        if (path.startsWith("/files/")) {
            File stored = new File(store, path);
            byte[] file = stored.isFile() ? Files.readAllBytes(stored.toPath())
                    : path.startsWith("/files/models/") ? archives.get(name.replace(".zip", ""))
                    : path.startsWith("/files/img/") ? PNG : null;
            String range = ex.getRequestHeaders().getFirst("Range"); // "bytes=S-" or "bytes=S-E", as download clients ask
            if (file != null && range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] ends = range.substring(6).split("-", -1);
                int from = Integer.parseInt(ends[0]), to = ends[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(ends[1]), file.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                reply(ex, 206, java.util.Arrays.copyOfRange(file, from, to + 1));
                return;
            }
            reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        if ("PUT".equals(ex.getRequestMethod())) { // the log upload (LogConfig, LogCollector's bucket)
            save(path, in);
            reply(ex, ok(null));
            return;
        }
        switch (name) {
            case "getCarModelCategory":
                reply(ex, ok(data.get("categories")));
                return;
            case "getCarModelList":
                reply(ex, ok(page(str(body, "categoryId"), num(str(body, "currPage"), 1), num(str(body, "pageSize"), 10))));
                return;
            case "getCarModelDetails":
                JsonObject model = model(str(body, "modelId"));
                reply(ex, model == null ? fail("CD001009", "no such model") : ok(model));
                return;
            case "modelLimit":
                JsonObject limit = new JsonObject();
                limit.addProperty("hasVip", false);
                limit.addProperty("hasBought", paid || owned(model(str(body, "modelId"))));
                reply(ex, ok(limit));
                return;
            case "getUserCarModel":
                JsonArray mine = new JsonArray();
                for (JsonElement m : data.getAsJsonArray("models")) {
                    if (paid || owned(m.getAsJsonObject())) mine.add(m);
                }
                reply(ex, ok(mine));
                return;
            case "getUserMobileMark":
                JsonObject device = data.getAsJsonObject("device").deepCopy();
                device.addProperty("imeiTwo", query.get("imeiTwo"));
                reply(ex, ok(device));
                return;
            case "saveModelLog":
                downloads.computeIfAbsent(String.valueOf(str(body, "modelId")), k -> new AtomicInteger()).incrementAndGet();
                reply(ex, ok(null));
                return;
            case "appConfigGet":
                reply(ex, ok(data.get("appConfig")));
                return;
            case "createQrcode":
                JsonObject pay = new JsonObject();
                String order = String.valueOf(orders.incrementAndGet());
                pay.addProperty("orderNum", order);
                pay.addProperty("wxQrcode", base + "/pay/wx/" + order);
                pay.addProperty("aliQrcode", base + "/pay/ali/" + order);
                reply(ex, ok(pay));
                return;
            case "createModelOrder":
                reply(ex, ok(new JsonPrimitive(base + "/pay/order/" + orders.incrementAndGet())));
                return;
            case "polling": // a payment, or the sign-in poll (never signed in)
                reply(ex, paid || path.contains("/account/") ? ok(null) : fail("1", "unpaid"));
                return;
            case "checkActiveImeiTwo": // a licence check: never active
                reply(ex, ok(new JsonPrimitive("false")));
                return;
            case "activeImeiTwoScanCodeV2":
            case "convertUseModel":
                reply(ex, fail("CD001009", "invalid code"));
                return;
            case "preorderBindingModel":
                reply(ex, fail("CD015007", "no pre-order"));
                return;
            case "uploadFile": // the engineering parameter file, one per device
                Map<String, byte[]> parts = multipart(ex, in);
                String file = "/files/param/" + new String(parts.get("imeiTwo"), StandardCharsets.UTF_8) + "/" + new String(parts.get("@filename"), StandardCharsets.UTF_8);
                save(file, parts.get("@file"));
                reply(ex, ok(new JsonPrimitive(base + file)));
                return;
            case "getFileInfo":
                File[] files = new File(store, "/files/param/" + query.get("imeiTwo")).listFiles();
                JsonObject none = fail("CD001009", "no file");
                none.addProperty("data", "");
                reply(ex, files == null || files.length == 0 ? none
                        : ok(new JsonPrimitive(base + "/files/param/" + query.get("imeiTwo") + "/" + files[0].getName())));
                return;
            case "upload": // logs (logappcatch) and pictures (drive)
                Map<String, byte[]> log = multipart(ex, in);
                save(path.replace("/panoramic/api", "/files") + "/" + new String(log.get("@filename"), StandardCharsets.UTF_8), log.get("@file"));
                reply(ex, ok(null));
                return;
            case "trace": // the remote live orders' traces and the live status, kept in order
            case "status":
                live.add(name + " " + body);
                reply(ex, ok(null));
                return;
            case "upinfo":
                reply(ex, ok(data.get("upgrade")));
                return;
            case "getAdvertisementList":
                reply(ex, ok(new JsonArray()));
                return;
            case "getQrcode": // sign-in: a QR string to show; the poll never reports a sign-in
            case "qrcode":
                int n = orders.incrementAndGet();
                JsonObject qr = new JsonObject();
                qr.addProperty("qrcode", "signin:qr:" + n);
                qr.addProperty("code", "key" + n);
                qr.addProperty("expiresIn", 300);
                reply(ex, ok(qr));
                return;
            case "login": // an e-mail code: no code is ever sent, so every code is wrong
                reply(ex, fail("CD001014", "wrong code"));
                return;
            case "loginPolling":
            case "verifycode":
            case "loginOut":
            case "loginout":
            case "upresult":
            case "logreceipt":
            case "uploadErrorLog":
            case "uploadDateLogs":
            case "accountUserStatistics":
                reply(ex, ok(null));
                return;
            default:
                // the sign-in paths (/account/...) and anything else: not signed in
                reply(ex, path.contains("/account/") ? fail("CD004028", "not signed in") : fail("CD001009", "unknown path " + path));
        }
    }

    private static JsonObject page(String categoryId, int page, int size) {
        JsonArray all = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("models")) {
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(str(m.getAsJsonObject(), "categoryId"))) all.add(m);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonObject basePage = new JsonObject();
        basePage.addProperty("currPage", String.valueOf(page));
        basePage.addProperty("totalPage", String.valueOf(pages));
        basePage.addProperty("pageSize", String.valueOf(size));
        basePage.addProperty("totalRec", String.valueOf(all.size()));
        basePage.addProperty("nextFlag", page >= pages ? "1" : "0");
        JsonObject result = new JsonObject();
        result.add("basePage", basePage);
        result.add("modelList", list);
        return result;
    }

    private static JsonObject model(String id) {
        for (JsonElement m : data.getAsJsonArray("models")) {
            if (m.getAsJsonObject().get("modelId").getAsString().equals(id)) {
                JsonObject model = m.getAsJsonObject().deepCopy();
                model.addProperty("useModel", paid || owned(model));
                return model;
            }
        }
        return null;
    }

    private static boolean owned(JsonObject model) {
        return model != null && model.has("owned") && model.get("owned").getAsBoolean();
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject result = fail("0", "ok");
        result.addProperty("success", true);
        if (value != null) result.add("data", value);
        return result;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.addProperty("success", false);
        return result;
    }

    private static void reply(HttpExchange ex, JsonObject result) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        reply(ex, 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void save(String path, byte[] bytes) throws IOException {
        File file = new File(store, path.startsWith("/files/") ? path : "/files" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** The parts of a multipart/form-data body by field name; a file part also as "@file" and "@filename". */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] in) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(in, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher field = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
            if (!field.find()) continue;
            parts.put(field.group(1), content);
            if (field.group(3) != null) {
                parts.put("@file", content);
                parts.put("@filename", field.group(3).getBytes(StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static byte[] zip(String entry, String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry(entry);
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
