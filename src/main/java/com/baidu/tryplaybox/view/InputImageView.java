/*
 * Form row for one image task attribute, wrapping an ImageSelector limited to one image. bind
 * stores the attribute, sets the hint and offsets the request codes by the uid. The host must
 * forward onActivityResult so captured or picked images reach the selector. validate checks that a
 * required image is present and that the selected file exists; getInputKeyValue and
 * getInputFileValue then give the attribute id and the File to send.
 */
package com.baidu.tryplaybox.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.task.data.TaskSortable;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

import java.io.File;
import java.util.List;

public class InputImageView extends LinearLayout {

    private ImageSelector imageSelector;
    private int inputKey;
    private TaskSortable taskAttr;

    public InputImageView(Context context) {
        super(context);
        initViews(context);
    }

    public InputImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_input_image_layout, null);
        imageSelector = root.findViewById(R.id.image_selector);
        // Limits the selector to one image, so validate and getInputFileValue only ever read index
        // 0.
        imageSelector.setMaxImages(1);
        removeAllViews();
        addView(root,
                new android.widget.LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bind(TaskSortable taskAttr, int uid) {
        this.taskAttr = taskAttr;
        inputKey = this.taskAttr.attrId;
        imageSelector.setHint(StringUtils.nullToEmpty(this.taskAttr.hint));
        // Offsets both request codes by uid * 10. Example: uid 2 gives 121 and 122. Each bind call
        // adds the offset again.
        imageSelector.setRequestCode(uid);
    }

    public boolean validate() {
        boolean result = true;
        List<Uri> images = imageSelector.getSelectedImages();
        // ATTR_REQUIRED means an image is required.
        if (taskAttr.status == TaskSortable.ATTR_REQUIRED
                && (images == null || images.size() <= 0)) {
            //校验必须参数，显示提示
            String errorStr =
                    String.format(getResources().getString(R.string.text_task_commit_error_image),
                            taskAttr.hint);
            ToastUtils.showToast(getContext(), errorStr);
            result = false;
        } else if (images != null && images.size() > 0) {
            Uri path = images.get(0);
            File f = new File(path.getPath());
            if (!f.exists()) {
                ToastUtils.showToast(getContext(), R.string.upload_no_file);
                result = false;
            }
        }
        return result;
    }

    public int getInputKeyValue() {
        return inputKey;
    }

    public File getInputFileValue() {
        // Null when no image is selected; otherwise a File built from the first Uri's path,
        // whether or not the file still exists.
        File inputFile = null;
        List<Uri> images = imageSelector.getSelectedImages();
        if (images != null && images.size() > 0) {
            Uri path = images.get(0);
            inputFile = new File(path.getPath());
        }
        return inputFile;
    }

    public void onActivityResult(int req, int res, Intent data) {
        imageSelector.onActivityResult(req, res, data);
    }

    public void clearImages() {
        // Also deletes the selected image files through ImageSelector.clearImages.
        imageSelector.clearImages();
    }
}
