/*
 * Two int constants, 0x7f080000 and 0x7f080001, with no other members.
 */
package com.britedor.weather.widgetbg;

public final class R$style {
	public final static int AppBaseTheme = 0x7f080000;
	public final static int AppTheme = 0x7f080001;
}
