/*
 * Holds two int constants whose values differ only in the last bit.
 */
package com.britedor.weather.widgetbg;

public final class R$color {
    public static final int listview_odd_bg = 0x7f060000;
    public static final int listview_even_bg = 0x7f060001;
  }
