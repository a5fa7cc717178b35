/*
 * Shows a progress bar with a cur/total label on top, inflated from one layout; setProgress
 * updates both together.
 */
package com.baidu.tryplaybox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * A progress bar with "cur/total" written over it.
 */
public class ProgressTextView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView progressText;

    public ProgressTextView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_progress_text_layout, this, true);
        progressBar = findViewById(R.id.progress_view);
        progressText = findViewById(R.id.progress_text);
    }

    /**
     * A total of 0 or less shows an empty bar.
     */
    public void setProgress(int cur, int total) {
        // The max never drops below 1, so the bar always has a valid range.
        progressBar.setMax(Math.max(total, 1));
        // Progress is clamped to the range 0..total: cur 7 with total 5 fills the bar while the
        // label still reads 7/5, and a negative cur leaves the bar empty.
        progressBar.setProgress(Math.max(0, Math.min(cur, total)));
        progressText.setText(cur + "/" + total);
    }
}
