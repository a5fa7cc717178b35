// Stand-in for the context wrapper of the font library uk.co.chrisjenx.calligraphy: it only wraps
// the context, so views keep the system font.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;

public class CalligraphyContextWrapper extends ContextWrapper {
    /**
     * Only wraps the base context, unlike Calligraphy's wrapper, which applies the configured font
     * to inflated views.
     */
    public CalligraphyContextWrapper(Context base) {
        super(base);
    }
}
