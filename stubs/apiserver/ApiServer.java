/*
 * Stands in for the app's backend (the *.example hosts that the request classes name): a local
 * HTTP server on 127.0.0.1. Its state lives in memory, seeded from seed.properties beside this
 * file. The system property api.server points the app's HTTP client at it.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request by the last two segments of its path ("user/exist") to the endpoint that an
 * {@link Area} registered, and answers with the envelope {ret, msg, stime, skey, body}, Base64
 * encoded. Every class of this package that extends Area is found and registered at start, so an
 * area adds endpoints in its own class.
 *
 * <p>Requests from BaseRequest carry APPAGENT (Android_device_seconds_channel_model) and APPKEY,
 * the MD5 of the device's session key followed by the last four digits of the seconds and the
 * channel. A key that does not match the device's current one gets ret 801 with that key; every
 * reply carries it. A login_token (Base64 of the token) that names no user gets ret 600.
 */
public class ApiServer {
    /** How an endpoint treats login_token. */
    public enum Login {
        /** A sent token must belong to a user; none is fine. */
        OPTIONAL,
        /** The caller must send a user's token. */
        REQUIRED,
        /** The endpoint reads login_token itself. */
        OWN
    }

    /** One endpoint: computes the reply from the call and the state. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A folder of files: the bytes of the file with this name, or null when there is none. */
    public interface Files {
        byte[] file(String name) throws Exception;
    }

    private static ApiServer running;

    private final State state;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Files> folders = new ConcurrentHashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>();
    private HttpServer http;
    private String base;

    private static class Route {
        final Login login;
        final Handler handler;

        Route(Login login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    public ApiServer(State state) {
        this.state = state;
    }

    /**
     * Starts a server seeded from the data file (the system property api.data, else
     * stubs/apiserver/seed.properties under the working directory or its parent), sets api.server
     * to its base URL and returns that URL. A running server is stopped first.
     */
    public static synchronized String start() throws IOException {
        stop();
        ApiServer server = new ApiServer(State.load(dataFile()));
        server.open();
        running = server;
        System.setProperty("api.server", server.base);
        return server.base;
    }

    public static synchronized ApiServer running() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty("api.server");
        }
    }

    private static File dataFile() {
        String path = System.getProperty("api.data");
        if (path != null) {
            return new File(path);
        }
        File file = new File("stubs/apiserver/seed.properties");
        return file.isFile() ? file : new File("../stubs/apiserver/seed.properties");
    }

    /** Binds a free port on 127.0.0.1 and registers every area. */
    public void open() throws IOException {
        try {
            for (Class<?> type : areaClasses()) {
                Area area = (Area) type.getDeclaredConstructor().newInstance();
                area.server = this;
                area.state = state;
                area.register(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String base() {
        return base;
    }

    public State state() {
        return state;
    }

    /** Registers an endpoint under its path, e.g. "user/exist". */
    public void on(String path, Login login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    /**
     * Serves the files of a folder as they are, not in the envelope: a path whose last two
     * segments are folder/name and name no endpoint gets files.file(name), the part from N on
     * for "Range: bytes=N-".
     */
    public void files(String folder, Files files) {
        folders.put(folder, files);
    }

    /** The classes of this package that extend Area, from the folder or jar holding them. */
    private static List<Class<?>> areaClasses() throws IOException, ReflectiveOperationException {
        URL here = ApiServer.class.getResource("ApiServer.class");
        List<String> names = new ArrayList<>();
        if ("jar".equals(here.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) here.openConnection()).getJarFile()) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    if (name.startsWith("apiserver/") && name.indexOf('/', 10) < 0) {
                        names.add(name.substring(10));
                    }
                }
            }
        } else {
            try {
                Collections.addAll(names, new File(here.toURI()).getParentFile().list());
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        Collections.sort(names);
        List<Class<?>> areas = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && name.indexOf('$') < 0) {
                Class<?> type = Class.forName("apiserver." + name.substring(0, name.length() - 6), true,
                        ApiServer.class.getClassLoader());
                if (Area.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    areas.add(type);
                }
            }
        }
        return areas;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            List<String> segments = new ArrayList<>();
            for (String s : exchange.getRequestURI().getPath().split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
            int n = segments.size();
            Route route = n < 2 ? null : routes.get(segments.get(n - 2) + "/" + segments.get(n - 1));
            if (route == null && n >= 2 && folders.containsKey(segments.get(n - 2))) {
                sendFile(exchange, folders.get(segments.get(n - 2)).file(segments.get(n - 1)));
                return;
            }
            if (route == null) {
                send(exchange, 404, "no such endpoint");
                return;
            }
            Call call = new Call(exchange, state);
            String json;
            synchronized (state) {
                json = answer(call, route);
            }
            send(exchange, 200, Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private String answer(Call call, Route route) throws Exception {
        Reply reply = null;
        String skey = "";
        if (call.signed) {
            skey = sessionKey(call.device);
            String expected = State.md5(skey + call.signKey());
            if (!expected.equals(call.header("APPKEY"))) {
                reply = Reply.error(801, "会话已过期");
            }
        }
        if (reply == null && route.login != Login.OWN) {
            String token = call.loginToken();
            call.user = token.isEmpty() ? null : state.table("user").find("token", token);
            if (call.user == null && (!token.isEmpty() || route.login == Login.REQUIRED)) {
                reply = Reply.error(600, "请先登录");
            }
        }
        if (reply == null) {
            reply = route.handler.handle(call);
        }
        if (!call.signed && call.user != null && sessions.containsKey(call.user.get("device"))) {
            skey = sessions.get(call.user.get("device"))[0];
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ret", reply.ret);
        envelope.put("msg", reply.msg);
        envelope.put("stime", System.currentTimeMillis() / 1000);
        envelope.put("skey", skey);
        envelope.put("body", reply.body);
        return Json.write(envelope);
    }

    /**
     * The device's current session key. A new one is handed out when the device has none or its
     * key is older than the setting session.ttl (seconds).
     */
    private String sessionKey(String device) {
        long now = System.currentTimeMillis() / 1000;
        String[] session = sessions.get(device);
        if (session == null || now - Long.parseLong(session[1]) > state.settingInt("session.ttl", 1800)) {
            session = new String[] {State.randomHex(16), Long.toString(now)};
            sessions.put(device, session);
        }
        return session[0];
    }

    private static void sendFile(HttpExchange exchange, byte[] data) throws IOException {
        if (data == null) {
            send(exchange, 404, "no such file");
            return;
        }
        Matcher range = Pattern.compile("^bytes=(\\d+)-$")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        int start = range.matches() ? Integer.parseInt(range.group(1)) : 0;
        if (start >= data.length && start > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(exchange, 416, "range not satisfiable");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (range.matches()) {
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + start + "-" + (data.length - 1) + "/" + data.length);
        }
        // -1: an empty file is sent with Content-Length 0 (0 would make the reply chunked).
        exchange.sendResponseHeaders(range.matches() ? 206 : 200, data.length == start ? -1 : data.length - start);
        OutputStream out = exchange.getResponseBody();
        out.write(data, start, data.length - start);
        out.close();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
