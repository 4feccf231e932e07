package com.britedor.weather.activity.choosecity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * City picker. allCityItems holds three header rows at positions 0 to 2, with keys "1", "2" and
 * "3", and the sorted database cities from position 3.
 */
public class ChooseCityActivity extends HiActivity implements
		android.widget.AbsListView.OnScrollListener {
	ChooseCityLetterListView letterView;
	HashMap letterPositions;
	String letters[];
	Handler handler;
	HideOverlayTask hideOverlayTask;
	/**
	 * scrollReady gates the scroll overlay and is cleared once a city is chosen. scrolling is set
	 * only by touch scrolling or a fling and cleared only by a letter tap.
	 */
	boolean scrollReady;
	boolean scrolling;
	TextView overlayText;
	ListView cityList;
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
		comparator = new CityComparator(this);
		scrolling = false;
	}
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(2130903053);
		cityList = (ListView) findViewById(2131296318);
		allCityItems = new ArrayList();
		hotCities = new ArrayList();
		searchResults = new ArrayList();
		recentCities = new ArrayList();
		searchList = (ListView) findViewById(2131296319);
		searchInput = (EditText) findViewById(2131296317);
		emptyView = (TextView) findViewById(2131296320);
		dbHelper = new RecentCityDatabaseHelper(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		letterView = (ChooseCityLetterListView) findViewById(2131296321);
		letterView.setOnLetterChangeListener(new LetterSelectListener(this));
		letterPositions = new HashMap();
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask(this);
		cityList.setOnItemClickListener(new CityListClickListener(this));
		// The adapter is set again below once all the lists are built.
		cityList.setAdapter(mainAdapter);
		cityList.setOnScrollListener(this);
		searchAdapter = new SearchResultAdapter(this, this, searchResults);
		searchList.setAdapter(searchAdapter);
		searchList.setOnItemClickListener(new SearchResultClickListener(this));
		scrollReady = true;
		overlayText = (TextView) LayoutInflater.from(this).inflate(
				2130903056, null);
		overlayText.setVisibility(4);
		// Wrap-content overlay of TYPE_APPLICATION, not focusable and not touchable (8 | 16), so
		// it floats over the list without taking input; the format is translucent.
		android.view.WindowManager.LayoutParams layoutparams = new android.view.WindowManager.LayoutParams(
				-2, -2, 2, 24, -3);
		WindowManager windowmanager = (WindowManager) getSystemService("window");
		// If the overlay cannot be added, the error is printed and the activity still opens.
		try {
			windowmanager.addView(overlayText, layoutparams);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		City city = new City("历史", "1");
		allCityItems.add(city);
		City city1 = new City("热门", "2");
		allCityItems.add(city1);
		City city2 = new City("全部", "3");
		allCityItems.add(city2);
		dbCities = loadAllCities();
		allCityItems.addAll(dbCities);
		City city3 = new City("上海", "2");
		hotCities.add(city3);
		City city4 = new City("北京", "2");
		hotCities.add(city4);
		City city5 = new City("广州", "2");
		hotCities.add(city5);
		City city6 = new City("深圳", "2");
		hotCities.add(city6);
		City city7 = new City("成都", "2");
		hotCities.add(city7);
		City city8 = new City("杭州", "2");
		hotCities.add(city8);
		City city9 = new City("天津", "2");
		hotCities.add(city9);
		City city10 = new City("武汉", "2");
		hotCities.add(city10);
		City city11 = new City("重庆", "2");
		hotCities.add(city11);
		City city12 = new City("沈阳", "2");
		hotCities.add(city12);
		City city13 = new City("西安", "2");
		hotCities.add(city13);
		City city14 = new City("郑州", "2");
		hotCities.add(city14);
		// Must run before the adapter is built, because the adapter keeps a reference to
		// recentCities.
		loadRecentCities();
		mainAdapter = new CityListAdapter(this, this, allCityItems, hotCities,
				recentCities);
		cityList.setAdapter(mainAdapter);
		findViewById(2131296271).setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay added in onCreate leaves with the screen.
		try {
			((WindowManager) getSystemService("window")).removeView(overlayText);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		// Shows the overlay only during a scroll the user drives, not while the list jumps after a
		// letter tap.
		if (scrolling && scrollReady) {

			String name = ((City) allCityItems.get(i)).name;
			String sb = ((City) allCityItems.get(i)).pinyin;
			// Rows 0 to 2 are headers and show their own name; other rows show the uppercased
			// first letter.
			if (i < 3) {
				overlayText.setText(name);
			} else {
				overlayText.setText(PinyinConverter.toPinyin(sb).substring(0, 1).toUpperCase());
			}
			overlayText.setVisibility(0);
			// Removing the pending hide first keeps one hide scheduled, so the overlay stays until
			// 1 s after the last scroll event.
			handler.removeCallbacks(hideOverlayTask);
			handler.postDelayed(hideOverlayTask, 1000L);
			return;
		} else {
			return;
		}
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		// Going idle does not reset the flag.
		if (i == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| i == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			scrolling = true;
		}
	}

	// Section key of a list row: the first Latin letter, or the header name for the keys "1", "2" and "3".
	static String firstLetter(String s) {
		if (s == null || s.trim().length() == 0) {
			return "#";
		} else {
			String first = s.trim().substring(0, 1);
			char c = first.charAt(0);
			boolean flag = Pattern.compile("^[A-Za-z]+$").matcher(c + "")
					.matches();
			if (flag) {
				return (new StringBuilder(String.valueOf(c))).toString()
						.toUpperCase();
			} else {
				// Compares the untrimmed string, so " 1" gives "#". Example: "beijing" gives "B".
				if (s.equals("1"))
					return "\u5386\u53F2";
				if (s.equals("2"))
					return "\u70ED\u95E8";
				if (s.equals("3")) {
					return "\u5168\u90E8";
				} else {
					return "#";
				}
			}
		}
	}

	/**
	 * Reads the four most recent names (column 1), newest first. If there are none, one default
	 * city is saved and shown, so the history row is never empty.
	 */
	private void loadRecentCities() {
		SQLiteDatabase sqlitedatabase = dbHelper.getReadableDatabase();
		Cursor cursor = sqlitedatabase
				.rawQuery(
						"select * from recentcity order by date desc limit 0, 4",
						null);
		for (; cursor.moveToNext(); recentCities.add(cursor.getString(1)))
			;
		cursor.close();
		sqlitedatabase.close();
		if (recentCities.size() == 0) {
			saveRecentCity("北京");
			recentCities.add("北京");
		}
	}

	/**
	 * Deleting any existing row before inserting keeps each name once and gives it a fresh date,
	 * which moves it to the front of the history.
	 */
	final void saveRecentCity(String s) {
		SQLiteDatabase sqlitedatabase = dbHelper.getReadableDatabase();
		Cursor cursor = sqlitedatabase.rawQuery("select * from recentcity where name = ?",
				new String[] { s });
		if (cursor.getCount() > 0) {
			sqlitedatabase.delete("recentcity", "name = ?", new String[] { s });
		}
		cursor.close();
		sqlitedatabase.execSQL("insert into recentcity(name, date) values(?, ?)",
				new Object[] { s, System.currentTimeMillis() });
		sqlitedatabase.close();
	}

	/**
	 * Rows supply name from column 1 and pinyin from column 2. If preparing the database throws
	 * IOException, the rows read so far are returned, possibly none.
	 */
	private ArrayList loadAllCities() {
		CityDatabaseHelper helper = new CityDatabaseHelper(this);
		ArrayList arrayList = new ArrayList();
		try {
			helper.prepareDatabase();
			SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
			Cursor cursor = sqlitedatabase.rawQuery("select * from city", null);
			while (true) {
				if (!cursor.moveToNext())
					break;
				City city = new City(cursor.getString(1), cursor.getString(2));
				arrayList.add(city);
			}
			cursor.close();
			sqlitedatabase.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Orders by the first pinyin letter, which the section index in CityListAdapter depends
		// on.
		Collections.sort(arrayList, comparator);
		return arrayList;
	}

	/**
	 * Appends to activity.searchResults without clearing it; the caller has to clear it first.
	 */
	static void searchCities(ChooseCityActivity activity, String value) {
		CityDatabaseHelper citydatabasehelper = new CityDatabaseHelper(activity);
		try {
			StringBuffer stringbuffer = new StringBuffer();
			char ac[] = value.toCharArray();
			// Puts % after each character. Example: "bj" becomes "b%j%", and "%b%j%" matches
			// "beijing", whose letters appear in that order with gaps.
			for (int i = 0; i < ac.length; i++) {
				char c = ac[i];
				stringbuffer.append((new StringBuilder(String.valueOf(c)))
						.append("%").toString());
			}
			citydatabasehelper.prepareDatabase();
			SQLiteDatabase sqlitedatabase = citydatabasehelper
					.getWritableDatabase();
			// A name must contain the input as one substring; a pinyin only needs its characters
			// in order.
			Cursor cursor = sqlitedatabase
					.rawQuery(
							"select * from city where name like ? or pinyin like ?",
							new String[] { "%" + value + "%",
									"%" + stringbuffer.toString() });
			Log.e("info",
					(new StringBuilder("length = ")).append(cursor.getCount())
							.toString());
			while (cursor.moveToNext()) {
				City city1 = new City(cursor.getString(1), cursor.getString(2));
				activity.searchResults.add(city1);
			}
			cursor.close();
			sqlitedatabase.close();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		Collections.sort(activity.searchResults, activity.comparator);
		MobclickAgent.onEvent(activity, "10000304");
	}

	static void selectCity(ChooseCityActivity activity, String s) {
		// Cleared first so scroll events while the activity closes do not show the overlay.
		activity.scrollReady = false;
		activity.saveRecentCity(s);
		ToastUtil.showToast(activity.getApplicationContext(),
				(new StringBuilder("\u5DF2\u6DFB\u52A0")).append(s).append(
						"\u57CE\u5E02\u5929\u6C14!").toString());
		AppPrefs.getInstance(activity).addCity(activity, s);
		activity.finish();
		MobclickAgent.onEvent(activity, "10000305");
	}

}
