/*
 * Four int constants with consecutive values, 0x7f070000 to 0x7f070003, copied into referencing
 * code at compile time.
 */
package com.britedor.weather.widgetbg;

public final class R$dimen {
	 public final static int widget_time_number_width = 0x7f070000;
     public final static int widget_time_number_colon_width = 0x7f070001;
     public final static int widget_time_number_height = 0x7f070002;
     public final static int widget_time_text_size = 0x7f070003;
}
