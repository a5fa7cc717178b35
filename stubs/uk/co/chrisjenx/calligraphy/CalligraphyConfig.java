// Stand-in for the default-font configuration of the font library uk.co.chrisjenx.calligraphy.
// It keeps the default font; CalligraphyContextWrapper applies no font of its own.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static String fontPath;
    private static int attrId;

    /** Sets the default font: an asset path (e.g. "fonts/ltxh.ttf") and the attribute naming a view's font. */
    public static void initDefault(String defaultFontAssetPath, int fontPathAttrId) {
        fontPath = defaultFontAssetPath;
        attrId = fontPathAttrId;
    }
}
