/*
 * Base for dialogs with the shared dialog style. Subclasses build the content in
 * createContentView() and may wire it in onViewInflated() before it is set. Clicks on views
 * registered with bindClickListeners() arrive in onClick(). On show, the window is sized to nearly
 * the full screen width.
 */
package com.baidu.tryplaybox.abs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.ScreenUtils;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context context;

    public BaseDialog(Context context) {
        super(context, R.style.my_dialog_style);
        this.context = context;
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected void onViewInflated(View contentView) {
       
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = createContentView(inflater);
        onViewInflated(v);
        setContentView(v);
    }

    @Override
    public void show() {
        super.show();
        // Sizing runs after super.show(). The width is the screen width minus the
        // dialog_frame_interval_width dimension in pixels, e.g. 1080 - 60 = 1020, and the height
        // wraps the content.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        float windowWH = ScreenUtils.getScreenWidth(context);
        localLayoutParams.width = (int) (windowWH - context.getResources().getDimension(R.dimen.dialog_frame_interval_width));
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void onBackPressed() {
        // Dialog.onBackPressed cancels only a cancelable dialog, so the extra dismiss() closes it
        // even after setCancelable(false).
        super.onBackPressed();
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Ids not found under contentView are skipped; call this with the inflated view, e.g. from
     * onViewInflated().
     */
    protected void bindClickListeners(View contentView, int...ids) {
        for (int i = 0; i < ids.length; i++) {
            View v = contentView.findViewById(ids[i]);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }
}
