/*
 * Part of the stand-in for the app's backend (see ApiServer): the setting that points requests at it.
 */
package apiserver;

/**
 * The api.server setting, shared by the HTTP stand-in (com.loopj.android.http) and the download stand-in
 * (com.liulishuo.filedownloader). When the system property api.server is set (for example
 * http://127.0.0.1:40123), a request for any URL goes to that base, keeping the URL's path and
 * query: http://server.example/api/v1/user/login?x=1 becomes http://127.0.0.1:40123/api/v1/user/login?x=1.
 */
public final class ServerUrl {
    public static final String PROPERTY = "api.server";

    private ServerUrl() {
    }

    /**
     * Returns url unchanged when api.server is unset or url has no scheme and host.
     */
    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int start = scheme + 3;
        int end = url.length();
        for (int i = start; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        String rest = url.substring(end);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + rest;
    }
}
