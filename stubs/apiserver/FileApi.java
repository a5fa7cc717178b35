/*
 * Part of the stand-in for the app's backend (see ApiServer): the app files that tasks and
 * updates download.
 */
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves /files/&lt;package&gt;-&lt;versionCode&gt;.apk (under any host; the app's download
 * stand-ins keep the path): an APK-shaped file the server makes from the name, a zip holding an
 * AndroidManifest.xml that names the package and version and a classes.dex of filler bytes. The
 * same name always gives the same bytes, so an interrupted download can resume with a Range.
 * Task records point app_file_url at such a URL; apk.url names the app's own newest release.
 */
public class FileApi extends Area {
    private static final Pattern NAME = Pattern.compile("^([A-Za-z][\\w.]*)-(\\d+)\\.apk$");
    private static final int FILLER = 48 * 1024;

    private final Map<String, byte[]> made = new ConcurrentHashMap<>();

    @Override
    protected void register(ApiServer server) {
        server.files("files", this::file);
    }

    byte[] file(String name) throws IOException {
        Matcher m = NAME.matcher(name);
        if (!m.matches()) {
            return null;
        }
        byte[] data = made.get(name);
        if (data == null) {
            data = apk(m.group(1), Integer.parseInt(m.group(2)));
            made.put(name, data);
        }
        return data;
    }

    private static byte[] apk(String pkg, int versionCode) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String manifest = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
                    + "    package=\"" + pkg + "\" android:versionCode=\"" + versionCode + "\" />\n";
            put(zip, "AndroidManifest.xml", manifest.getBytes(StandardCharsets.UTF_8));
            byte[] filler = new byte[FILLER];
            new Random((pkg + versionCode).hashCode()).nextBytes(filler);
            put(zip, "classes.dex", filler);
        }
        return bytes.toByteArray();
    }

    /** A stored entry with a fixed time, so the zip is the same on every request. */
    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setTime(0);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
