/*
 * Bottom panel letting the user take a photo, pick from the gallery or cancel. The constructor
 * builds the whole view, so the dialog is ready once constructed. One SelectPicClickListener
 * serves all three rows and reads the listener field at click time.
 */
package com.baidu.tryplaybox.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.baidu.tryplaybox.R;

public class SelectPicDialog extends Dialog {

	private View takePhotoView;
	private View galleryView;
	private View cancelView;

	private View.OnClickListener clickListener = new SelectPicClickListener(this);
	
	public interface PicSelectListener {
		public void onTakePhoto();
		public void onSelectFromGallery();
		public void onCancel();
	}

	/**
	 * Package-private so SelectPicClickListener can read it; while null, clicks only dismiss.
	 */
	PicSelectListener listener;
	
	public SelectPicDialog(Context context) {
		super(context, R.style.transparent_dialog_style);
		setContentView(R.layout.dialog_select_pic);
		setCanceledOnTouchOutside(true);
		// Anchored to the bottom of the screen, with full width and a height that wraps the
		// content.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		takePhotoView = findViewById(R.id.take_photo);
		galleryView = findViewById(R.id.select_from_gallery);
		cancelView = findViewById(R.id.cancel);
		takePhotoView.setOnClickListener(clickListener);
		galleryView.setOnClickListener(clickListener);
		cancelView.setOnClickListener(clickListener);
	}

	public void setListener(PicSelectListener listener) {
		this.listener = listener;
	}
}
