/*
 * Pairs a tag string with a Fragment class and keeps both in public fields that the constructor
 * sets.
 */
package com.baidu.tryplaybox.abs;

import android.support.v4.app.Fragment;

public class FragmentTab {

    public String tag;
    public Class<Fragment> fragmentClass;

    public FragmentTab(String tag, Class fragmentClass) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
    }
}
