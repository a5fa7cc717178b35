/*
 * Background thread that parses a decoded reply body and sends the outcome back through the
 * ResponseHandler's Handler. A JSON object goes to handleJson via ResponseRunnable. A JSON array,
 * plain text, null or any exception leads to postFailure and clears the handler's callback.
 */
package com.baidu.tryplaybox.net;

import com.baidu.tryplaybox.net.BaseRequest.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseThread extends Thread {
    final ResponseHandler handler;
    final String body;

    ResponseThread(ResponseHandler handler, String body) {
        this.handler = handler;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            Object json = this.handler.parseJson(this.body);
            // handleJson casts its argument to JSONObject, so only objects are posted to it, and
            // arrays take the same failure path as non-JSON text.
            if (json instanceof JSONObject) {
                this.handler.post(new ResponseRunnable(this, json));
            } else if (json instanceof JSONArray) {
                this.handler.postFailure();
                if (this.handler.callback != null) {
                    this.handler.callback = null;
                }
            } else {
                this.handler.postFailure();
                if (this.handler.callback != null) {
                    this.handler.callback = null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.handler.postFailure();
            if (this.handler.callback != null) {
                this.handler.callback = null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            this.handler.postFailure();
            if (this.handler.callback != null) {
                this.handler.callback = null;
            }
        }
    }
}
