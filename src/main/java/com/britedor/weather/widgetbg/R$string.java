/*
 * Holds int identifier constants whose values share the high bits 0x7f05 and span 0x7f050000 to
 * 0x7f050059. The fields are grouped by name rather than by value, so related fields sit together
 * in value only within the groups traced below. As compile-time constants, the values are copied
 * into callers when those callers compile.
 */
package com.britedor.weather.widgetbg;

/**
 * The class is final and has no explicit constructor, so it gets a public no-argument one.
 * Instances carry nothing, since all members are static.
 */
public final class R$string {
	/**
	 * By value, the air_quality_ fields run good, fine, mild_contamination, moderately_polluted,
	 * heavily_polluted, from 0x7f05002e to 0x7f050032. This is a different order from the listing
	 * here.
	 */
	public static final int air_quality_fine = 0x7f05002f;
	public static final int air_quality_good = 0x7f05002e;
	public static final int air_quality_heavily_polluted = 0x7f050032;
	public static final int air_quality_mild_contamination = 0x7f050030;
	public static final int air_quality_moderately_polluted = 0x7f050031;
	public static final int app_name = 0x7f050029;
	public static final int app_britedor_id = 0x7f050000;
	public static final int city_manger_add_more_city = 0x7f05002c;
	/**
	 * The city_manger_ fields take 0x7f05002a to 0x7f05002d in the order title, location_city,
	 * add_more_city, location_city_auto_location. The R$id field named city_manger_location_city
	 * holds 0x7f09004f instead.
	 */
	public static final int city_manger_location_city = 0x7f05002b;
	public static final int city_manger_location_city_auto_location = 0x7f05002d;
	public static final int city_manger_title = 0x7f05002a;
	public static final int download_cancel = 0x7f05000e;
	public static final int download_click_notify = 0x7f050011;
	public static final int download_continue = 0x7f05000f;
	public static final int download_delete_task = 0x7f050016;
	/**
	 * This field shares its low 16 bits, 0x001e, with the R$id field of the same name, as
	 * download_delete_task_cancel does at 0x001d. The differing high bits keep the pairs unequal.
	 */
	public static final int download_delete_task_all_choose = 0x7f05001e;
	public static final int download_delete_task_cancel = 0x7f05001d;
	public static final int download_delete_task_delete = 0x7f05001f;
	public static final int download_delete_task_file = 0x7f050017;
	public static final int download_deleted_task_file_ok = 0x7f050019;
	public static final int download_deleted_task_ok = 0x7f050018;
	public static final int download_downloaded = 0x7f050007;
	public static final int download_downloading = 0x7f050005;
	public static final int download_failed = 0x7f05000b;
	public static final int download_file = 0x7f05001a;
	public static final int download_file_not_exist = 0x7f05001c;
	public static final int download_finished = 0x7f05000c;
	public static final int download_finishing = 0x7f050006;
	public static final int download_initial = 0x7f050008;
	public static final int download_install = 0x7f050004;
	public static final int download_installed = 0x7f05000d;
	public static final int download_invalid_url = 0x7f050014;
	public static final int download_list_action = 0x7f050028;
	public static final int download_manager = 0x7f050003;
	public static final int download_notification = 0x7f050010;
	public static final int download_paused = 0x7f05000a;
	public static final int download_speed = 0x7f05001b;
	public static final int download_stopped = 0x7f050009;
	/**
	 * download_task1 to download_task5 are consecutive, 0x7f050020 to 0x7f050024, so
	 * download_task1 + 3 = 0x7f050023 = download_task4. The other download_ fields are scattered
	 * between 0x7f050003 and 0x7f050028, with no order that arithmetic can use.
	 */
	public static final int download_task1 = 0x7f050020;
	public static final int download_task2 = 0x7f050021;
	public static final int download_task3 = 0x7f050022;
	public static final int download_task4 = 0x7f050023;
	public static final int download_task5 = 0x7f050024;
	public static final int download_task_added = 0x7f050013;
	public static final int downloaded_installed = 0x7f050015;
	public static final int downloading_msg = 0x7f050012;
	/**
	 * This field holds the highest value in the class, 0x7f050059.
	 */
	public static final int exit_app_tip = 0x7f050059;
	public static final int go_to_downloaded_list = 0x7f050025;
	public static final int go_to_downloading_list = 0x7f050026;
	public static final int hint_url_download = 0x7f050027;
	/**
	 * By value, the life index fields run unknow, morning_exercise, dress, degree_of_comfort,
	 * influenza, tour, vehicle_cleaning, suncure, angle, make_up, sports, umbrella, appointment,
	 * from 0x7f05004c to 0x7f050058. The R$drawable fields with matching names follow name order,
	 * so no fixed offset maps one set onto the other.
	 */
	public static final int life_index_angle = 0x7f050054;
	public static final int life_index_appointment = 0x7f050058;
	public static final int life_index_degree_of_comfort = 0x7f05004f;
	public static final int life_index_dress = 0x7f05004e;
	public static final int life_index_influenza = 0x7f050050;
	public static final int life_index_make_up = 0x7f050055;
	public static final int life_index_morning_exercise = 0x7f05004d;
	public static final int life_index_sports = 0x7f050056;
	public static final int life_index_suncure = 0x7f050053;
	public static final int life_index_tour = 0x7f050051;
	public static final int life_index_umbrella = 0x7f050057;
	public static final int life_index_unknow = 0x7f05004c;
	public static final int life_index_vehicle_cleaning = 0x7f050052;
	public static final int request_key = 0x7f050002;
	public static final int search_activity_hotword_view_life_index = 0x7f05004b;
	public static final int search_activity_hotword_view_life_service = 0x7f05004a;
	public static final int umeng_appkey = 0x7f050001;
	/**
	 * By value, weather_unkonw comes first at 0x7f050033. It is followed by sunny, cloudy, shower,
	 * thundershower, thundershower_and_hail, sleet and sprinkle. Next come light_to_moderate_rain,
	 * moderate_rain, heavy_rain, torrential_rain, downpour, moderate_to_heavy_rain, big_storm,
	 * heavy_rain_to_heavy_rain, snow_shower, scouther, fog, sand_storm, fly_ash and blowing_sand.
	 * overcast_sky ends the run at 0x7f050049.
	 */
	public static final int weather_big_storm = 0x7f050041;
	public static final int weather_blowing_sand = 0x7f050048;
	public static final int weather_cloudy = 0x7f050035;
	public static final int weather_downpour = 0x7f05003f;
	public static final int weather_fly_ash = 0x7f050047;
	public static final int weather_fog = 0x7f050045;
	public static final int weather_heavy_rain = 0x7f05003d;
	public static final int weather_heavy_rain_to_heavy_rain = 0x7f050042;
	public static final int weather_light_to_moderate_rain = 0x7f05003b;
	public static final int weather_moderate_rain = 0x7f05003c;
	public static final int weather_moderate_to_heavy_rain = 0x7f050040;
	public static final int weather_overcast_sky = 0x7f050049;
	public static final int weather_sand_storm = 0x7f050046;
	public static final int weather_scouther = 0x7f050044;
	public static final int weather_shower = 0x7f050036;
	public static final int weather_sleet = 0x7f050039;
	public static final int weather_snow_shower = 0x7f050043;
	public static final int weather_sprinkle = 0x7f05003a;
	public static final int weather_sunny = 0x7f050034;
	public static final int weather_thundershower = 0x7f050037;
	public static final int weather_thundershower_and_hail = 0x7f050038;
	public static final int weather_torrential_rain = 0x7f05003e;
	public static final int weather_unkonw = 0x7f050033;
}
