/*
 * Owns a view made of a LoadingView and a DragListView and shows one or the other. With a
 * PagingListAdapter, bindDataAdapter() sends pull-to-refresh and load-more gestures to the
 * adapter. It sends the adapter's load results back through DataLoadCallback, which picks the view
 * to show. With a plain BaseListAdapter, paging is off and the empty view or the list is chosen at
 * once. attachTo() places the view into a container and, by default, starts a load.
 */
package com.baidu.tryplaybox.abs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.LoadingView;
import com.baidu.tryplaybox.view.listview.DragListView;

/**
 * 下拉刷新控制器
 */
public class DragListController {

	/**
	 * 处理data回调
	 */
	public interface PositionCallback {
		public void onPosition(int position);
	}

	/**
	 * Once set by adding a header, isEmptyState() returns false from then on; nothing resets this
	 * flag.
	 */
	private boolean headerAdded = false;
	private boolean emptyEnabled = true;
	protected DragListView listView;
	protected View rootView;
	protected LoadingView loadingView;
	protected Context context;

	protected PagingListAdapter dataAdapter;
	protected BaseListAdapter baseAdapter;

	public DragListController(Context context) {
		this.context = context;
		initView(context);
	}

	public DragListController(Context context,boolean emptyEnabled) {
		this.context = context;
		this.emptyEnabled = emptyEnabled;
		initView(context);
	}

	private void initView(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.draglistview_controller_layout, null);
		loadingView = rootView.findViewById(R.id.loading_view);
		loadingView.setLoadingViewListener(new DragListClickListener(this));
		listView = rootView.findViewById(R.id.listview);
	}

	public void setEmptyText(int emptyTextRes){
		if(loadingView != null){
			loadingView.setEmptyText(context.getString(emptyTextRes));
		}
	}


	public void addHeaderViewAt(View headerView, int position) {
		headerAdded = true;
		listView.addHeaderViewAt(headerView, position);
	}

	public void addHeaderView(View headerView) {
		headerAdded = true;
		listView.addHeaderView(headerView);
	}

	public void addFooterView(View footerView) {
		listView.addFooterView(footerView);

	}

	/**
	 * 
	 * @param adapter
	 *            带分页数据的Adapter对象
	 */
	public void setDataAdapter(PagingListAdapter adapter) {
		bindDataAdapter(adapter, null);
	}

	/**
	 * Bind the adapter before attachTo() starts a load, because refresh() reaches the adapter only
	 * through dataAdapter.
	 */
	public void bindDataAdapter(PagingListAdapter adapter,
			PositionCallback callback) {
		dataAdapter = adapter;
		listView.setAdapter(adapter);
		listView.setListViewListener(new DragListListener(this));
		adapter.setListener(new DataLoadCallback(this,callback));
	}

	/**
	 * A paging adapter set earlier is not cleared, and isEmptyState() then treats either adapter
	 * having zero rows as empty.
	 */
	public void setDataAdapter(BaseListAdapter adapter) {
		baseAdapter = adapter;
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		if(isEmptyState()){
			showEmptyView();
		}else{
			showList();
		}
	}

	public void setPullRefreshEnabled(boolean val) {
		listView.setPullRefreshEnable(val);
	}

	/**
	 * Example: with no header, the empty view enabled and a paging adapter with 0 rows, this
	 * returns true; with a header added it returns false.
	 */
	final boolean isEmptyState() {
		boolean isEmpty = dataAdapter != null && dataAdapter.getCount() == 0;
		if (baseAdapter != null && baseAdapter.getCount() == 0) {
			isEmpty = true;
		}
		return !headerAdded && isEmpty && this.emptyEnabled;
	}

	/** 刷新回调 */
	public static interface RefreshListener {
		void onRefresh();
	}

	protected RefreshListener refreshListener;

	/**
	 * The adapter's refresh starts before refreshListener is told.
	 */
	public void refresh() {
		if (dataAdapter != null) {
			dataAdapter.refresh();
		}
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	protected void onLoadMore() {
		if (dataAdapter != null) {
			dataAdapter.loadMore();
		}
	}

	public void attachTo(ViewGroup intoViewRoot) {
		attachToAndLoad(intoViewRoot, true);
	}

	/**
	 * A null container or root view does nothing, not even a reload. If the root is already
	 * attached, every child of its old parent is removed, not only the root.
	 */
	public void attachToAndLoad(ViewGroup intoViewRoot, boolean reload) {
		if ((intoViewRoot != null) && (rootView != null)) {
			ViewGroup rootViewParent = (ViewGroup) rootView.getParent();
			if (rootViewParent != null) {
				rootViewParent.removeAllViews();
			}
			intoViewRoot.addView(rootView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			if (reload) {
				reloadData();
			}
		}
	}

	/**
	 * Only the paging adapter's load results bring the list back. With just a BaseListAdapter the
	 * loading view stays unless refreshListener acts, so attach such a controller with reload
	 * false.
	 */
	public void reloadData() {
		loadingView.showLoading();
		listView.setVisibility(View.GONE);
		refresh();
	}

	public void showEmptyView() {
		loadingView.showEmpty();
		listView.setVisibility(View.GONE);
	}

	protected void showList(){
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	protected void showErrorView() {
		loadingView.showNetworkError();
		listView.setVisibility(View.GONE);
	}

	protected void showMessage(String errmsg) {
		loadingView.showError(errmsg);
		listView.setVisibility(View.GONE);
	}

	public void enableSingleChoice() {
		this.listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
	}

	public void setEmptyTextValue(String text){
		this.loadingView.setEmptyText(text);
	}

	/**
	 * Replaces the DragListClickListener, so retry taps no longer call reloadData() unless the new
	 * listener does.
	 */
	public void setLoadingClickListener(LoadingView.LoadingViewListener listener){
		this.loadingView.setLoadingViewListener(listener);
	}

	public void setDividerHeight(int height){
		this.listView.setDividerHeight(height);
	}

}
