/*
 * Base list adapter that fetches its rows one page at a time. refresh starts again at page 1 and
 * replaces the items, while loadMore moves to the next page and adds to them. Each call builds a
 * request through the subclass's createRequest, sends it with a LoadCallback, and hands it to the
 * request queue set through setListener. On success the callback turns the response body into rows
 * with selectItems and asks endsList whether more pages remain. It then reports the outcome to the
 * RefreshListener and passes the rows to a RefreshReceiver or a LoadMoreReceiver, which writes
 * them into items. onResult calls the listener without a null check, so a RefreshListener must
 * also be set before any response arrives.
 */
package com.baidu.tryplaybox.abs;

import android.content.Context;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.net.RequestQueue;

import java.util.List;

public abstract class PagingListAdapter<T, K> extends BaseListAdapter<T> {

    public PagingListAdapter(Context context) {
        super(context);
    }

    /**
     * 设置接口请求队列
     *
     * @param requestQueue
     */
    public void setListener(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * 设置刷新监听器，在数据加载的过程中状态发生变化，则通过此listener分发给使用者
     *
     * @param listener
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public List<T> getItems2() {
        return null;
    }

    public K getCurrentKey() {
        return currentKey;
    }

    /**
     * 刷新事件监听器
     */
    public interface RefreshListener {
        /**
         * On a successful response LoadCallback calls either onLastPage or onMorePages, on an
         * error it calls onLoadError, and it calls onLoadEnd after either.
         */
        public void onLastPage(RefreshType type);

        public void onLoadError(RefreshType type, String errorMessage);

        public void onMorePages(RefreshType type);

        public void onLoadEnd(RefreshType type);

        /**
         * 刷新类型
         */
        enum RefreshType {
            onRefresh,
            onLoadMore
        }
    }

    /**
     * 从第一页重新加载数据，新加载的数据替换旧数据
     */
    public void refresh() {
        // Setting page back to 1 also sets where later loadMore calls continue from.
        page = 1;
        Requester request = createRequest(page);
        // setListener(RequestQueue) must be called before refresh or loadMore, because the sent request is
        // passed straight to requestQueue.
        requestQueue.addRequest(request.send(new LoadCallback(new RefreshReceiver(this),
                RefreshListener.RefreshType.onRefresh)));
    }

    /**
     * 加载下一页数据，新加载的数据添加到旧数据中
     */
    public void loadMore() {
        // The page is incremented before the request is built. After refresh sets page to 1, the
        // next loadMore asks for page 2 and the one after that for page 3.
        page++;
        Requester request = createRequest(page);
        requestQueue.addRequest(request.send(new LoadCallback(new LoadMoreReceiver(this),
                RefreshListener.RefreshType.onLoadMore)));
    }

    /**
     * Holds the body of the last successful response and is returned by getCurrentKey. It stays
     * null until the first success.
     */
    private K currentKey;

    /**
     * 接收加载完成的数据并更新列表
     */
    interface ListReceiver<T> {
        /**
         * RefreshReceiver implements this by replacing the items, and LoadMoreReceiver by adding
         * to them.
         */
        public void onItemsLoaded(List<T> items);
    }

    /**
     * Links one sent request to the receiver that stores its rows and to the refresh type reported
     * to the listener.
     */
    private class LoadCallback implements BaseRequest.ResponseCallback<K> {

        private ListReceiver<T> receiver;
        private RefreshListener.RefreshType type;


    public LoadCallback(ListReceiver<T> receiver, RefreshListener.RefreshType type) {
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public void onResult(int resultCode, BaseRequest.Response<K> response) {
        if (refreshing) {
            List<T> list = getItems2();
            receiver.onItemsLoaded(list);
            listener.onLoadEnd(type);
        } else {
            String errorMessage = BaseRequest.getErrorMessage(context, resultCode, response,
                    R.string.listview_load_fail);
            // A non-null message counts as a failure: the listener gets onLoadError and the items
            // are left untouched. Only a null message goes on to read the body.
            if (errorMessage != null) {
                listener.onLoadError(type, errorMessage);
            } else {
                // currentKey changes only on success, so after an error it still holds the
                // previous page's body.
                currentKey = response.body;
                List<T> list = selectItems(response.body);
                // The listener hears whether more pages remain before the receiver changes items
                // and calls notifyDataSetChanged.
                if (endsList(response.body)) {
                    listener.onLastPage(type);
                } else {
                    listener.onMorePages(type);
                }
                receiver.onItemsLoaded(list);
            }
            // onLoadEnd is sent after both the error path and the success path.
            listener.onLoadEnd(type);
        }
    }
}

    /**
     * Builds the request for the given page number. refresh passes 1, and loadMore passes the page
     * after it has been incremented.
     */
    public abstract Requester createRequest(int page);

    /**
     * list 加载数据的方法
     */
    public abstract List<T> selectItems(K key);

    /**
     * True when this page ends the list (a short page, or all rows loaded), as every subclass
     * answers: LoadCallback then sends onLastPage, which turns load-more off; false sends
     * onMorePages, which turns it on.
     */
    public abstract boolean endsList(K key);

    /**
     * Starts at 0. getPage reports the page most recently requested, which is not necessarily one
     * that has loaded.
     */
    private int page = 0;

    public int getPage() {
        return page;
    }

    private RequestQueue requestQueue;
    private RefreshListener listener;
    private boolean refreshing = false;
    boolean insertAtTop = false;

}
