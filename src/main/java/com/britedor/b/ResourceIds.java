/*
 * Exposes layout resource IDs from the generated R class as plain int constants.
 */
package com.britedor.b;

import com.britedor.weather.R;

/** 资源ID */
public final class ResourceIds {

	public static final int downloadListLayout = R.layout.download_list_activity;
	public static final int downloadTestLayout = R.layout.download_test_activity;
	public static final int updataLayout = R.layout.updata_activity;

}
