/*
 * Shows the recommended-task list. All setup happens once in initViews: a pull-to-refresh
 * controller with a no-task empty message is given a TaskListLoader and attached to the list
 * container.
 */
package com.baidu.tryplaybox.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.task.loader.TaskListLoader;

public class RecommendTaskFragment extends AbsFragment {

    private ViewGroup listContainer;
    private DragListController listController;
    private TaskListLoader adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_container_layout, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        listContainer = contentView.findViewById(R.id.list_container);
        listController = new DragListController(getActivity());
        listController.setPullRefreshEnabled(true);
        listController.setEmptyText(R.string.no_task);
        adapter = new TaskListLoader(getActivity());
        adapter.setListener(this);
        listController.setDataAdapter(adapter);
        // attachTo is used rather than attachToAndLoad, and there is no onResume hook. The loader
        // is created once per view setup and is not rebuilt when the fragment resumes.
        listController.attachTo(listContainer);

    }

}
