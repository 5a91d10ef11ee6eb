/*
 * Stand-in for the app's servers (the carpool server on :9999 and the rent-car server on :8888),
 * which can't be had: a small HTTP server on loopback, on the JDK's com.sun.net.httpserver, that
 * keeps its state in memory and answers each endpoint the app calls from that state and the
 * request's fields, in the JSON shape the app's beans read ({"status", "info", "data"}).
 * It routes on the two path segments ".../pinche/<name>" and ".../zuche/<name>", so every
 * context path the app writes reaches the one handler of that name. Platform settings and the
 * seeded accounts come from data.json beside it; uploaded files are kept and served back.
 * Start it with: mvn -q test-compile exec:java -Dexec.mainClass=server.Server [-Dexec.args=PORT]
 * and point the app at it with -Dcarpool.server=http://127.0.0.1:PORT.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Server {
    /** One endpoint: the request's fields in, the JSON reply out. */
    public interface Endpoint {
        JsonObject handle(Request request) throws Exception;
    }

    /** The fields of one request (query, form or multipart) and its uploaded files, as kept paths. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<String, String>();
        public final Map<String, List<String>> files = new HashMap<String, List<String>>();

        public String s(String key) {
            return fields.get(key);
        }

        public int i(String key) {
            String value = fields.get(key);
            return value == null || value.trim().isEmpty() ? 0 : (int) Double.parseDouble(value.trim());
        }

        public double d(String key) {
            String value = fields.get(key);
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        }

        /** The bean the app sends as JSON in the field "gsonStr". */
        public JsonObject gson() {
            return JsonParser.parseString(fields.get("gsonStr")).getAsJsonObject();
        }

        public String file(String key) {
            List<String> paths = files.get(key);
            return paths == null || paths.isEmpty() ? null : paths.get(0);
        }
    }

    public final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Platform settings and seeded accounts, from data.json. */
    public final JsonObject data;
    /** This server's own address, such as http://127.0.0.1:18080. */
    public final String base;
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final HttpServer http;
    private final Random random = new Random();
    private int nextId = 1;

    public Server(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject row = newUser(user.getAsJsonObject().get("userAccount").getAsString(), "");
            for (Map.Entry<String, JsonElement> field : user.getAsJsonObject().entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
        }
        Account.register(this);
        Wallet.register(this);
        RentAccount.register(this);
        Routes.register(this);
        RentCarOwner.register(this);
        RentCarRenter.register(this);
        Verification.register(this);
        Comments.register(this);
        Orders.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Server stand-in listening at " + server.base
                + "; start the app with -Dcarpool.server=" + server.base);
    }

    // ---- state ----

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds the row to the table under a new id in the field idKey, and returns it. */
    public JsonObject insert(String name, String idKey, JsonObject row) {
        row.addProperty(idKey, nextId++);
        table(name).add(row);
        return row;
    }

    /** The rows whose field key holds the value (compared as text). */
    public List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject row : table(name)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject find(String name, String key, Object value) {
        List<JsonObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject user(int userId) {
        return find("user", "userId", userId);
    }

    public JsonObject userByPhone(String phone) {
        return find("user", "userAccount", phone);
    }

    /** A new account with the profile fields the app reads, all empty. */
    public JsonObject newUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userAccount", phone);
        user.addProperty("password", password);
        for (String key : new String[]{"name", "nickName", "photoImage", "picture", "carImage", "carBrand_p", "customName", "customIdentiyId"}) {
            user.addProperty(key, "");
        }
        for (String key : new String[]{"customStatus", "carOwnerStatus", "carownerCert", "rentCert", "sex", "finishPincheCount", "finishOrderCount", "totalFee", "totalFee_p"}) {
            user.addProperty(key, 0);
        }
        user.addProperty("platFrom", 1);
        return insert("user", "userId", user);
    }

    /** Makes and keeps a new SMS code for the phone; it is written to the log, not texted. */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the last one sent to the phone; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        boolean ok = code != null && code.equals(smsCodes.get(phone));
        if (ok) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    /** The time now in the pattern, such as "yyyy-MM-dd HH:mm:ss". */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Keeps an uploaded file and returns the path it is served back at. */
    public String keepFile(String name, byte[] bytes) {
        String path = "upload/" + (nextId++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, bytes);
        return path;
    }

    // ---- replies ----

    public static JsonObject ok(String info) {
        return reply(true, info, null);
    }

    public static JsonObject ok(String info, JsonElement data) {
        return reply(true, info, data);
    }

    public static JsonObject ok(String info, Number data) {
        return reply(true, info, new com.google.gson.JsonPrimitive(data));
    }

    public static JsonObject ok(String info, String data) {
        return reply(true, info, new com.google.gson.JsonPrimitive(data));
    }

    public static JsonObject fail(String info) {
        return reply(false, info, null);
    }

    private static JsonObject reply(boolean status, String info, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("info", info);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** The rows as a JSON array (the rows themselves, not copies). */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            String stored = path.substring(1);
            if (uploads.containsKey(stored)) {
                body = uploads.get(stored);
                type = "application/octet-stream";
            } else if (stored.startsWith("files/") && new File("stubs/server", stored).isFile()) {
                body = Files.readAllBytes(new File("stubs/server", stored).toPath());
                type = stored.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                Endpoint endpoint = endpoints.get(route(path));
                if (endpoint == null) {
                    code = 404;
                    body = fail("no such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = parse(exchange);
                    JsonObject reply;
                    synchronized (this) {
                        reply = endpoint.handle(request);
                    }
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** "pinche/<name>" or "zuche/<name>" from a path such as /changyoupinche/pinche/login. */
    static String route(String path) {
        String[] parts = path.split("/");
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals("pinche") || parts[i].equals("zuche")) {
                return parts[i] + "/" + parts[i + 1];
            }
        }
        return path;
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, request);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), request);
        }
        return request;
    }

    private static void form(String text, Request request) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                request.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                List<String> paths = request.files.get(name);
                if (paths == null) {
                    paths = new ArrayList<String>();
                    request.files.put(name, paths);
                }
                paths.add(keepFile(filename, bytes));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
