/*
 * Looks up integer resource ids by name through reflection on the app's generated R inner classes.
 * The private constructor loads each class from the context's package name and stores it in a
 * static field, leaving the field null when that class is absent. getInstance must have run before
 * any static getter, since the getters read those fields. Each getter passes its class to getRes,
 * which reads the named static int field.
 */
package com.britedor.download;

import android.content.Context;
import android.util.Log;

public final class ResourceHelper {

	/**
	 * Static and written only by the constructor; each stays null until getInstance has built an
	 * instance, or for good if that R class could not be loaded.
	 */
	private static Class idClass = null;
	private static Class drawableClass = null;
	private static Class layoutClass = null;
	private static Class animClass = null;
	private static Class styleClass = null;
	private static Class stringClass = null;
	private static Class colorClass = null;
	private static Class arrayClass = null;

	private Context context;
	private static volatile ResourceHelper instance;
	
	
	/**
	 * Each lookup has its own try block, so one missing R class does not stop the remaining ones
	 * from loading.
	 */
	private ResourceHelper(Context context) {
		this.context = context;
		try {
			Log.d("Res", context.getPackageName() + ".R$drawable");
			drawableClass = Class.forName(context.getPackageName()
					+ ".R$drawable");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			layoutClass =

			Class.forName(context.getPackageName() + ".R$layout");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			idClass = Class.forName(context.getPackageName() + ".R$id");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			animClass =

			Class.forName(context.getPackageName() + ".R$anim");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			styleClass =

			Class.forName(context.getPackageName() + ".R$style");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			stringClass =

			Class.forName(context.getPackageName() + ".R$string");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			colorClass =

			Class.forName(context.getPackageName() + ".R$color");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}

		try {
			arrayClass =

			Class.forName(context.getPackageName() + ".R$array");
		} catch (ClassNotFoundException e) {
			Log.d("Res", e.getMessage());
		}
	}

	/**
	 * Reads a public static int field such as R$id.buttonDownloading. It returns -1 after logging
	 * when the field is missing or unreadable, and throws IllegalArgumentException only when the
	 * class itself was never loaded.
	 */
	private static int getRes(Class resClass, String resName) {
		int resourceId = -1;
		if (resClass == null) {
			Log.d("Res", "getRes(null,"

			+ resName + ")");
			throw new IllegalArgumentException(
					"ResClass is not initialized.");
		}
		try {
			// For a static field the object passed to getInt is ignored, so passing the name
			// string does no harm.
			resourceId = resClass.getField(resName).getInt(resName);
		} catch (Exception e) {
			Log.d("Res", "getRes(" + resClass.getName() + ", " + resName
					+ ")");
			Log.d("Res",
							"Error getting resource. Make sure you have copied all resources (res/) from SDK to your project. ");
			Log.d("Res", e.getMessage());
		}

		return resourceId;
	}

	public static int getId(String resourceName) {
		return getRes(idClass, resourceName);
	}
	
	/**
	 * Synchronized so that only one thread builds the instance. A constructor that returns always
	 * leaves instance non-null, so the loop body runs once on the first call. Later calls return
	 * the cached instance whatever context they pass.
	 */
	public static synchronized ResourceHelper getInstance(Context context){
		int triedCount = 0;
		while(triedCount < 3 && instance == null){
			instance = new ResourceHelper(context);
			triedCount++;
		}
		return instance;
	}
	public static int getDrawable(String resourceName) {
		return getRes(drawableClass, resourceName);
	}

	public static int getLayout(String resourceName) {
		return getRes(layoutClass, resourceName);
	}

	public static int getString(String resourceName) {
		return getRes(stringClass, resourceName);
	}
}
