/*
 * Stand-in for the game box's API server, which can't be had here. A small working replacement on
 * com.sun.net.httpserver that listens on 127.0.0.1 and serves under /box/ the endpoints the app
 * calls (HttpUrl's paths), answering in the box's {a, b, c} JSON shape. It parses form and
 * multipart requests and keeps what it is sent in memory for as long as it runs.
 */
package com.taltaria.gamebox.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BoxServer {

    /** One request: its form fields and query, its uploaded files and the token header. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public String token;
        public String range;

        public String get(String name) {
            return params.get(name);
        }

        /** The value of a part or field the endpoint can't do without. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Refused("缺少参数 " + name);
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public List<Upload> allFiles() {
            List<Upload> all = new ArrayList<>();
            files.values().forEach(all::addAll);
            return all;
        }
    }

    public static class Upload {
        public final String part, filename;
        public final byte[] data;

        Upload(String part, String filename, byte[] data) {
            this.part = part;
            this.filename = filename;
            this.data = data;
        }
    }

    /** Thrown by a route to answer {a: "-1", b: message}. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Map<Integer, Map<String, Object>> records = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    public BoxServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        uploads();
    }

    /** The stand-in with the box's data from the seed file box-seed.json. */
    public static BoxServer startWithSeed(int port) throws IOException {
        BoxServer server = new BoxApi(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's HttpUrl.URL_RELEASE is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/box/";
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    public static Map<String, Object> ok(String message, Object c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", "1");
        m.put("b", message);
        m.put("c", c);
        return m;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- uploads (API.RetrofitAPI)

    private void uploads() {
        route("file/uploadavart", r -> {
            String uid = r.need("uid");
            List<String> urls = store(r, 1);
            onAvatar(uid, urls.get(0));
            return ok("上传成功", map("uid", uid, "url", urls.get(0)));
        });
        route("transaction/submit", r -> submit(r, "transaction"));
        route("OfficialTrans/submit", r -> submit(r, "recycle"));
        route("GoldBox/transaction/submit", r -> ok("上传成功", store(r, 1)));
        route("Fileupload/uploadfiles", r -> ok("上传成功", store(r, 1)));
        route("Userexpand/uploadtransaction", r -> ok("上传成功", map("uid", r.need("uid"), "pics", store(r, 1))));
        route("Userexpand/submitproblem", r -> {
            Map<String, Object> rec = record("problem", r, "description", "contact", "question", "gamename", "user", "device");
            r.need("description");
            rec.put("pics", store(r, 0));
            return ok("提交成功", save(rec, null));
        });
        route("uploads", r -> stored.get(r.need("name")));
    }

    /** Hook for the account data: a stored avatar becomes the user's picture. */
    protected void onAvatar(String uid, String url) {
    }

    private Object submit(Req r, String kind) {
        String[] fields = {"gid", "xiaohao_id", "uid", "deviceType", "prices", "gathering", "title", "describe",
                "secondary_code", "server", "type", "yzm"};
        for (String f : new String[]{"gid", "xiaohao_id", "uid", "prices", "title"}) r.need(f);
        Map<String, Object> rec = record(kind, r, fields);
        rec.put("pics", store(r, 0));
        Integer id = r.get("id") == null ? null : r.num("id", -1);
        if (id != null && !records.containsKey(id)) throw new Refused("记录不存在");
        return ok(id == null ? "提交成功" : "修改成功", save(rec, id));
    }

    private Map<String, Object> record(String kind, Req r, String... fields) {
        Map<String, Object> rec = map("kind", kind);
        for (String f : fields) if (r.get(f) != null) rec.put(f, r.get(f));
        return rec;
    }

    private synchronized Map<String, Object> save(Map<String, Object> rec, Integer id) {
        int key = id == null ? nextId.getAndIncrement() : id;
        rec.put("id", key);
        records.put(key, rec);
        return rec;
    }

    /** Stores every uploaded file and gives back their URLs; fewer than min files is refused. */
    private synchronized List<String> store(Req r, int min) {
        List<Upload> all = r.allFiles();
        if (all.size() < min) throw new Refused("缺少上传文件");
        List<String> urls = new ArrayList<>();
        for (Upload u : all) {
            String name = nextId.getAndIncrement() + "_" + u.filename.replaceAll("[^\\w.]", "_");
            stored.put(name, u.data);
            urls.add(baseUrl() + "uploads?name=" + name);
        }
        return urls;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith("/box/") ? path.substring(5) : path.substring(1);
            Route route = routes.get(key.replaceAll("/+", "/").toLowerCase());
            if (route == null) {
                status = 404;
                answer = map("a", "-1", "b", "没有这个接口: " + path);
            } else {
                Req req = parse(ex);
                try {
                    answer = route.handle(req);
                } catch (Refused e) {
                    answer = map("a", "-1", "b", e.getMessage());
                }
                if (answer == null) status = 404;
                if (answer instanceof byte[] && req.range != null && req.range.matches("bytes=\\d+-")) {
                    byte[] all = (byte[]) answer;
                    int from = Math.min(Integer.parseInt(req.range.replaceAll("\\D", "")), all.length);
                    answer = java.util.Arrays.copyOfRange(all, from, all.length);
                    status = 206;
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = map("a", "-1", "b", String.valueOf(e));
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            // large files go out at about 512 KB/s, as over a phone's network
            for (int from = 0; from < body.length; from += 16 * 1024) {
                out.write(body, from, Math.min(16 * 1024, body.length - from));
                out.flush();
                if (body.length > 64 * 1024) sleep(30);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("youyi-users-token");
        req.range = ex.getRequestHeaders().getFirst("Range");
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(name, filename, data));
            } else {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java ... BoxServer [port]. */
    public static void main(String[] args) throws IOException {
        BoxServer server = startWithSeed(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("box server stand-in at " + server.baseUrl());
    }
}
