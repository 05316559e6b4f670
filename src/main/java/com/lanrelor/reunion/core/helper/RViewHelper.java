/*
 * Looks up Android resource ids at runtime by reflection over the nested classes of the R class in
 * the package set through setPackageName. Each typed getter passes its resource type name to
 * getResourceIdByName, which returns 0 when the class, the type or the field is not found, so
 * setPackageName must run before any lookup.
 */
package com.lanrelor.reunion.core.helper;

import com.lanrelor.reunion.utils.ReunionLog;

public class RViewHelper {
	
	/**
	 * If still null, string concatenation turns it into the text "null", and the lookup searches
	 * for a class named null.R.
	 */
	private static String packageName;
	
	public static void setPackageName(String pkgName) {
		packageName = pkgName;
	}
	
	public static int getAnimIdByName(String name) {
		return getResourceIdByName("anim", name);
	}
	
	public static int getAttrIdByName(String name) {
		return getResourceIdByName("attr", name);
	}

	public static int getColorIdByName(String name) {
		return getResourceIdByName("color", name);
	}

	public static int getDimenIdByName(String name) {
		return getResourceIdByName("dimen", name);
	}
	
	public static int getDrawableIdByName(String name) {
		return getResourceIdByName("drawable", name);
	}
	
	public static int getLayoutIdByName(String name) {
		return getResourceIdByName("layout", name);
	}

	/**
	 * 反射得到resourceType下某种类型资源名为resourceName的id值
	 */
	@SuppressWarnings("rawtypes")
	public static int getResourceIdByName(String resourceType, String resourceName) {
		try {
			// getClasses returns the public member classes of R, one per resource type, such as
			// R.string or R.layout.
			Class[] cs = Class.forName(packageName + ".R").getClasses();
			Class c = null;
			for (Class cls : cs) {
				// A nested class's binary name has the form pkg.R$layout, so the part after '$' is
				// the type; for "layout" this matches the class ending in $layout.
				if (cls.getName().split("\\$")[1].equals(resourceType)) {
					c = cls;
					break;
				}
			}
			if(c != null){
				// R fields are static, so the object passed to getInt is ignored and the constant
				// id is read directly.
				return c.getField(resourceName).getInt(c);
			}
		}
		catch (ClassNotFoundException e) {
			ReunionLog.printStackTrace(e);
		}
		catch (IllegalArgumentException e) {
			ReunionLog.printStackTrace(e);
		}
		catch (SecurityException e) {
			ReunionLog.printStackTrace(e);
		}
		catch (IllegalAccessException e) {
			ReunionLog.printStackTrace(e);
		}
		catch (NoSuchFieldException e) {
			ReunionLog.printStackTrace(e);
		}
		// Reached when no nested class matches or after a caught exception is logged; callers
		// cannot tell these cases apart.
		return 0;
	}
	
	public static int getStringIdByName(String name) {
		return getResourceIdByName("string", name);
	}
	
	public static int getStyleIdByName(String name) {
		return getResourceIdByName("style", name);
	}
	
	public static int getStyleableIdByName(String name) {
		return getResourceIdByName("styleable", name);
	}
	
	public static int getViewIdByName(String name) {
		return getResourceIdByName("id", name);
	}
}
