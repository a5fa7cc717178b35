/*
 * Adds nothing to AbsActivity; subclasses still supply initView themselves.
 */
package com.baidu.tryplaybox.abs;

public abstract class AbsLoadingActivity extends AbsActivity {



}
