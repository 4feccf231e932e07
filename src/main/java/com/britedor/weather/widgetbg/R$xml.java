/*
 * A single int constant, 0x7f040000, with no methods or state.
 */
package com.britedor.weather.widgetbg;

public final class R$xml {
	 public final static int weather_widget = 0x7f040000;
}
