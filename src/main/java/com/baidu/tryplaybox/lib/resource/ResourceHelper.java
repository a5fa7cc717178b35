/*
 * Resolves resources by name at run time. The simple getters ask Resources.getIdentifier for one
 * type in the context's package and get 0 when no such resource exists. Styleable entries are not
 * in the resource table, so they are read by reflection from the generated R class instead.
 */
package com.baidu.tryplaybox.lib.resource;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceHelper {

	public static int getAttrId(Context context, String name) {
		return context.getResources().getIdentifier(name, "attr", context.getPackageName());
	}
	
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
	
	public static int getIntegerId(Context context, String name) {
		return context.getResources().getIdentifier(name, "integer", context.getPackageName());
	}
	
	public static int getBoolId(Context context, String name) {
		return context.getResources().getIdentifier(name, "bool", context.getPackageName());
	}
	
	public static int getIdId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
	
	public static int getColorId(Context context, String name) {
		return context.getResources().getIdentifier(name, "color", context.getPackageName());
	}
	
	public static int getDimenId(Context context, String name) {
		return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
	}
	
	/**
	 * Loads the class named the context's package plus .R, finds the nested class whose simple
	 * name equals typeName, and returns the static value of the field named fieldName. It returns
	 * null if nothing matches or any reflection step throws, for example when R sits in a package
	 * other than the context's.
	 */
	private static Object findResourceField(Context context, String fieldName, String typeName) {
        Object result = null;
        String rClassName = context.getPackageName() + ".R";
        try {
            Class<?> rClass = Class.forName(rClassName);
            Class<?>[] subClasses = rClass.getClasses();
            for (Class<?> cls : subClasses) {
                if (cls.getSimpleName().equals(typeName)) {
                    for (Field field : cls.getFields()) {
                        if (field.getName().equals(fieldName)) {
                            return field.get(null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
	}
	
	public static int getStyleableId(Context context, String name) {
		// Styleable int fields are attribute indexes named styleable_attribute, for example
		// Foo_bar for attribute bar of styleable Foo; the result is unboxed to int.
		Object result = findResourceField(context, name, "styleable");
		return (Integer) result;
	}
	
	public static int[] getStyleableArray(Context context, String name) {
		// The array field carries the styleable's own name and lists its attribute ids; null comes
		// back when the name is not found.
		Object result = findResourceField(context, name, "styleable");
		return (int[]) result;
	}
	
}
