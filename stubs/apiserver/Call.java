/*
 * Part of the stand-in for the app's backend (see ApiServer): one request as the server reads it.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The form fields (url-encoded or multipart, plus the query), the uploaded files, and the caller
 * that APPAGENT names. BaseRequest URL-encodes each String value before the form encodes it
 * again, so {@link #param} decodes values of such signed calls once more.
 */
public class Call {
    private static final Pattern AGENT = Pattern.compile("^Android_(.*?)_(\\d+)_([^_]*)_(.*)$");

    /** A file part of a multipart body. */
    public static class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public final String path;
    /** True for a call from BaseRequest, which sends APPAGENT. */
    public final boolean signed;
    /** Device id, unix seconds and channel from APPAGENT ("" and 0 when absent). */
    public final String device;
    public final String seconds;
    public final String channel;
    public final State state;
    /** The user whose token the call sent, when the endpoint does not read the token itself. */
    public Record user;

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();

    Call(HttpExchange exchange, State state) throws IOException {
        this.state = state;
        this.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query);
        }
        String type = header("Content-Type");
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Multipart.parse(body, Multipart.boundary(type), fields, files);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
        Matcher agent = AGENT.matcher(header("APPAGENT"));
        signed = agent.matches();
        device = signed ? agent.group(1) : "";
        seconds = signed ? agent.group(2) : "0";
        channel = signed ? agent.group(3) : "";
    }

    private void readForm(String form) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }

    /** A request header, "" when absent. */
    public String header(String name) {
        String value = headers.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    /** A field as the transport decoded it, "" when absent. */
    public String raw(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** A field as the app meant it, "" when absent. */
    public String param(String name) {
        String value = raw(name);
        if (!signed) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    /** A numeric field, 0 when absent or not a number. */
    public int intParam(String name) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The uploaded files by part name. */
    public Map<String, Part> files() {
        return files;
    }

    /** The token that login_token carries Base64-encoded ("" when none; as sent if not Base64). */
    public String loginToken() {
        try {
            return new String(Base64.getDecoder().decode(raw("login_token")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw("login_token");
        }
    }

    /** The key APPKEY signs with: the last four digits of the seconds, then the channel. */
    String signKey() {
        return seconds.substring(Math.max(0, seconds.length() - 4)) + channel;
    }
}
