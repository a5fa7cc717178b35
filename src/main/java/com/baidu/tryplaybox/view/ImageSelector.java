/*
 * Horizontal picker that collects up to maxImages image Uris from the camera or the gallery. It
 * shows one preview with a delete button per image and notifies every registered
 * SelectionListener. The host activity must forward onActivityResult. A result carrying the
 * capture or pick request code is compressed through ImageCompressUtil on an AsyncTask, then added
 * on the main thread through addImage. selectedImages and the first children of imagesContainer
 * are kept in the same order: the preview of image i sits at child index i.
 */
package com.baidu.tryplaybox.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.ImageCompressUtil;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageSelector extends FrameLayout {

    public int captureRequestCode = 101;//ActivityResult requestCode，拍摄
    public int pickRequestCode = 102;//ActivityResult requestCode，图库选择
    HorizontalScrollView scrollView;
    private LinearLayout imagesContainer;
    private View addButton;
    /**
     * Holds the camera's output file between captureImage and the capture result. It is set back
     * to null once handed to the load task.
     */
    private Uri captureUri;
    private List<Uri> selectedImages = new ArrayList<Uri>();
    /**
     * Maps each selected Uri to its inflated preview layout.
     */
    private HashMap<Uri, View> previewViews = new HashMap<Uri, View>();
    private TextView hintView;//输入提示
    /**
     * Defaults to one image. setMaxImages ignores values of 0 or less.
     */
    private int maxImages = 1;
    /**
     * Every added listener is kept, so a listener added twice is notified twice.
     */
    private List<SelectionListener> listeners = new ArrayList<SelectionListener>();

    public ImageSelector(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_selector, this, true);
    }

    public ImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_selector, this, true);
    }

    public ImageSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_selector, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = findViewById(R.id.scrollview);
        imagesContainer = findViewById(R.id.images_container);
        hintView = findViewById(R.id.hint);
        addButton = findViewById(R.id.add_image);
        addButton.setOnClickListener(new AddImageClickListener(this));
        // Builds previews for any images already selected and sets the add button's visibility for
        // the current count.
        refreshPreviews();
    }

    public void setHint(String h) {
        hintView.setText(h);
    }

    public void setRequestCode(int request) {
        // Each call adds to the current codes. Example: request 3 turns 101 and 102 into 131 and
        // 132, and a second call with 3 gives 161 and 162. The host must route results with these
        // values back to onActivityResult.
        captureRequestCode += request * 10;
        pickRequestCode += request * 10;
    }

    final void pickImage() {
        // Nothing happens unless the view's context is an Activity, because the result must come
        // back through startActivityForResult.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            try {
                //先尝试无选择器选择照片
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(i, pickRequestCode);
            } catch (ActivityNotFoundException ex) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(
                        Intent.createChooser(i, getContext().getString(R.string.image_choose)), pickRequestCode);
            }
        }
    }

    final void captureImage() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            try {
                // The temp file is named by the current time in milliseconds and placed in the app
                // temp dir. EXTRA_OUTPUT tells the camera to write the photo there. On any
                // failure, the error is logged and no camera is launched.
                File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", StorageUtil.getTempDir(getContext()));
                captureUri = Uri.fromFile(file);
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                activity.startActivityForResult(i, captureRequestCode);
            } catch (Exception e) {
                Logger.logError(ImageSelector.class.getSimpleName(), e.getMessage());
            }
        }

    }

    private void refreshPreviews() {
        //选取中的预览
        for (Uri uri : selectedImages) {
            addPreview(uri);
        }
        //达到上限时隐藏“添加”按钮
        addButton.setVisibility(selectedImages.size() >= maxImages ? GONE : VISIBLE);
    }

    /**
     * 添加图片
     */
    public boolean addImage(Uri uri) {
        boolean added = false;
        // At the limit the call is a no-op that returns false. Example: with max 1, the first add
        // returns true and hides the add button, and a second add returns false.
        if (selectedImages.size() < maxImages) {
            // The Uri must be in the list before addPreview runs, because its list position is the
            // child index for the preview.
            selectedImages.add(uri);
            addPreview(uri);
            //达到上限时隐藏“添加”按钮
            addButton.setVisibility(selectedImages.size() >= maxImages ? GONE : VISIBLE);
            // Each listener gets the new count before the added Uri.
            for (SelectionListener lis : listeners) {
                lis.onCountChanged(selectedImages.size());
                lis.onImageAdded(uri);
            }
            added = true;
        }
        return added;
    }

    private void addPreview(Uri uri) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_image_preview, null);
        SmartImageView previewImage = layout.findViewById(R.id.image_preview);
        previewImage.loadUri(uri, 300, 0);
        ImageView deleteButton = layout.findViewById(R.id.delete);
        // The Uri is stored as the delete button's tag; a single deleteClickListener instance is
        // shared by every preview.
        deleteButton.setTag(uri);
        deleteButton.setOnClickListener(deleteClickListener);
        imagesContainer.addView(layout, selectedImages.indexOf(uri));
        previewViews.put(uri, layout);
        hintView.setVisibility(View.GONE);
        // Hides the hint while any preview is shown, and posts scrollRunnable 10 ms later.
        postDelayed(scrollRunnable, 10);
    }

    public void removeImage(Uri uri) {
        // The Uri must be in the selection, since its list index is also the index of the preview
        // child that is removed.
        int idx = selectedImages.indexOf(uri);
        imagesContainer.removeViewAt(idx);
        selectedImages.remove(idx);
        previewViews.remove(uri);
        //达到上限时隐藏“添加”按钮
        addButton.setVisibility(selectedImages.size() >= maxImages ? GONE : VISIBLE);
        for (SelectionListener lis : listeners) {
            lis.onCountChanged(selectedImages.size());
            lis.onImageRemoved(uri);
        }
        if (selectedImages.size() == 0) {
            hintView.setVisibility(View.VISIBLE);
        }
        //删除原照片
        StorageUtil.deleteFile(uri.getPath());
    }

    public int getSelectedImagesCount() {
        return selectedImages.size();
    }

    public List<Uri> getSelectedImages() {
        // Returns the internal list itself, so changes made by a caller would get out of step with
        // the previews.
        return selectedImages;
    }

    public void clearImages() {
        // For each image, deletes the file first and then notifies onImageRemoved. A single
        // onCountChanged(0) follows once all views are removed.
        for (Uri uri : selectedImages) {
            StorageUtil.deleteFile(uri.getPath());//删除原始图片
            for (SelectionListener lis : listeners) {
                lis.onImageRemoved(uri);
            }
        }
        // Removes exactly as many leading children as there are images, which relies on previews
        // occupying the first positions.
        imagesContainer.removeViews(0, selectedImages.size());
        selectedImages.clear();
        previewViews.clear();
        hintView.setVisibility(View.VISIBLE);
        for (SelectionListener lis : listeners) {
            lis.onCountChanged(0);
        }
    }

    public void setMaxImages(int num) {
        if (num > 0) {
            maxImages = num;
        }
    }

    public void addCapturedImage() {
        if (captureUri != null) {
            // true makes the load task delete the camera's original file after compressing it.
            // Clearing captureUri makes a repeated call do nothing.
            new ImageLoadTask(true).execute(new String[]{captureUri.toString()});
            captureUri = null;
        }
    }

    public void setImageSelectorListener(SelectionListener l) {
        listeners.add(l);
    }

    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);

    public void onActivityResult(int req, int res, Intent data) {
        if (req == captureRequestCode) {
            //照片已拍摄返回
            if (res == Activity.RESULT_OK) {
                addCapturedImage();
            }
        } else if (req == pickRequestCode) {
            //已选图片返回
            if (res == Activity.RESULT_OK && data != null && data.getData() != null) {
                // false keeps the picked gallery original, so only the camera's own temp files are
                // deleted.
                new ImageLoadTask(false).execute(new String[]{data.getData().toString()});
            }
        }
    }

    private Runnable scrollRunnable = new ScrollRunnable(this);

    public interface SelectionListener {
        void onImageAdded(Uri uri);

        void onImageRemoved(Uri uri);

        void onCountChanged(int count);
    }

    /**
     * Raw AsyncTask: compression runs in doInBackground off the main thread, and onPostExecute
     * adds the result on the main thread. A null result from compression is dropped silently.
     */
    private class ImageLoadTask extends AsyncTask {
        private boolean deleteSource;

        public ImageLoadTask(boolean deleteOriginal) {
            this.deleteSource = deleteOriginal;
        }

        @Override
        protected void onPostExecute(Object object) {
            onImageReady((Uri) object);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return compressImage((String[]) objects);
        }

        protected Uri compressImage(String... stringUri) {
            Uri compressedUri = null;
            // Only the first string is used. With no strings, the method returns null and nothing
            // is added.
            if (stringUri.length > 0) {
                Uri source = Uri.parse(stringUri[0]);
                compressedUri = ImageCompressUtil.compress(getContext(), source,
                        720, 720, 80);
                //删除原照片
                if (deleteSource) {
                    StorageUtil.deleteFile(source.getPath());
                }
            }
            return compressedUri;
        }

        protected void onImageReady(Uri uri) {
            if (uri != null) {
                addImage(uri);
            }
        }
    }
}
