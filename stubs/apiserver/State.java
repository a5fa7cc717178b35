/*
 * Part of the stand-in for the app's backend (see ApiServer): the server's data, in memory.
 */
package apiserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings and tables, seeded from a properties file (UTF-8). A key of the form
 * {@code table.id.field} fills a field of a record (user.1.phone=...); any other key is a setting
 * (apk.version_code=...).
 */
public class State {
    private static final Pattern RECORD_KEY = Pattern.compile("^(\\w+)\\.(\\d+)\\.(\\w+)$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();

    public static State load(File file) throws IOException {
        Properties seed = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            seed.load(in);
        }
        State state = new State();
        for (String key : seed.stringPropertyNames()) {
            Matcher m = RECORD_KEY.matcher(key);
            if (m.matches()) {
                Table table = state.table(m.group(1));
                int id = Integer.parseInt(m.group(2));
                Record record = table.get(id);
                if (record == null) {
                    record = table.add(new Record().set("id", id));
                }
                record.set(m.group(3), seed.getProperty(key));
            } else {
                state.settings.put(key, seed.getProperty(key));
            }
        }
        return state;
    }

    /** The table of this name, created empty when the data has none. */
    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    /** A setting, "" when absent. */
    public String setting(String key) {
        String value = settings.get(key);
        return value == null ? "" : value;
    }

    public int settingInt(String key, int fallback) {
        try {
            return Integer.parseInt(setting(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Random lower-case hex of the given number of bytes, for keys and tokens. */
    public static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return hex(data);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
