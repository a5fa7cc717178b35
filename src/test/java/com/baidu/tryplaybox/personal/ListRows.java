/*
 * Finds rows of a screen's ListView with id listview as they appear on screen, for the address
 * tests. count asks the wrapped adapter for its size. find measures and lays the list out so that
 * row views exist, then searches each row recursively for a visible TextView whose text starts
 * with the prefix, and fails with an AssertionError when none matches.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * The rows that a screen's list (R.id.listview) shows, as a person sees them.
 */
final class ListRows {
    private ListRows() {
    }

    /** The number of rows the list's adapter holds (headers and footers left out). */
    static int count(View root) {
        ListView list = root.findViewById(R.id.listview);
        // ListView wraps its adapter in HeaderViewListAdapter when it has header or footer views;
        // a list without them would fail this cast.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The laid-out row that shows a text starting with prefix; fails when there is none. */
    static View find(View root, String prefix) {
        ListView list = root.findViewById(R.id.listview);
        // Measuring and laying out at 720 by 4000 pixels makes the ListView create child views for
        // its rows; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), prefix)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + prefix);
    }

    private static boolean shows(View view, String prefix) {
        if (view instanceof TextView) {
            // Hidden or gone text views never match, so a row cannot be found through text the
            // user does not see.
            return view.getVisibility() == View.VISIBLE
                    && ((TextView) view).getText().toString().startsWith(prefix);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
