// Stand-in for the message model of the Umeng push SDK (com.umeng.message.entity). A message is a
// JSON object: {"msg_id": "...", "display_type": "notification" | "custom",
// "body": {"title", "text", "ticker", "custom", "builder_id", "play_sound", "play_vibrate",
// "play_lights", "after_open": "go_app" | "go_custom"}, "extra": {"key": "value", ...}}; only
// "body" is required.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
    public boolean play_sound;
    public boolean play_vibrate;
    public boolean play_lights;
    /** What a tap on the notification the SDK shows does: "go_app" (default) or "go_custom". */
    public String after_open;
    /** The "extra" pairs, or null when the message has none. */
    public Map<String, String> extra;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type", "notification");
        // Only the body keys below are read into fields; Umeng's UMessage also reads others, such
        // as url, activity and img, into fields of its own.
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        custom = body.optString("custom");
        builder_id = body.optInt("builder_id", 0);
        play_sound = body.optBoolean("play_sound", true);
        play_vibrate = body.optBoolean("play_vibrate", true);
        play_lights = body.optBoolean("play_lights", true);
        after_open = body.optString("after_open", "go_app");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<String, String>();
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    /** The JSON the message was made from. */
    public JSONObject getRaw() {
        return raw;
    }
}
