// Stand-in for the request-parameter class of the HTTP client android-async-http (com.loopj.android.http).
package com.loopj.android.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters in the order they were put; the request body is the form-encoded (UTF-8)
 * list of them.
 */
public class RequestParams {
    private final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    private boolean signed;
    private String signKey;

    /** Kept with the parameters; the form body does not depend on it. */
    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    /** Kept with the parameters; the form body does not depend on it. */
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    /** Puts a value, replacing any value the key had. */
    public void put(String key, String value) {
        // A null value is stored and later sent as a pair. The library's put and add ignore a null
        // key or value.
        List<String> values = new ArrayList<String>();
        values.add(value);
        params.put(key, values);
    }

    /** Adds a value, keeping any value the key already had. */
    public void add(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<String>();
            params.put(key, values);
        }
        values.add(value);
    }

    /** The (first) value of a key, or null when the key is absent. */
    public Object get(String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The form body of the parameters. The handler is not used here. */
    public HttpEntity getEntity(ResponseHandlerInterface handler) {
        // The body is always form-encoded, because only strings are held here. The library's
        // params can also hold files and streams, and then build a multipart body.
        return new UrlEncodedFormEntity(pairs(), StandardCharsets.UTF_8);
    }

    private List<NameValuePair> pairs() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                pairs.add(new BasicNameValuePair(entry.getKey(), value));
            }
        }
        return pairs;
    }

    /** "k1=v1&k2=v2", values as put (not encoded). */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (NameValuePair pair : pairs()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(pair.getName()).append('=').append(pair.getValue());
        }
        return builder.toString();
    }
}
