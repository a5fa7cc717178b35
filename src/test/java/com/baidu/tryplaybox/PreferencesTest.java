/*
 * Robolectric test of the generic get and put of Preferences: it reads with typed defaults before
 * anything is stored, then stores a boolean, an int, a string and a long, and reads each back
 * under the same key.
 */
package com.baidu.tryplaybox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /** The default's type picks the getter, and a stored value comes back with its type. */
    @Test
    public void typedDefaultsAndStoredValues() {
        assertEquals(Boolean.FALSE, Preferences.get("guide_isguide", false));
        assertEquals(0, Preferences.get("guide_version", 0));
        assertEquals("2000-01-01", Preferences.get("mytask_time", "2000-01-01"));

        Preferences.put("guide_isguide", true);
        Preferences.put("guide_version", 1);
        Preferences.put("mytask_time", "2026-12-15");
        // 5000000000 is larger than Integer.MAX_VALUE, so it comes back unchanged only if it is
        // stored as a long.
        Preferences.put("big", 5000000000L);

        assertEquals(Boolean.TRUE, Preferences.get("guide_isguide", false));
        assertEquals(1, Preferences.get("guide_version", 0));
        assertEquals("2026-12-15", Preferences.get("mytask_time", "2000-01-01"));
        assertEquals(5000000000L, Preferences.get("big", 0L));
    }
}
