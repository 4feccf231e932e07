/*
 * Screen for picking a city, with a sectioned city list, a letter index bar, and a search box with
 * its own result list. onCreate loads every city from the city database sorted by pinyin initial
 * and puts three header rows in front of them. It passes those rows, a fixed hot-city list and up
 * to four recent names to CityListAdapter, which also fills letterPositions for the index bar.
 * Typing fills searchResults through searchCities. Every pick goes through selectCity, which
 * records the city as recent, adds it through AppPrefs and finishes the screen. A floating overlay
 * added to the window manager shows the current section while scrolling or jumping.
 */
package com.britedor.weather.activity.choosecity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.e.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ChooseCityActivity extends HiActivity implements
		android.widget.AbsListView.OnScrollListener {
	ChooseCityLetterListView letterView;
	/**
	 * Maps a section key to the list position where that section starts; the CityListAdapter
	 * constructor rebuilds it and the letter bar reads it.
	 */
	HashMap letterPositions;
	/**
	 * Indexed by list position: it holds the section key at the first row of each section and null
	 * at every other row.
	 */
	String letters[];
	Handler handler;
	HideOverlayTask hideOverlayTask;
	/**
	 * Gates the scroll overlay: true once onCreate has wired the views, and set false by
	 * selectCity so the overlay stops updating while the screen closes.
	 */
	boolean scrollReady;
	/**
	 * Set by the first touch scroll or fling and cleared when a letter is picked, so onScroll
	 * updates the overlay only after the user has scrolled by hand.
	 */
	boolean scrolling;
	TextView overlayText;
	ListView cityList;
	/**
	 * Rows of the main list: header entries at positions 0 to 2, then every city. The click and
	 * scroll handlers index into this list by list position.
	 */
	ArrayList allCityItems;
	ArrayList hotCities;
	ArrayList recentCities;
	EditText searchInput;
	ListView searchList;
	SearchResultAdapter searchAdapter;
	ArrayList searchResults;
	TextView emptyView;
	Comparator comparator;
	private BaseAdapter mainAdapter;
	private RecentCityDatabaseHelper dbHelper;
	private ArrayList dbCities;

	public ChooseCityActivity() {
		// Created in the constructor so it already exists when onCreate sorts the loaded cities
		// with it.
		comparator = new CityComparator(this);
		scrolling = false;
	}
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.weather_city_choose_city_activity);
		cityList = (ListView) findViewById(R.id.list_view);
		allCityItems = new ArrayList();
		hotCities = new ArrayList();
		searchResults = new ArrayList();
		recentCities = new ArrayList();
		searchList = (ListView) findViewById(R.id.search_result);
		searchInput = (EditText) findViewById(R.id.sh);
		emptyView = (TextView) findViewById(R.id.tv_noresult);
		dbHelper = new RecentCityDatabaseHelper(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		letterView = (ChooseCityLetterListView) findViewById(R.id.MyLetterListView01);
		letterView.setOnLetterChangeListener(new LetterSelectListener(this));
		letterPositions = new HashMap();
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask(this);
		cityList.setOnItemClickListener(new CityListClickListener(this));
		cityList.setAdapter(mainAdapter);
		cityList.setOnScrollListener(this);
		searchAdapter = new SearchResultAdapter(this, this, searchResults);
		searchList.setAdapter(searchAdapter);
		searchList.setOnItemClickListener(new SearchResultClickListener(this));
		scrollReady = true;
		overlayText = (TextView) LayoutInflater.from(this).inflate(
				R.layout.weather_city_choose_city_overlay, null);
		// The overlay stays invisible until a scroll or a letter pick shows it.
		overlayText.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the overlay floats over the list without taking input.
		android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// A failure to add the overlay is only logged, and the screen goes on without it.
		try {
			windowManager.addView(overlayText, layoutParams);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Header rows use the keys "1" to "3" as their pinyin; firstLetter turns these keys into
		// section names, and CityListClickListener ignores these rows.
		allCityItems.add(new City("历史", "1"));
		allCityItems.add(new City("热门", "2"));
		allCityItems.add(new City("全部", "3"));
		// Must be loaded before CityListAdapter is built, because the adapter's constructor
		// computes section positions from this list.
		dbCities = loadAllCities();
		allCityItems.addAll(dbCities);
		hotCities.add(new City("上海", "2"));
		hotCities.add(new City("北京", "2"));
		hotCities.add(new City("广州", "2"));
		hotCities.add(new City("深圳", "2"));
		hotCities.add(new City("成都", "2"));
		hotCities.add(new City("杭州", "2"));
		hotCities.add(new City("天津", "2"));
		hotCities.add(new City("武汉", "2"));
		hotCities.add(new City("重庆", "2"));
		hotCities.add(new City("沈阳", "2"));
		hotCities.add(new City("西安", "2"));
		hotCities.add(new City("郑州", "2"));
		loadRecentCities();
		// Built only after all three lists are filled, because the adapter keeps references to
		// these lists rather than copies.
		mainAdapter = new CityListAdapter(this, this, allCityItems, hotCities,
				recentCities);
		cityList.setAdapter(mainAdapter);
		findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay added in onCreate leaves with the screen.
		try {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlayText);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Shows the section of the top visible row. Removing any pending hideOverlayTask before
	 * posting it again restarts the one-second timer on each scroll event.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrolling && scrollReady) {

			String name = ((City) allCityItems.get(firstVisibleItem)).name;
			String pinyin = ((City) allCityItems.get(firstVisibleItem)).pinyin;
			// Rows 0 to 2 are headers whose pinyin fields are the keys "1" to "3", so the row's
			// name is shown instead of a letter.
			if (firstVisibleItem < 3) {
				overlayText.setText(name);
			} else {
				overlayText.setText(PinyinConverter.toPinyin(pinyin).substring(0, 1).toUpperCase());
			}
			overlayText.setVisibility(View.VISIBLE);
			handler.removeCallbacks(hideOverlayTask);
			handler.postDelayed(hideOverlayTask, 1000L);
			return;
		} else {
			return;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This only turns scrolling on; LetterSelectListener turns it off before it jumps the
		// list.
		if (scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			scrolling = true;
		}
	}

	// Section key of a list row: the first Latin letter, or the header name for the keys "1", "2" and "3".
	static String firstLetter(String pinyin) {
		// Null or blank input gives "#". For example, " beijing" is trimmed and gives "B", while
		// "12" starts with a digit but is not one of the three header keys, so it gives "#".
		if (pinyin == null || pinyin.trim().length() == 0) {
			return "#";
		} else {
			String first = pinyin.trim().substring(0, 1);
			char c = first.charAt(0);
			boolean isLatin = Pattern.compile("^[A-Za-z]+$").matcher(c + "")
					.matches();
			if (isLatin) {
				return (new StringBuilder(String.valueOf(c))).toString()
						.toUpperCase();
			} else {
				if (pinyin.equals("1"))
					return "\u5386\u53F2";
				if (pinyin.equals("2"))
					return "\u70ED\u95E8";
				if (pinyin.equals("3")) {
					return "\u5168\u90E8";
				} else {
					return "#";
				}
			}
		}
	}

	/**
	 * Reads the four most recent rows from recentcity by date, newest first, taking column 1 as
	 * the name. If there are none, it stores and shows a default city so the history grid starts
	 * with one entry.
	 */
	private void loadRecentCities() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select * from recentcity order by date desc limit 0, 4",
						null);
		// The loop body sits in the for header: each successful moveToNext adds that row's name.
		for (; cursor.moveToNext(); recentCities.add(cursor.getString(1)))
			;
		cursor.close();
		db.close();
		if (recentCities.size() == 0) {
			saveRecentCity("北京");
			recentCities.add("北京");
		}
	}

	/**
	 * Keeps one row per name: any existing row for the name is deleted and a new one is inserted
	 * with the current time, which moves a city picked again to the top of the recent list.
	 */
	final void saveRecentCity(String cityName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from recentcity where name = ?",
				new String[] { cityName });
		if (cursor.getCount() > 0) {
			db.delete("recentcity", "name = ?", new String[] { cityName });
		}
		cursor.close();
		db.execSQL("insert into recentcity(name, date) values(?, ?)",
				new Object[] { cityName, System.currentTimeMillis() });
		db.close();
	}

	/**
	 * Reads the name (column 1) and pinyin (column 2) of every city row after prepareDatabase. An
	 * IOException is logged and leaves whatever rows were read, possibly none.
	 */
	private ArrayList loadAllCities() {
		CityDatabaseHelper helper = new CityDatabaseHelper(this);
		ArrayList cities = new ArrayList();
		try {
			helper.prepareDatabase();
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from city", null);
			while (true) {
				if (!cursor.moveToNext())
					break;
				cities.add(new City(cursor.getString(1), cursor.getString(2)));
			}
			cursor.close();
			db.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Sorting runs even after a failure, so callers always get a list sorted by pinyin
		// initial, possibly empty.
		Collections.sort(cities, comparator);
		return cities;
	}

	/**
	 * Appends matches to activity.searchResults without clearing it first. A name matches if it
	 * contains the input anywhere. For pinyin, input "bj" becomes the pattern "%b%j%", which
	 * matches "beijing" because the typed characters appear in order with anything between them.
	 */
	static void searchCities(ChooseCityActivity activity, String value) {
		CityDatabaseHelper helper = new CityDatabaseHelper(activity);
		try {
			StringBuffer pinyinPattern = new StringBuffer();
			char chars[] = value.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				pinyinPattern.append((new StringBuilder(String.valueOf(c)))
						.append("%").toString());
			}
			helper.prepareDatabase();
			SQLiteDatabase db = helper
					.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"select * from city where name like ? or pinyin like ?",
							new String[] { "%" + value + "%",
									"%" + pinyinPattern.toString() });
			Log.e("info",
					(new StringBuilder("length = ")).append(cursor.getCount())
							.toString());
			while (cursor.moveToNext()) {
				activity.searchResults.add(new City(cursor.getString(1), cursor.getString(2)));
			}
			cursor.close();
			db.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Results are ordered by pinyin initial only, the same as the main list.
		Collections.sort(activity.searchResults, activity.comparator);
		MobclickAgent.onEvent(activity, "10000304");
	}

	/**
	 * Common end point of every city pick: it stops overlay updates, records the name as recent,
	 * shows a toast naming the city, adds the city through AppPrefs and finishes the screen.
	 */
	static void selectCity(ChooseCityActivity activity, String cityName) {
		activity.scrollReady = false;
		activity.saveRecentCity(cityName);
		ToastUtil.showToast(activity.getApplicationContext(),
				(new StringBuilder("\u5DF2\u6DFB\u52A0")).append(cityName).append(
						"\u57CE\u5E02\u5929\u6C14!").toString());
		AppPrefs.getInstance(activity).addCity(activity, cityName);
		activity.finish();
		MobclickAgent.onEvent(activity, "10000305");
	}

}
