/*
 * Builds the home advert request for one ad_type and turns its response body into an
 * AdvertListResponse holding the parsed items.
 */
package com.baidu.tryplaybox.advert.request;

import android.content.Context;

import com.baidu.tryplaybox.advert.response.AdvertListResponse;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class AdvertRequest extends BaseRequest {

    /**
     * adType is sent unchanged as the ad_type request parameter.
     */
    public static AdvertRequest create(Context context, String adType) {
        return new AdvertRequest(context, adType);
    }

    private AdvertRequest(Context context, String adType) {
        super(context, "http://api.example/api/v1_2/home/advert");
        putParam("ad_type", adType);
    }

    @Override
    protected Object parseBody(Object params) throws JSONException {
        // Delegates to parseAdverts, which subclasses can override because it is protected.
        return parseAdverts(params);
    }

    /**
     * The body must be a JSONObject with a list array. Parse errors propagate to the caller as
     * JSONException.
     */
    protected AdvertListResponse parseAdverts(Object params) throws JSONException {
        AdvertListResponse response = new AdvertListResponse();
        response.parse(params);
        return response;
    }
}
