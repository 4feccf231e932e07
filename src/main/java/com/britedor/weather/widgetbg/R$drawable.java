/*
 * Maps names to int identifier constants and has no methods or state, so callers only read its
 * fields. Every value shares the high bits 0x7f02. The fields appear in name order, and each value
 * is one larger than the field above, from 0x7f020000 to 0x7f02008a. Each field is a compile-time
 * constant, so code that names one gets the number copied in when it compiles. If a value here
 * changes, those callers must be rebuilt.
 */
package com.britedor.weather.widgetbg;

/**
 * Being final, the class cannot be subclassed. With no explicit constructor it gets a public
 * no-argument one, but instances carry nothing because every member is static.
 */
public final class R$drawable {
    /**
     * This is the first of several three-field groups in which a base name is followed by _normal
     * and _pressed variants holding the next two values. Each of the three is a separate number,
     * and reading one does not give the others.
     */
    public static final int baidu_dock_btn = 0x7f020000;
    public static final int baidu_dock_btn_normal = 0x7f020001;
    public static final int baidu_dock_btn_pressed = 0x7f020002;
    /**
     * Values follow the text order of the suffixes, not their numeric order. So calendar_almanac1
     * is 0x7f020003, calendar_almanac10 is 0x7f020004 and calendar_almanac2 is 0x7f020005. Adding
     * a suffix number to calendar_almanac1 does not land on the field with that suffix.
     */
    public static final int calendar_almanac1 = 0x7f020003;
    public static final int calendar_almanac10 = 0x7f020004;
    public static final int calendar_almanac2 = 0x7f020005;
    public static final int calendar_almanac20 = 0x7f020006;
    public static final int calendar_almanac3 = 0x7f020007;
    public static final int calendar_almanac30 = 0x7f020008;
    public static final int calendar_almanac4 = 0x7f020009;
    public static final int calendar_almanac5 = 0x7f02000a;
    public static final int calendar_almanac6 = 0x7f02000b;
    public static final int calendar_almanac7 = 0x7f02000c;
    public static final int calendar_almanac8 = 0x7f02000d;
    public static final int calendar_almanac9 = 0x7f02000e;
    public static final int calendar_almanacchu = 0x7f02000f;
    public static final int calendar_almanacyue = 0x7f020010;
    public static final int calendar_almanca_activity_bg = 0x7f020011;
    public static final int calendar_main_view_unnetwork = 0x7f020012;
    public static final int calendar_view_layout_date_choose_layout_bg = 0x7f020013;
    /**
     * R$id has a field with this exact name and value 0x7f090013. The two numbers are unrelated,
     * so a reference must name the intended class.
     */
    public static final int calendar_view_layout_item_nowday_bg = 0x7f020014;
    public static final int checkbox_selector = 0x7f020015;
    public static final int city_manger_det_btn = 0x7f020016;
    public static final int city_manger_det_btn_normal = 0x7f020017;
    public static final int city_manger_det_btn_pressed = 0x7f020018;
    public static final int common_add_btn = 0x7f020019;
    public static final int common_add_btn_normal = 0x7f02001a;
    public static final int common_add_btn_pressed = 0x7f02001b;
    public static final int common_back_btn = 0x7f02001c;
    public static final int common_back_btn_normal = 0x7f02001d;
    public static final int common_back_btn_pressed = 0x7f02001e;
    /**
     * Here the variants are _checked and _uncheck instead of _normal and _pressed, again as three
     * consecutive values, 0x7f02001f to 0x7f020021.
     */
    public static final int common_checkbox = 0x7f02001f;
    public static final int common_checkbox_checked = 0x7f020020;
    public static final int common_checkbox_uncheck = 0x7f020021;
    public static final int common_loading_image_bg = 0x7f020022;
    public static final int down_arrow = 0x7f020023;
    public static final int download_ic_download_ing = 0x7f020024;
    public static final int download_ic_download_pause = 0x7f020025;
    public static final int download_ic_new = 0x7f020026;
    /**
     * Each tab group has a base name plus _bg and _selected variants: the left group takes
     * 0x7f020027 to 0x7f020029 and the right group 0x7f02002b to 0x7f02002d. download_progressbar
     * falls between them at 0x7f02002a only because of name order.
     */
    public static final int download_left_tab = 0x7f020027;
    public static final int download_left_tab_bg = 0x7f020028;
    public static final int download_left_tab_selected = 0x7f020029;
    public static final int download_progressbar = 0x7f02002a;
    public static final int download_right_tab = 0x7f02002b;
    public static final int download_right_tab_bg = 0x7f02002c;
    public static final int download_right_tab_selected = 0x7f02002d;
    public static final int ic_launcher = 0x7f02002e;
    public static final int ic_weather_wet = 0x7f02002f;
    public static final int ic_weather_wind = 0x7f020030;
    public static final int ic_weatherultraviolet_rays = 0x7f020031;
    public static final int item_selector = 0x7f020032;
    /**
     * From here to life_index_vehicle_cleaning_bg, each name is paired with a _bg twin at the next
     * value. For example, life_index_dress is 0x7f02003a and life_index_dress_bg is 0x7f02003b.
     * The R$string fields with the same names carry unrelated numbers, such as 0x7f05004e for
     * life_index_dress.
     */
    public static final int life_index_angle = 0x7f020033;
    public static final int life_index_angle_bg = 0x7f020034;
    public static final int life_index_appointment = 0x7f020035;
    public static final int life_index_appointment_bg = 0x7f020036;
    public static final int life_index_degree_of_comfort = 0x7f020037;
    public static final int life_index_degree_of_comfort_bg = 0x7f020038;
    public static final int life_index_detail_weather_bg = 0x7f020039;
    public static final int life_index_dress = 0x7f02003a;
    public static final int life_index_dress_bg = 0x7f02003b;
    public static final int life_index_influenza = 0x7f02003c;
    public static final int life_index_influenza_bg = 0x7f02003d;
    public static final int life_index_make_up = 0x7f02003e;
    public static final int life_index_make_up_bg = 0x7f02003f;
    public static final int life_index_morning_exercise = 0x7f020040;
    public static final int life_index_morning_exercise_bg = 0x7f020041;
    public static final int life_index_sports = 0x7f020042;
    public static final int life_index_sports_bg = 0x7f020043;
    public static final int life_index_suncure = 0x7f020044;
    public static final int life_index_suncure_bg = 0x7f020045;
    public static final int life_index_tour = 0x7f020046;
    public static final int life_index_tour_bg = 0x7f020047;
    public static final int life_index_umbrella = 0x7f020048;
    public static final int life_index_umbrella_bg = 0x7f020049;
    public static final int life_index_vehicle_cleaning = 0x7f02004a;
    public static final int life_index_vehicle_cleaning_bg = 0x7f02004b;
    public static final int main_activity_calendar_btn = 0x7f02004c;
    public static final int main_activity_calendar_btn_normal = 0x7f02004d;
    public static final int main_activity_calendar_btn_pressed = 0x7f02004e;
    public static final int main_activity_weather_btn = 0x7f02004f;
    public static final int main_activity_weather_btn_normal = 0x7f020050;
    public static final int main_activity_weather_btn_pressed = 0x7f020051;
    public static final int simple_browser_back_btn = 0x7f020052;
    public static final int simple_browser_back_btn_normal = 0x7f020053;
    public static final int simple_browser_back_btn_pressed = 0x7f020054;
    public static final int text_selector = 0x7f020055;
    public static final int up_arrow = 0x7f020056;
    public static final int updata_activity_bg = 0x7f020057;
    public static final int updata_activity_btn_bg = 0x7f020058;
    /**
     * The weather_ names run in name order, not in any order of conditions, and only some have a
     * _bg twin, such as weather_sunny_bg at 0x7f02007a. R$string fields with the same names use
     * different numbers: weather_sunny is 0x7f050034 there but 0x7f020079 here. One cannot be
     * computed from the other.
     */
    public static final int weather_big_storm = 0x7f020059;
    public static final int weather_blowing_sand = 0x7f02005a;
    public static final int weather_blowing_sand_bg = 0x7f02005b;
    public static final int weather_city_item_btn = 0x7f02005c;
    public static final int weather_cloudy = 0x7f02005d;
    public static final int weather_downpour = 0x7f02005e;
    public static final int weather_fly_ash = 0x7f02005f;
    public static final int weather_fog = 0x7f020060;
    public static final int weather_heavy_rain = 0x7f020061;
    public static final int weather_heavy_rain_to_heavy_rain = 0x7f020062;
    public static final int weather_ico_check_off = 0x7f020063;
    public static final int weather_ico_check_on = 0x7f020064;
    public static final int weather_light_to_moderate_rain = 0x7f020065;
    public static final int weather_main_activity_guide_bg = 0x7f020066;
    /**
     * R$id also has a field named weather_main_view_ad_banner, with value 0x7f090076, which is
     * distinct from this one.
     */
    public static final int weather_main_view_ad_banner = 0x7f020067;
    public static final int weather_main_view_serven_day_detail_activity_bg1 = 0x7f020068;
    public static final int weather_main_view_serven_day_detail_activity_bg2 = 0x7f020069;
    public static final int weather_main_view_weather_hour_weather_bg = 0x7f02006a;
    public static final int weather_moderate_rain = 0x7f02006b;
    public static final int weather_moderate_to_heavy_rain = 0x7f02006c;
    public static final int weather_overcast_sky = 0x7f02006d;
    public static final int weather_overcast_sky_bg = 0x7f02006e;
    public static final int weather_point_black = 0x7f02006f;
    public static final int weather_point_light = 0x7f020070;
    public static final int weather_rain_bg = 0x7f020071;
    public static final int weather_sand_storm = 0x7f020072;
    public static final int weather_scouther = 0x7f020073;
    public static final int weather_shower = 0x7f020074;
    public static final int weather_sleet = 0x7f020075;
    public static final int weather_snow_bg = 0x7f020076;
    public static final int weather_snow_shower = 0x7f020077;
    public static final int weather_sprinkle = 0x7f020078;
    public static final int weather_sunny = 0x7f020079;
    public static final int weather_sunny_bg = 0x7f02007a;
    public static final int weather_thundershower = 0x7f02007b;
    public static final int weather_thundershower_and_hail = 0x7f02007c;
    public static final int weather_torrential_rain = 0x7f02007d;
    public static final int weather_unkonw = 0x7f02007e;
    public static final int weather_unkonw_bg = 0x7f02007f;
    /**
     * widget_tiem_0 to widget_tiem_9 hold consecutive values, 0x7f020080 to 0x7f020089. So
     * widget_tiem_0 plus a digit d equals the field for d; for example, 0x7f020080 + 7 =
     * 0x7f020087, which is widget_tiem_7. This holds only while the ten fields stay consecutive
     * and in digit order.
     */
    public static final int widget_tiem_0 = 0x7f020080;
    public static final int widget_tiem_1 = 0x7f020081;
    public static final int widget_tiem_2 = 0x7f020082;
    public static final int widget_tiem_3 = 0x7f020083;
    public static final int widget_tiem_4 = 0x7f020084;
    public static final int widget_tiem_5 = 0x7f020085;
    public static final int widget_tiem_6 = 0x7f020086;
    public static final int widget_tiem_7 = 0x7f020087;
    public static final int widget_tiem_8 = 0x7f020088;
    public static final int widget_tiem_9 = 0x7f020089;
    /**
     * This is the highest value in the class. R$id has a field with the same name and value
     * 0x7f090095, which differs from this one.
     */
    public static final int widget_tiem_colon = 0x7f02008a;
}
