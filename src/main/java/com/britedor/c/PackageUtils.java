/*
 * PackageManager lookups: whether a package is installed, and an explicit launcher intent for it.
 * A null or empty name gives false or null, and lookup failures are swallowed into those same
 * results.
 */
package com.britedor.c;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class PackageUtils {

	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;

		if (!TextUtils.isEmpty(packageName)) {
			PackageManager packageManager = context.getPackageManager();
			try {
				// A NameNotFoundException skips this assignment, leaving installed false.
				packageManager.getPackageInfo(packageName, 0);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return installed;
	}

	public static Intent getLaunchIntent(Context context, String packageName) {
		Intent result = null;

		if (!TextUtils.isEmpty(packageName)) {
			final PackageManager packageManager = context
					.getPackageManager();
			try {
				result = new Intent(Intent.ACTION_MAIN, null);
				result.addCategory(Intent.CATEGORY_LAUNCHER);
				// NEW_TASK lets the intent be started from a non-activity context.
				result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				result.setPackage(packageName);
				final List<ResolveInfo> apps = packageManager
						.queryIntentActivities(result, 0);
				Iterator<ResolveInfo> iterator = apps.iterator();
				while (iterator.hasNext()) {
					ResolveInfo resolveInfo = iterator.next();
					// The first resolved activity owned by the package becomes the explicit
					// component. The intent is returned as soon as it is found.
					if (packageName
							.equals(resolveInfo.activityInfo.applicationInfo.packageName)) {
						result.setComponent(new ComponentName(
								resolveInfo.activityInfo.applicationInfo.packageName,
								resolveInfo.activityInfo.name));
						return result;
					}
				}
				// no launcher activity of this package was found
				result = null;
			} catch (Exception e) {
				// Any exception, including one from the query, yields null.
				result = null;
			}
		}
		return result;
	}

}
