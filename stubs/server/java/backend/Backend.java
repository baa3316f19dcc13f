/*
 * Stand-in for the app's back end, which can't be had: a small HTTP server on this machine that
 * serves every path the app calls from the data file stubs/server/data.json, doing the real work
 * (tokens, paging, filters, sorting, balances) on an in-memory copy of that data.
 * Run it alone with: java -cp <test class path> backend.Backend [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    public static final String DATA_FILE = "stubs/server/data.json";
    private static HttpServer server;
    /** The live data; every change a call makes stays until reset(). */
    static JsonObject data;
    private static final Map<String, Route> routes = new HashMap<>();
    /** While true every call is refused with 503, as when the network is down; reset() clears it. */
    public static volatile boolean down;

    static {
        Accounts.register();
        Catalogue.register();
        Search.register();
        Trade.register();
        Brands.register();
        Money.register();
        Orders.register();
        Stores.register();
    }

    interface Route {
        Object reply(Request request) throws Exception;
    }

    static void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Starts the server once on the port of the address given, e.g. http://localhost:18765. */
    public static synchronized void start(String address) throws IOException {
        if (server != null) return;
        reset();
        int port = URI.create(address).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Reloads the data file, dropping every change, code and login made since. */
    public static synchronized void reset() throws IOException {
        String json = new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8);
        data = new Gson().fromJson(json, JsonObject.class);
        Accounts.codes.clear();
        Accounts.tokens.clear();
        down = false;
    }

    /** The last SMS code sent to a phone, as the SMS gateway's log shows it. */
    public static String sentCode(String mobile) {
        return Accounts.codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        start("http://localhost:" + (args.length > 0 ? args[0] : "18765"));
        System.out.println("back end on port " + server.getAddress().getPort());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path.toLowerCase());
            JsonObject pages = data.getAsJsonObject("pages");
            if (route == null && pages != null && pages.has(request.path)) {
                route = r -> pages.get(r.path).getAsString();
            }
            // Any /static/ path gets a generated picture, even one that no data item names, so a
            // picture address never gives 404 here, where a server holding real files would answer
            // a missing one with 404.
            if (route == null && request.path.startsWith("/static/")) {
                type = "image/png";
                body = Catalogue.picture(request.path);
            } else if (route == null) {
                status = 404;
                body = ("{\"code\":404,\"msg\":\"no such path: " + request.path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                Object reply;
                synchronized (Backend.class) {
                    reply = route.reply(request);
                }
                if (reply instanceof String) {
                    type = "text/html; charset=utf-8";
                    body = ((String) reply).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = new Gson().toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply {code, msg[, result]}. */
    static JsonObject reply(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    /** A write call's reply, which carries code2/msg2 beside code/msg. */
    static JsonObject reply2(int code, String msg, JsonElement result) {
        JsonObject o = reply(code, msg, result);
        o.addProperty("code2", code);
        o.addProperty("msg2", msg);
        return o;
    }

    public static JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first item of a list whose field has the value given, or null. */
    static JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** One page (1-based, size items) of a list. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** One request: its path, its query and form fields, and the files of a multipart body. */
    static class Request {
        final String path;
        final String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            path = uri.getPath();
            host = exchange.getRequestHeaders().getFirst("Host");
            parseForm(uri.getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** This server's own address, as the client reached it. */
        String base() {
            return "http://" + host;
        }

        /** A path of this server as a full address; full addresses stay as they are. */
        String abs(String path) {
            return path != null && path.startsWith("/") ? base() + path : path;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                int n = headers.indexOf("name=\"");
                if (n < 0) continue;
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                if (headers.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
