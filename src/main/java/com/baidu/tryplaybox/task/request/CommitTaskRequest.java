/*
 * Submits a task's answers. The constructor builds the form parameters and hands them, with the
 * files, to UploadManager, so creating the object is what starts the upload. uid and task_id are
 * sent as strings, and all the maps in attrList are merged into one JSON object sent as attr_list.
 * The caller learns the outcome only through the given UploadListener.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.MultipartUploader;
import com.baidu.tryplaybox.net.UploadManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitTaskRequest {

    public static CommitTaskRequest create(Context context, int uid, int taskID,
            List<Map<String, Object>> attrList, Map<String, File> files,
            UploadManager.UploadListener uploadListener) {
        return new CommitTaskRequest(context, uid, taskID, attrList, files, uploadListener);
    }

    private CommitTaskRequest(Context context, int uid, int taskID,
            List<Map<String, Object>> attrList, Map<String, File> files,
            UploadManager.UploadListener uploadListener) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", Integer.toString(uid));
        params.put("task_id", Integer.toString(taskID));

        // Joins every map in attrList into one text of the form {"k":"v","k":"v"}. If the decoded
        // pairs are a:1 and b:2, the text is {"a":"1","b":"2"}.
        StringBuffer list = new StringBuffer();

        list.append("{");
        for (int i = 0; i < attrList.size(); i++) {
            Map<String, Object> attr = attrList.get(i);
            StringBuffer info = new StringBuffer();
            // A null or empty map adds no pairs and no separating comma.
            if (attr != null && attr.size() > 0) {
                for (String key : attr.keySet()) {
                    // String.valueOf turns a null value into the text null, so a->null becomes
                    // "a":"null".
                    String value = String.valueOf(attr.get(key));
                    try {
                        // Keys and values are inserted as decoded, each quoted as a JSON string.
                        info.append(JSONObject.quote(new String(MultipartUploader.utf8Bytes(key), "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    info.append(":");
                    try {
                        info.append(JSONObject.quote(new String(MultipartUploader.utf8Bytes(value), "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    info.append(",");
                }
            }
            // A non-empty info always ends with a comma; this removes the one after its last pair.
            if (info.length() > 1) {
                info.deleteCharAt(info.length() - 1);
            }
            // Only maps that contributed pairs are appended, each followed by a comma that
            // separates it from the next map.
            if (info.length() > 0) {
                list.append(info).append(",");
            }
        }
        // Removes the final comma; when no map contributed, the length is 1 and the text stays {},
        // which gives an empty attr_list.
        if (list.length() > 1) {
            list.deleteCharAt(list.length() - 1);
        }
        list.append("}");
        try {
            // If the text does not parse as JSON, the exception is printed and attr_list is left
            // out of params.
            params.put("attr_list", new JSONObject(list.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UploadManager.getInstance().doUpload(context,
                "http://server.example/api/v1_2/user/commitTask",
                files, params, uploadListener);
    }
}
