/*
 * Holds int identifier constants whose values share the high bits 0x7f03. They are listed in name
 * order, with values rising by one per field from 0x7f030000 to 0x7f030020. The fields are
 * compile-time constants, so callers carry copies of the numbers and must be rebuilt if one
 * changes.
 */
package com.britedor.weather.widgetbg;

/**
 * The class is final and has no explicit constructor, so it gets a public no-argument one. Its
 * instances hold nothing because every member is static.
 */
public final class R$layout {
   public static final int calendar_almanac_activity = 0x7f030000;
   public static final int calendar_main_view_layout = 0x7f030001;
   /**
    * calendar_view_layout and its suffixed variants sit at 0x7f030002 to 0x7f030005. A name that
    * extends another is a separate constant, not derived from it.
    */
   public static final int calendar_view_layout = 0x7f030002;
   public static final int calendar_view_layout_date_choose_item = 0x7f030003;
   public static final int calendar_view_layout_date_choose_layout = 0x7f030004;
   public static final int calendar_view_layout_item = 0x7f030005;
   public static final int download_list_activity = 0x7f030006;
   public static final int download_list_item = 0x7f030007;
   public static final int download_notify = 0x7f030008;
   public static final int download_test_activity = 0x7f030009;
   public static final int search_activity_hotword_layout_recently_opened_item = 0x7f03000a;
   public static final int simple_browser_activity = 0x7f03000b;
   public static final int updata_activity = 0x7f03000c;
   /**
    * The weather_city_choose_city_ fields take six consecutive values, 0x7f03000d to 0x7f030012,
    * in the order listed.
    */
   public static final int weather_city_choose_city_activity = 0x7f03000d;
   public static final int weather_city_choose_city_item = 0x7f03000e;
   public static final int weather_city_choose_city_listview_item = 0x7f03000f;
   public static final int weather_city_choose_city_overlay = 0x7f030010;
   public static final int weather_city_choose_city_recent_city = 0x7f030011;
   public static final int weather_city_choose_city_total_item = 0x7f030012;
   public static final int weather_city_item_layout = 0x7f030013;
   public static final int weather_city_manger_activity = 0x7f030014;
   public static final int weather_life_index_item = 0x7f030015;
   public static final int weather_main_activity = 0x7f030016;
   public static final int weather_main_activity_tab_layout = 0x7f030017;
   public static final int weather_main_hour_weather_item = 0x7f030018;
   public static final int weather_main_view_layout = 0x7f030019;
   public static final int weather_main_view_life_index_detail_activity = 0x7f03001a;
   public static final int weather_main_view_pager = 0x7f03001b;
   public static final int weather_main_view_serven_day_detail_activity = 0x7f03001c;
   public static final int weather_main_view_serven_day_item_layout = 0x7f03001d;
   public static final int weather_main_weather_item = 0x7f03001e;
   public static final int weather_updata_activity = 0x7f03001f;
   /**
    * This is the highest value, 0x7f030020, which is 32 above calendar_almanac_activity and
    * matches its 33rd place in the list.
    */
   public static final int weather_widget_view = 0x7f030020;
}
