package com.baidu.tryplaybox;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * a simple preference data storage, use the {@link SharedPreferences} of android
 * <table>
 * <tr>
 * <td>
 * <ul>
 * note
 * <li>{@link StorageMode#file} : store the key-value in file
 * <li>{@link StorageMode#preference} : store the key-value in
 * {@link SharedPreferences} of android
 * </ul> </td> </tr> </table>
 */
public class Preferences {

    /**
     * These are static but set by the constructor. The static methods work only after one instance
     * exists, and each new instance replaces the context and editor for every caller.
     */
    private static Context context;

    private static SharedPreferences prefs;

    private static SharedPreferences.Editor editor;

    private static final StorageMode mode = StorageMode.preference;

    enum StorageMode {
        preference, file
    }
    
    public Preferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("appconfig",
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * get the preference value
     * 
     * @param key the preference key which is relevant to the value
     * @param value default value if can't get the value of given key
     * @return preference value which is relevant to the given key
     */
    public static Object get(String key, Object value) {
        // With mode fixed to preference, the file case is reached only by falling through for
        // types not listed above. For example, a Double or null default reads the properties file
        // and comes back as a String; a null default returns null when the key is absent.
        switch (mode) {
            case preference: {
                // Without prefs, each typed branch returns the default unchanged.
                if (value instanceof String) {
                    value = (prefs != null ? prefs.getString(key,
                            String.valueOf(value)) : String.valueOf(value));
                    break;
                } else if (value instanceof Integer) {
                    if (prefs != null) {
                        value = prefs.getInt(key, (Integer)value);
                    }
                    break;
                } else if (value instanceof Long) {
                    if (prefs != null) {
                        value = prefs.getLong(key, (Long)value);
                    }
                    break;
                } else if (value instanceof Boolean) {
                    if (prefs != null) {
                        value = prefs.getBoolean(key, (Boolean)value);
                    }
                    break;
                } else if (value instanceof Float) {
                    if (prefs != null) {
                        value = prefs.getFloat(key, (Float)value);
                    }
                    break;
                }
                // other value types fall back to the properties file
            }
            case file: {
                Properties props = loadProperties();
                if (null != props) {
                    value = props.getProperty(key, value != null ? String.valueOf(value) : null);
                }
                break;
            }
            default:
                break;
        }

        return value;
    }

    /**
     * put the preference value
     * 
     * @param key the preference key which is relevant to the value
     * @param value the preference gonna put
     * @return true if put success
     */
    public static boolean put(String key, Object value) {
        boolean isSuccess = true;
        // Only the preference case runs while mode is fixed. The file case reports true even when
        // saving fails, because saveProperties returns nothing.
        switch (mode) {
            case file: {
                Properties props = loadProperties();
                if (null != props) {
                    props.setProperty(key, String.valueOf(value));
                    saveProperties(props);
                }
                break;
            }
            case preference: {
                isSuccess = putValue(key, value, true);
                break;
            }
            default:
                isSuccess = false;
                break;
        }

        return isSuccess;
    }

    /**
     * Returns false if no instance has been created or the type is not one of the five handled.
     * Each write is committed synchronously, and commit's result is returned.
     */
    private static boolean putValue(String key, Object value, boolean ignored) {
        boolean isSuccess = false;
        if (editor != null) {
            if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
                isSuccess = editor.commit();
            } else if (value instanceof Integer) {
                editor.putInt(key, Integer.valueOf(String.valueOf(value)));
                isSuccess = editor.commit();
            } else if (value instanceof Long) {
                editor.putLong(key, Long.valueOf(String.valueOf(value)));
                isSuccess = editor.commit();
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, Boolean.valueOf(String.valueOf(value)));
                isSuccess = editor.commit();
            } else if (value instanceof Float) {
                editor.putFloat(key, Float.valueOf(String.valueOf(value)));
                isSuccess = editor.commit();
            }
        }

        return isSuccess;
    }

    /**
     * load the properties
     * 
     * @return properties
     */
    public static Properties loadProperties() {
        // Any failure, including no file yet, leaves props empty. The returned object is never
        // null.
        FileInputStream inputFile = null;
        Properties props = new Properties();
        try {
            File mDirApp = context.getDir("appconfig", Context.MODE_PRIVATE);
            inputFile = new FileInputStream(mDirApp.getPath() + File.separator
                    + "appconfig");
            props.load(inputFile);
        } catch (Exception e) {
        } finally {
            try {
                inputFile.close();
            } catch (Exception e) {
            }
        }

        return props;
    }

    /**
     * save the properties
     * 
     * @param props properties
     */
    public static void saveProperties(Properties props) {
        // Rewrites the whole file ("appconfig" inside the "appconfig" dir, the same path
        // loadProperties reads). Errors are printed and dropped.
        FileOutputStream outStream = null;
        try {
            File mDirApp = context.getDir("appconfig", Context.MODE_PRIVATE);
            File conf = new File(mDirApp, "appconfig");
            outStream = new FileOutputStream(conf);
            props.store(outStream, null);
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                outStream.close();
            } catch (Exception e) {
            }
        }
    }
}
