/*
 * Pager adapter that creates fragments by reflection from a list of FragmentTab entries and
 * manages them like FragmentStatePagerAdapter. instantiateItem() and destroyItem() queue adds and
 * removals on one shared transaction that finishUpdate() commits. destroyItem() saves a fragment's
 * state by position, and instantiateItem() gives it back when that page is created again.
 * saveState() and restoreState() carry those states and the live fragments in a Bundle. Fragment
 * instances are also cached per tab index in fragmentCache.
 */
package com.baidu.tryplaybox.abs;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final FragmentManager fragmentManager;

    private List<FragmentTab> items = new ArrayList<FragmentTab>();
    private Bundle args;

    /**
     * Keyed by tab index, which is the position modulo the tab count; 5 is only the initial
     * capacity.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>(5);
    private SparseArray<Bundle> itemArgs = new SparseArray<Bundle>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** 设置fragment数据的item */
    public void setItems(List<FragmentTab> items) {
        // A null list is ignored and the current items are kept. Fragments of the old items are
        // dropped from the cache, and the caller's list is kept as it is.
        if (items != null) {
            fragmentCache.clear();
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /** 根据判断是属于哪组Fragment，取得相应的TabTag */
    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps the position onto the tab list, e.g. with 3 tabs position 4 gives tab 1.
        int newPos = position % items.size();
        return items.get(newPos).tag;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public Fragment getFragment(int position) {

        // Same wrap as getPageTitle(): a position past the tab count maps back onto an earlier tab
        // and shares its cached fragment.
        int index = position % items.size();

        Fragment fragment = fragmentCache.get(index);

        if (fragment == null) {

            FragmentTab info = items.get(index);

            try {
                // newInstance() needs an accessible no-argument constructor. If it fails, the
                // exception is only printed and null is cached for this index.
                fragment = info.fragmentClass.newInstance();
                // Arguments stored for this exact position take priority over the shared args
                // bundle.
                if (itemArgs.get(position) != null) {
                    fragment.setArguments(itemArgs.get(position));
                } else if (args != null) {
                    fragment.setArguments(args);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            fragmentCache.append(index, fragment);

        }

        return fragment;
    }


    // 重写PagerAdapter的方法

    private FragmentTransaction transaction = null;
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment primaryFragment = null;

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment instantiateFragment;

        // A fragment already tracked for this position, such as one put back by restoreState(), is
        // returned without touching the transaction.
        if (fragments.size() > position) {
            instantiateFragment = fragments.get(position);
            if (instantiateFragment != null) {
                return instantiateFragment;
            }
        }

        // One transaction is opened lazily and shared by all adds and removals until
        // finishUpdate() commits it.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getFragment(position);
        if (savedStates.size() > position) {
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }
        // Pads with nulls so that set(position) is valid, e.g. size 1 and position 3 add three
        // nulls.
        while (fragments.size() <= position) {
            fragments.add(null);
        }

        // New pages start with the menu and the user-visible hint off; setPrimaryItem() turns both
        // on for the current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);

        transaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        while (savedStates.size() <= position) {
            savedStates.add(null);
        }

        // The state is saved before the removal is queued, indexed by position so
        // instantiateItem() can restore it later.
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragments.set(position, null);

        transaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the current page changes: the previous fragment's menu and hint go off,
        // and the new one's go on.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitAllowingStateLoss does not throw when called after the host has saved its
            // state. Executing at once gives the added fragments their views before
            // isViewFromObject() is checked.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Before the fragment has created its view, this is never true.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;

        // The whole states list, null slots included, goes under "states". Each live fragment goes
        // under "f" plus its position, e.g. [A, null, C] gives keys f0 and f2. With nothing to
        // save, null is returned.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }

        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are rebuilt from the bundle; fragmentCache and primaryFragment are left
            // as they were.
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                // Every key starting with "f" is read as a fragment slot; "states" does not start
                // with "f" and is skipped.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        Log.w("FragmentStatePagerAdapter", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }
}
