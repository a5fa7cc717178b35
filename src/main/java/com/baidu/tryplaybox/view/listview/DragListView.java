/*
 * Touch moves at the top of the list set the height of the header's content view, and the header's
 * hint and icon follow that height. The scroll callbacks, which this view registers on itself, and
 * taps on the footer both lead to startLoadMore. The busy flags refreshing and loadingMore are set
 * just before the listener is called. They are cleared only by stopRefresh, stopLoadMore or the
 * enable setters, so callers must call the matching stop method when their work ends. The
 * load-more footer is attached on the first setAdapter.
 */
package com.baidu.tryplaybox.view.listview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * ListView with pull-to-refresh (a header that grows while the top is pulled down; released past
 * its full height it reports onRefresh) and load-more (a footer; reaching the end by scrolling,
 * or tapping the footer, reports onLoadMore). Both are off until enabled. Each stays busy until
 * stopRefresh() / stopLoadMore(), so a second event is not reported meanwhile.
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    /** The header grows by the pulled distance divided by this. */
    private static final float PULL_RATIO = 1.8f;
    /** Header height, in dp, past which a release refreshes. */
    private static final int REFRESH_HEIGHT_DP = 60;

    /**
     * The height in this view's layout params is the header's visible height, and it is the only
     * record of how far the user has pulled.
     */
    private View headerContent;
    private ImageView headerIcon;
    private TextView headerHint;
    /**
     * Kept so setAdapter can attach it later; showing or hiding footerContent turns the load-more
     * row on or off.
     */
    private View footerView;
    private View footerContent;
    private ImageView footerIcon;
    private TextView footerHint;

    private ListViewListener listViewListener;
    private boolean pullRefreshEnabled = false;
    private boolean pullLoadEnabled = false;
    /**
     * True from startRefresh until stopRefresh or setPullRefreshEnable(false); while it is true,
     * touch moves do not resize the header and a release does not collapse it.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Guards setAdapter so that setting a second adapter does not attach the footer twice.
     */
    private boolean footerAdded = false;
    /**
     * In pixels; for example, at density 2.0 a release needs a header of 120 px.
     */
    private int refreshHeight;
    /**
     * Raw screen Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    /**
     * The last state from onScrollStateChanged, which onScroll uses to ignore layout-only calls.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public DragListView(Context context) {
        super(context);
        initViews(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.listview_header_layout, null);
        headerContent = headerView.findViewById(R.id.listview_header_content);
        headerIcon = headerView.findViewById(R.id.listview_header_loading);
        headerHint = headerView.findViewById(R.id.listview_header_body);
        // The refresh header is always the first header.
        addHeaderView(headerView, null, false);
        // Collapsed at start, so nothing shows until the user pulls.
        setHeaderHeight(0);

        footerView = inflater.inflate(R.layout.listview_footer_layout, null);
        footerContent = footerView.findViewById(R.id.listview_footer_content);
        footerIcon = footerView.findViewById(R.id.loading_footer_icon);
        footerHint = footerView.findViewById(R.id.loading_footer_text);
        // Only the inner content takes taps, and the footer itself is added as not selectable, so
        // a tap on it never counts as a list item click.
        footerContent.setOnClickListener(this);
        // Hidden until setPullLoadEnable(true).
        footerContent.setVisibility(GONE);

        refreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        // ListView keeps one scroll listener, so a later setOnScrollListener call on this view
        // replaces this one and stops scroll-triggered load-more.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Added here, once, so that the load-more footer comes after footers added earlier.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * Adds a header below the ones added before, with the given height in pixels.
     */
    public void addHeaderViewAt(View view, int height) {
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addHeaderView(view);
    }

    public void setListViewListener(ListViewListener listener) {
        this.listViewListener = listener;
    }

    /**
     * Disabling drops a running refresh without calling the listener and collapses the header;
     * enabling changes nothing else.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            refreshing = false;
            resetHeader();
        }
    }

    /**
     * Either call clears loadingMore and puts the footer back to its normal hint, so a pending
     * load is forgotten and a later stopLoadMore does nothing.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        loadingMore = false;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
        setFooterLoading(false);
    }

    public void stopRefresh() {
        // When no refresh is running nothing changes, so a header that is being pulled keeps its
        // height.
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            setFooterLoading(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when the first event seen is not ACTION_DOWN, so the first move's delta is
        // zero rather than measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top, a pull down (or moving back up while the header shows) resizes the
                // header instead of scrolling.
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // A 36 px pull grows the header by 20 px (36 / 1.8). The int cast drops
                    // fractions, so a 1 px move changes nothing; negative deltas shrink the
                    // header, and setHeaderHeight stops it at 0.
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RATIO));
                    setHeaderState(getHeaderHeight() >= refreshHeight ? R.string.listview_header_hint_ready
                            : R.string.listview_header_hint_normal);
                    // Jumps the list back to its first position so the growing header stays in
                    // view.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resets the tracker so the next gesture is measured from its own first event.
                lastY = -1;
                if (pullRefreshEnabled && !refreshing) {
                    // With refreshHeight 120, a header of 125 starts a refresh and is set to 120;
                    // a header of 100 collapses to 0.
                    if (getHeaderHeight() >= refreshHeight) {
                        startRefresh();
                    } else {
                        resetHeader();
                    }
                }
                break;
            default:
                break;
        }
        // Every event still reaches ListView, so ordinary scrolling, flings and clicks go on as
        // usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        // Catches the end being reached once a fling or drag comes to rest.
        if (state == SCROLL_STATE_IDLE) {
            checkEndReached();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Layout passes also report onScroll while idle; only a scroll by the user counts.
        if (scrollState != SCROLL_STATE_IDLE) {
            checkEndReached();
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    private void checkEndReached() {
        // Header and footer rows are subtracted so an empty adapter never counts as the end. For
        // example, one header, one footer and no data give getCount 2 and rows 0.
        int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        // Positions include the footer, so the end means the footer is visible; with 20 rows plus
        // a header and a footer, getCount is 22 and the last visible position must reach 21.
        if (rows > 0 && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // Footer taps also pass this gate, so a tap while loading, or with load-more off, is
        // ignored.
        if (!pullLoadEnabled || loadingMore) {
            return;
        }
        // Set before the listener runs, so a listener that finishes at once and calls stopLoadMore
        // inside onLoadMore clears it properly.
        loadingMore = true;
        setFooterLoading(true);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void startRefresh() {
        // Set before the listener runs for the same reason, and the header is held at exactly
        // refreshHeight while the refresh lasts.
        refreshing = true;
        setHeaderHeight(refreshHeight);
        setHeaderState(R.string.listview_header_hint_loading);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void resetHeader() {
        setHeaderHeight(0);
        setHeaderState(R.string.listview_header_hint_normal);
    }

    private void setHeaderState(int hintRes) {
        headerHint.setText(hintRes);
        if (hintRes == R.string.listview_header_hint_loading) {
            // Clears the 180-degree turn the ready state may have left, so the loading image is
            // drawn upright.
            headerIcon.setRotation(0);
            headerIcon.setImageResource(R.drawable.loading);
            startAnimation(headerIcon);
        } else {
            headerIcon.setImageResource(R.drawable.indicator_arrow);
            // The arrow turns over once a release would refresh.
            headerIcon.setRotation(hintRes == R.string.listview_header_hint_ready ? 180 : 0);
        }
    }

    private void setFooterLoading(boolean loading) {
        footerIcon.setVisibility(loading ? VISIBLE : GONE);
        // While loading, the footer shows the same loading text as the header.
        footerHint.setText(loading ? R.string.listview_header_hint_loading : R.string.listview_footer_hint_normal);
        if (loading) {
            startAnimation(footerIcon);
        }
    }

    private static void startAnimation(ImageView view) {
        // Only an AnimationDrawable is started; any other drawable stays still.
        if (view.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getDrawable()).start();
        }
    }

    private int getHeaderHeight() {
        // Reads the requested height, not the measured one, so it is up to date right after
        // setHeaderHeight, before any layout pass.
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // The clamp keeps the height from going negative; for example, 10 - 30 gives 0 rather than
        // -20. Negative values such as -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants
        // and would make the header fill or wrap its content.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }
}
