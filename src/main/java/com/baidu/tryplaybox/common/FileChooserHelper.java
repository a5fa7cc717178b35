/*
 * Links a WebView file input to Android pickers. openChooser stores the page's callback and starts
 * either a camera capture into a temp file or a GET_CONTENT chooser. onActivityResult later turns
 * the result into one uri. callback and captureUri are the state carried between those two calls.
 * deliver clears callback before answering.
 */
package com.baidu.tryplaybox.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.StorageUtil;

import java.io.File;
import java.io.IOException;

/**
 * Serves a web page's file input: opens a picker for the accepted type, or the camera when the
 * input asks for a capture of an image, and hands the chosen file's uri (null when nothing was
 * chosen) to the page's callback. The host activity passes its results to onActivityResult.
 */
public class FileChooserHelper {

    /**
     * onActivityResult claims any result with this code while a callback is pending, so the host's
     * other requests need different codes.
     */
    public static final int REQUEST_CODE = 201;

    private final Activity activity;
    private ValueCallback<Uri> callback;
    private Uri captureUri;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    public void openChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        this.callback = callback;
        // Cleared so a photo uri from an earlier request cannot be returned for this one.
        captureUri = null;
        String type = TextUtils.isEmpty(acceptType) ? "*/*" : acceptType;
        Intent intent = null;
        if (!TextUtils.isEmpty(capture) && type.startsWith("image/")) {
            try {
                // createTempFile adds its own random part between the timestamp prefix and the
                // .jpg suffix.
                File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg",
                        StorageUtil.getTempDir(activity));
                captureUri = Uri.fromFile(file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write into the file, and the result may then carry
                // no data uri; that is why onActivityResult falls back to captureUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            } catch (IOException e) {
                // No file for the photo: the picker is offered instead.
                captureUri = null;
            }
        }
        if (intent == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(type);
            intent = Intent.createChooser(pick, activity.getString(R.string.share_choose));
        }
        try {
            // With no app to handle the intent, the page gets null at once instead of waiting.
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            deliver(null);
        }
    }

    /**
     * Returns true when the result was the chooser's and has been handed to the page.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null callback means this request was already answered or never made, so the result is
        // left to the host.
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A data uri from the picker wins, otherwise the photo file is used; a cancel or any
            // non-OK result gives null.
            result = (data != null && data.getData() != null) ? data.getData() : captureUri;
        }
        deliver(result);
        return true;
    }

    /**
     * The page waits until it gets an answer, so each chooser answers exactly once.
     */
    private void deliver(Uri uri) {
        // Clearing before the call means an openChooser started from inside the page's callback
        // keeps its new callback.
        ValueCallback<Uri> cb = callback;
        callback = null;
        if (cb != null) {
            cb.onReceiveValue(uri);
        }
    }
}
