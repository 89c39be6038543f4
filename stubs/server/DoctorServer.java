// Stand-in for the app's server: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) over
// the in-memory Store. POST /<table>/<op> with a JSON body, one generic handler per operation kind;
// a body holding "cmd" is the older version's protocol (OldProtocol). The SMS gateway is not
// rebuilt: a code is kept on the server and printed.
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
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class DoctorServer {
    private final HttpServer http;
    private final Store store;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private DoctorServer(int port, File seedDir) throws IOException {
        store = new Store(seedDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // requests are handled side by side, as on the real server (replies may come back in another order)
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts on the port (0 = a free one) with the seed data of stubs/server/seed. */
    public static DoctorServer start(int port) throws IOException {
        return new DoctorServer(port, new File(System.getProperty("server.seed", "stubs/server/seed")));
    }

    public static void main(String[] args) throws IOException {
        DoctorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("server stand-in on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring(7));
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
                return;
            }
            if (exchange.getRequestMethod().equals("GET")) {
                page(exchange, OldProtocol.pageTable(path.replaceAll("^/+", "").split("/")[0], exchange.getRequestURI().getQuery()));
                return;
            }
            byte[] raw = read(exchange.getRequestBody());
            JsonObject reply;
            if (path.equals("/upload")) {
                reply = ok(upload(exchange, raw));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                if (body.has("cmd")) {
                    reply = OldProtocol.handle(store, path, body);
                } else {
                    String[] parts = path.replaceAll("^/+|/+$", "").split("/");
                    if (parts.length != 2) throw new Failure("未知的请求 " + path);
                    reply = ok(operate(parts[0], parts[1], body));
                }
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Failure e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("msg", e.getMessage());
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 2);
            reply.addProperty("msg", "服务器错误：" + e);
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    /** A refusal the client shows as its message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    private JsonElement operate(String table, String op, JsonObject body) {
        switch (op) {
            case "list":
                return store.list(table, body);
            case "get": {
                JsonArray found = store.list(table, body);
                if (found.size() == 0) throw new Failure("不存在");
                return found.get(0);
            }
            case "count":
                return new com.google.gson.JsonPrimitive(store.find(table, store.filters(table, body)).size());
            case "group": {
                String by = store.fieldOf(table, Store.text(body, "by"));
                JsonObject counts = new JsonObject();
                for (JsonObject row : store.find(table, store.filters(table, body, "by"))) {
                    String value = row.has(by) ? row.get(by).getAsString() : "";
                    counts.addProperty(value, counts.has(value) ? counts.get(value).getAsInt() + 1 : 1);
                }
                return counts;
            }
            case "add":
                return store.add(table, body);
            case "update": {
                String key = store.keyOf(table);
                JsonObject filter = body.has("filter") ? store.filters(table, body.getAsJsonObject("filter"))
                        : store.filters(table, body);
                JsonObject keyOnly = new JsonObject();
                if (!body.has("filter")) {
                    if (!filter.has(key)) throw new Failure("缺少 " + key);
                    keyOnly.add(key, filter.get(key));
                    filter = keyOnly;
                }
                JsonObject changes = body.deepCopy();
                changes.remove("filter");
                for (String name : body.keySet()) {
                    if (Store.norm(name).equals(Store.norm(key))) changes.remove(name);
                }
                JsonObject updated = store.update(table, filter, changes);
                if (updated == null) throw new Failure("不存在");
                return updated;
            }
            case "delete": {
                JsonObject filter = store.filters(table, body, true);
                if (filter.size() == 0) throw new Failure("缺少删除条件");
                return new com.google.gson.JsonPrimitive(store.delete(table, filter));
            }
            case "login": {
                String password = Store.text(body, "password");
                JsonObject filter = store.filters(table, body, "password");
                if (password == null || filter.size() == 0) throw new Failure("账号或密码错误");
                for (JsonObject row : store.find(table, filter)) {
                    String field = store.fieldOf(table, "password");
                    if (field != null && password.equals(row.get(field).getAsString())) {
                        JsonObject user = row.deepCopy();
                        user.remove(field);
                        return user;
                    }
                }
                throw new Failure("账号或密码错误");
            }
            case "sendCode": {
                String mobile = Store.text(body, "mobile");
                if (mobile == null || mobile.isEmpty()) throw new Failure("请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                JsonObject filter = new JsonObject();
                filter.addProperty("MOBILE", mobile);
                store.delete("sms", filter);
                filter.addProperty("CODE", code);
                store.add("sms", filter);
                System.out.println("SMS stand-in: code " + code + " for " + mobile);
                return new JsonObject();
            }
            case "checkCode":
                checkCode(body);
                return new JsonObject();
            case "resetPassword": {
                checkCode(body);
                JsonObject filter = new JsonObject();
                filter.addProperty(fieldOrFail(table, "mobile"), Store.text(body, "mobile"));
                JsonObject changes = new JsonObject();
                changes.addProperty(fieldOrFail(table, "password"), Store.text(body, "password"));
                if (store.update(table, filter, changes) == null) throw new Failure("该手机号未注册");
                return new JsonObject();
            }
            case "changePassword": {
                String key = store.keyOf(table);
                JsonObject filter = store.filters(table, body, "password", "oldPassword");
                if (!filter.has(key)) throw new Failure("缺少 " + key);
                String field = fieldOrFail(table, "password");
                for (JsonObject row : store.find(table, filter)) {
                    if (!row.get(field).getAsString().equals(Store.text(body, "oldPassword"))) throw new Failure("原密码错误");
                    JsonObject changes = new JsonObject();
                    changes.addProperty(field, Store.text(body, "password"));
                    store.update(table, filter, changes);
                    return new JsonObject();
                }
                throw new Failure("不存在");
            }
            default:
                throw new Failure("未知的操作 " + op);
        }
    }

    private String fieldOrFail(String table, String name) {
        String field = store.fieldOf(table, name);
        if (field == null) throw new Failure("表 " + table + " 没有 " + name);
        return field;
    }

    private void checkCode(JsonObject body) {
        JsonObject filter = new JsonObject();
        filter.addProperty("MOBILE", Store.text(body, "mobile"));
        filter.addProperty("CODE", Store.text(body, "code"));
        if (store.find("sms", filter).isEmpty()) throw new Failure("验证码错误");
    }

    /** Multipart upload: keeps the bytes of the first part and answers its address. */
    private JsonObject upload(HttpExchange exchange, byte[] raw) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Failure("缺少文件");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) throw new Failure("缺少文件");
        String header = text.substring(text.indexOf(boundary), start);
        String name = header.contains("filename=\"") ? header.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "file";
        String stored = System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject data = new JsonObject();
        data.addProperty("URL", url() + "files/" + stored);
        return data;
    }

    /** GET /<table>/<page>?<key>=<value>&...: the row with that key as a plain HTML page (news/detail, doctor/card). */
    private void page(HttpExchange exchange, String table) throws IOException {
        String key = store.keyOf(table), query = exchange.getRequestURI().getQuery();
        JsonObject filter = new JsonObject();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && Store.norm(kv[0]).equals(Store.norm(key))) filter.addProperty(key, kv[1]);
        }
        java.util.List<JsonObject> rows = filter.size() == 0 ? new java.util.ArrayList<>() : store.find(table, filter);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><table>");
        for (Map.Entry<String, JsonElement> field : rows.isEmpty() ? new JsonObject().entrySet() : rows.get(0).entrySet()) {
            if (Store.norm(field.getKey()).equals("password")) continue;
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString();
            html.append("<tr><th>").append(field.getKey()).append("</th><td>")
                    .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</td></tr>");
        }
        if (table.equals("measure") && !rows.isEmpty()) readings(html, rows.get(0));
        byte[] bytes = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(rows.isEmpty() ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A measurement's page also lists the readings its device recorded, one row each; it reloads while the measurement runs. */
    private void readings(StringBuilder html, JsonObject session) {
        JsonObject filter = new JsonObject();
        filter.add("RECORDID", session.get("RECORDID"));
        java.util.List<JsonObject> readings = store.find("reading", filter);
        if (session.get("STATUS").getAsInt() == 0) html.append("<meta http-equiv=\"refresh\" content=\"2\">");
        html.append("</table><table>");
        for (int i = -1; i < readings.size(); i++) {
            html.append("<tr>");
            for (String field : readings.isEmpty() ? new java.util.HashSet<String>() : readings.get(0).keySet()) {
                html.append(i < 0 ? "<th>" + field + "</th>" : "<td>" + readings.get(i).get(field).getAsString() + "</td>");
            }
            html.append("</tr>");
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
