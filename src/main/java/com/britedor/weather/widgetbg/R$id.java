/*
 * Holds int identifier constants with no methods or state, and every value shares the high bits
 * 0x7f09. Unlike R$drawable, the fields are listed by name while their values are not in that
 * order. Neighbours in the file can therefore be far apart numerically, and numeric neighbours
 * usually share a name prefix. The fields are compile-time constants that callers copy in when
 * they compile, so a changed value needs those callers rebuilt.
 */
package com.britedor.weather.widgetbg;

/**
 * The class is final and has no explicit constructor, so it gets a public no-argument one. Since
 * all members are static, instances hold nothing.
 */
public final class R$id {
    /**
     * This field is listed first because upper-case letters sort before lower-case ones, yet its
     * value, 0x7f090041, lies mid-range. Position in the file says nothing about value.
     */
    public static final int MyLetterListView01 = 0x7f090041;
    public static final int add_btn = 0x7f09004e;
    public static final int alpha = 0x7f090044;
    public static final int back_btn = 0x7f09000f;
    /**
     * buttonDownloaded comes before buttonDownloading in the file, but its value 0x7f09001a is one
     * higher than buttonDownloading's 0x7f090019.
     */
    public static final int buttonDownloaded = 0x7f09001a;
    public static final int buttonDownloading = 0x7f090019;
    /**
     * By value, the calendar_almanac_ fields run from date_detail_layout at 0x7f090000, the lowest
     * value in the class, through title, year, week, month, day, time, suitable, avoid and
     * gods_directions, ending with chrono_suitable_avoids at 0x7f09000a.
     */
    public static final int calendar_almanac_chrono_suitable_avoids = 0x7f09000a;
    public static final int calendar_almanac_date_avoid = 0x7f090008;
    public static final int calendar_almanac_date_day = 0x7f090005;
    public static final int calendar_almanac_date_detail_layout = 0x7f090000;
    public static final int calendar_almanac_date_month = 0x7f090004;
    public static final int calendar_almanac_date_suitable = 0x7f090007;
    public static final int calendar_almanac_date_time = 0x7f090006;
    public static final int calendar_almanac_date_title = 0x7f090001;
    public static final int calendar_almanac_date_week = 0x7f090003;
    public static final int calendar_almanac_date_year = 0x7f090002;
    public static final int calendar_almanac_gods_directions = 0x7f090009;
    public static final int calendar_main_view_calendarview_layout = 0x7f09000b;
    public static final int calendar_main_view_fortune_telling_layout = 0x7f09000c;
    public static final int calendar_view_layout_date_choose_item_text = 0x7f090011;
    public static final int calendar_view_layout_date_choose_layout_listview = 0x7f090012;
    public static final int calendar_view_layout_gridview = 0x7f090010;
    public static final int calendar_view_layout_item_day = 0x7f090014;
    public static final int calendar_view_layout_item_lunar = 0x7f090015;
    public static final int calendar_view_layout_item_nowday_bg = 0x7f090013;
    public static final int calendar_view_layout_title = 0x7f09000e;
    public static final int calendar_view_layout_title_layout = 0x7f09000d;
    public static final int city = 0x7f090042;
    public static final int city_manger_city_liatview = 0x7f090052;
    /**
     * R$string has a field with this name at 0x7f05002b, which is distinct from 0x7f09004f here.
     * In this class, the city_manger_ fields run 0x7f09004f to 0x7f090052 in the order
     * location_city, now_location_city, location_city_checkbox, city_liatview.
     */
    public static final int city_manger_location_city = 0x7f09004f;
    public static final int city_manger_location_city_checkbox = 0x7f090051;
    public static final int city_manger_now_location_city = 0x7f090050;
    /**
     * download_add1 to download_add5 are consecutive, 0x7f09002d to 0x7f090031, but download_add6
     * jumps to 0x7f090035. Adding 5 to download_add1 gives 0x7f090032, which is download_list, not
     * download_add6.
     */
    public static final int download_add1 = 0x7f09002d;
    public static final int download_add2 = 0x7f09002e;
    public static final int download_add3 = 0x7f09002f;
    public static final int download_add4 = 0x7f090030;
    public static final int download_add5 = 0x7f090031;
    public static final int download_add6 = 0x7f090035;
    /**
     * The low 16 bits, 0x001e, match the R$string field with the same name, and
     * download_delete_task_cancel likewise matches at 0x001d. The high bits differ, 0x7f09 here
     * and 0x7f05 there, so the two numbers are never equal and cannot stand in for each other.
     */
    public static final int download_delete_task_all_choose = 0x7f09001e;
    public static final int download_delete_task_cancel = 0x7f09001d;
    public static final int download_delete_task_delete_btn = 0x7f090020;
    public static final int download_delete_task_layout = 0x7f09001c;
    public static final int download_list = 0x7f090032;
    public static final int download_list_headview_layout = 0x7f090016;
    public static final int download_list_viewpage = 0x7f09001f;
    public static final int download_list_viewpage_light = 0x7f09001b;
    public static final int download_url_text = 0x7f090034;
    public static final int downloaded_list = 0x7f090033;
    public static final int headview_back_image = 0x7f090017;
    public static final int headview_back_title = 0x7f090018;
    public static final int ic_checkbox = 0x7f090027;
    public static final int ic_state = 0x7f090022;
    /**
     * By value, the life_index_detail_ fields run relativeLayout, title, suggest, updatatime,
     * content, weather_layout, from 0x7f090078 to 0x7f09007d. This order differs from the order
     * they are listed in here.
     */
    public static final int life_index_detail_content = 0x7f09007c;
    public static final int life_index_detail_relativeLayout = 0x7f090078;
    public static final int life_index_detail_suggest = 0x7f09007a;
    public static final int life_index_detail_title = 0x7f090079;
    public static final int life_index_detail_updatatime = 0x7f09007b;
    public static final int life_index_detail_weather_layout = 0x7f09007d;
    public static final int list_view = 0x7f09003e;
    public static final int ll_item = 0x7f090043;
    public static final int locate = 0x7f090048;
    public static final int locateHint = 0x7f090049;
    public static final int name = 0x7f090045;
    public static final int noitfy_icon = 0x7f090028;
    public static final int notify_linearLayout2 = 0x7f090029;
    public static final int notify_processbar = 0x7f09002b;
    public static final int notify_state = 0x7f09002c;
    public static final int notify_text = 0x7f09002a;
    public static final int progress = 0x7f090024;
    public static final int recentHint = 0x7f090046;
    public static final int recent_city = 0x7f090047;
    public static final int recently_opened_img = 0x7f090036;
    public static final int recently_opened_text = 0x7f090037;
    public static final int search_activity_hotword_view_life_index = 0x7f090073;
    public static final int search_activity_hotword_view_life_index_layout = 0x7f090072;
    public static final int search_activity_hotword_view_life_service = 0x7f090075;
    public static final int search_activity_hotword_view_life_service_layout = 0x7f090074;
    public static final int search_result = 0x7f09003f;
    public static final int sh = 0x7f09003d;
    public static final int simple_browser_activity_browser_layout = 0x7f090038;
    public static final int size = 0x7f090025;
    public static final int state = 0x7f090026;
    public static final int thumbnail = 0x7f090021;
    public static final int title = 0x7f090023;
    public static final int tv_noresult = 0x7f090040;
    public static final int updata_btn = 0x7f09003b;
    public static final int updata_content = 0x7f09003a;
    public static final int updata_title = 0x7f090039;
    public static final int weather_city_choose_city_title = 0x7f09003c;
    public static final int weather_city_item_weather_city = 0x7f09004b;
    public static final int weather_city_item_weather_icon = 0x7f09004a;
    public static final int weather_city_item_weather_state_text = 0x7f09004c;
    public static final int weather_city_item_weather_temperature = 0x7f09004d;
    public static final int weather_life_index_item_index_img = 0x7f090053;
    public static final int weather_life_index_item_index_suggest = 0x7f090055;
    public static final int weather_life_index_item_index_title = 0x7f090054;
    public static final int weather_main_activity_content = 0x7f090056;
    public static final int weather_main_activity_control_bar = 0x7f090057;
    public static final int weather_main_activity_control_bar_calendar = 0x7f090059;
    public static final int weather_main_activity_control_bar_weather = 0x7f090058;
    public static final int weather_main_activity_guide_layout = 0x7f09005a;
    public static final int weather_main_activity_guide_layout_sec = 0x7f09005b;
    /**
     * weather_main_activity_viewpager and weather_main_activity_viewpagertab take 0x7f09007e and
     * 0x7f09007f. These are well above the other weather_main_activity_ fields, which hold
     * 0x7f090056 to 0x7f09005c, including weather_main_activity_viewpagertab_city.
     */
    public static final int weather_main_activity_viewpager = 0x7f09007e;
    public static final int weather_main_activity_viewpagertab = 0x7f09007f;
    public static final int weather_main_activity_viewpagertab_city = 0x7f09005c;
    public static final int weather_main_hour_weather_itme_temperature = 0x7f090060;
    public static final int weather_main_hour_weather_itme_time = 0x7f09005e;
    public static final int weather_main_hour_weather_itme_weather_img = 0x7f09005f;
    public static final int weather_main_hout_weather_item_layout = 0x7f09005d;
    /**
     * R$drawable has a field with this name at 0x7f020067; the class qualifier decides which
     * number a reference gets.
     */
    public static final int weather_main_view_ad_banner = 0x7f090076;
    public static final int weather_main_view_air_conditions_text = 0x7f09006f;
    public static final int weather_main_view_bg = 0x7f090062;
    public static final int weather_main_view_big_temperature = 0x7f090064;
    public static final int weather_main_view_highest_temperature = 0x7f090065;
    public static final int weather_main_view_humidity = 0x7f09006c;
    public static final int weather_main_view_life_index_detail_layout = 0x7f090077;
    public static final int weather_main_view_lowest_temperature = 0x7f090066;
    public static final int weather_main_view_now_day_info_layout = 0x7f090067;
    public static final int weather_main_view_pm25_text = 0x7f090070;
    public static final int weather_main_view_scrollview = 0x7f090061;
    /**
     * By value, the serven_day_detail fields run layout, viewpager, item_time, daytime image,
     * daytime wind power, sunrise, night image, night wind power, sunset, from 0x7f090080 to
     * 0x7f090088.
     */
    public static final int weather_main_view_serven_day_detail_item_time = 0x7f090082;
    public static final int weather_main_view_serven_day_detail_layout = 0x7f090080;
    public static final int weather_main_view_serven_day_detail_viewpager = 0x7f090081;
    public static final int weather_main_view_serven_day_detail_weather_daytime_img = 0x7f090083;
    public static final int weather_main_view_serven_day_detail_weather_daytime_wind_power = 0x7f090084;
    public static final int weather_main_view_serven_day_detail_weather_night_img = 0x7f090086;
    public static final int weather_main_view_serven_day_detail_weather_night_wind_power = 0x7f090087;
    public static final int weather_main_view_serven_day_detail_weather_sunrise = 0x7f090085;
    public static final int weather_main_view_serven_day_detail_weather_sunset = 0x7f090088;
    /**
     * This field, at 0x7f090071, sits outside the 0x7f090080 to 0x7f090088 block above and shares
     * no name prefix with it.
     */
    public static final int weather_main_view_seven_day_weather = 0x7f090071;
    public static final int weather_main_view_ultraviolet_rays = 0x7f09006e;
    public static final int weather_main_view_updata_time = 0x7f090063;
    public static final int weather_main_view_weather_arrow = 0x7f090069;
    public static final int weather_main_view_weather_baidu_dock_btn = 0x7f09006a;
    public static final int weather_main_view_weather_hour_weather_Listview = 0x7f09006b;
    public static final int weather_main_view_weather_regime = 0x7f090068;
    public static final int weather_main_view_wind_force = 0x7f09006d;
    /**
     * By value, these fields run layout, time, date, image, temperature, from 0x7f090089 to
     * 0x7f09008d. The weather_updata_ fields continue at 0x7f09008e to 0x7f090090 as title,
     * content, btn.
     */
    public static final int weather_main_weather_item_layout = 0x7f090089;
    public static final int weather_main_weather_itme_date = 0x7f09008b;
    public static final int weather_main_weather_itme_temperature = 0x7f09008d;
    public static final int weather_main_weather_itme_time = 0x7f09008a;
    public static final int weather_main_weather_itme_weather_img = 0x7f09008c;
    public static final int weather_updata_btn = 0x7f090090;
    public static final int weather_updata_content = 0x7f09008f;
    public static final int weather_updata_title = 0x7f09008e;
    /**
     * The weather_widget_ fields and widget_tiem_colon form one block from 0x7f090091 to
     * 0x7f09009c. In value order it runs time_layout, time, hour1, hour2, widget_tiem_colon,
     * minute1, minute2, date, week, weather_layout, weather_img, weather_temperature.
     */
    public static final int weather_widget_date = 0x7f090098;
    public static final int weather_widget_time = 0x7f090092;
    public static final int weather_widget_time_hour1 = 0x7f090093;
    public static final int weather_widget_time_hour2 = 0x7f090094;
    public static final int weather_widget_time_layout = 0x7f090091;
    public static final int weather_widget_time_minute1 = 0x7f090096;
    public static final int weather_widget_time_minute2 = 0x7f090097;
    public static final int weather_widget_week = 0x7f090099;
    public static final int weather_widget_weather_img = 0x7f09009b;
    public static final int weather_widget_weather_layout = 0x7f09009a;
    public static final int weather_widget_weather_temperature = 0x7f09009c;
    /**
     * This sits at 0x7f090095, between the hour and minute fields, though it is listed last.
     * R$drawable has a field with the same name at 0x7f02008a.
     */
    public static final int widget_tiem_colon = 0x7f090095;
}
