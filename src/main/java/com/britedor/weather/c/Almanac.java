/*
 * Holds one day's almanac data and turns two of its lists into Android views. parseLuckyGods and
 * parseAdvice fill luckyGods and advice from JSON arrays. createLuckyGodView and
 * createAdviceLayout then read those lists, so each create method needs its matching parse call,
 * or a direct assignment of the list, first. The lists are raw and hold LuckyGod and AlmanacItem
 * objects, which the create methods cast back; any other element type throws ClassCastException.
 * Because the class is Serializable, an instance can be stored whole together with its lists.
 */
package com.britedor.weather.c;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黄历数据
 */
public final class Almanac implements Serializable {
	public String solarDate; // 阳历日期
	public String lunarDate; // 阴历日期
	/**
	 * Raw list of LuckyGod objects; it stays null until parseLuckyGods runs, and
	 * createLuckyGodView throws on a null list.
	 */
	public List luckyGods; // 吉神方向
	public String yi; // 宜
	public String ji; // 忌
	public List advice; // 黄历建议
	public String conflict; // 冲突
	public String fortune; // 运势

	/**
	 * 吉神方向
	 */
	public TextView createLuckyGodView(Context ctx) {
		TextView textView = new TextView(ctx);
		textView.setTextColor(Color.parseColor("#ffa3a3a3"));
		textView.setTextSize(13);

		StringBuffer buffer = new StringBuffer();
		for (Object object : luckyGods) {
			LuckyGod god = (LuckyGod) object;
			// Each entry becomes god, the "一" character, direction and three spaces, so entries
			// A/East and B/West give "A一East   B一West   " with trailing spaces.
			buffer.append(god.god + "一" + god.direction + "   ");
		}
		textView.setText(buffer.toString());

		return textView;
	}

	/**
	 * 解析吉神方向
	 */
	public void parseLuckyGods(JSONArray jsonArray) throws JSONException {
		// Built in a local list and assigned only after the loop, so a JSONException from a
		// missing God or Direction key leaves the previous luckyGods untouched.
		List gods = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			LuckyGod god = new LuckyGod();
			final JSONObject godObject = jsonArray.getJSONObject(i);
			god.god = godObject.getString("God");
			god.direction = godObject.getString("Direction");
			gods.add(god);
		}
		luckyGods = gods;
	}

	/**
	 * 黄历建议
	 */
	public LinearLayout createAdviceLayout(Context ctx) {
		// A LinearLayout is horizontal by default, so the per-item columns sit side by side in one
		// row.
		LinearLayout layout = new LinearLayout(ctx);
		for (Object object : advice) {
			final AlmanacItem item = (AlmanacItem) object;

			// 当前时辰高亮显示
			int textColor = Color.parseColor("#ffa3a3a3");
			if (item.isNowChrono) {
				textColor = Color.parseColor("#fff4b438");
			}

			// Each column stacks the chrono label, a "|" separator and the advice text, all in the
			// colour chosen above.
			final LinearLayout column = new LinearLayout(ctx);
			column.setOrientation(LinearLayout.VERTICAL);
			column.setGravity(Gravity.CENTER);

			final TextView tvLabel = new TextView(ctx);
			tvLabel.setTextColor(textColor);
			tvLabel.setTextSize(12);
			tvLabel.setText(item.chrono);

			final TextView tvSeparate = new TextView(ctx);
			tvSeparate.setTextColor(textColor);
			tvSeparate.setTextSize(12);
			tvSeparate.setText("|");

			final TextView tvText = new TextView(ctx);
			tvText.setTextColor(textColor);
			tvText.setTextSize(12);
			tvText.setText(item.text);

			final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			column.addView(tvLabel, textParams);
			column.addView(tvSeparate, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			column.addView(tvText, textParams);

			final LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every column has FILL_PARENT width and weight 1, so the row splits its width evenly;
			// for example, four items each get a quarter.
			columnParams.weight = 1;
			layout.addView(column, columnParams);
		}
		return layout;
	}

	public void parseAdvice(JSONArray jsonArray) throws JSONException {
		// As in parseLuckyGods, advice is replaced only when every item has SuitableAvoid,
		// IsNowChrono and Chrono; getString and getBoolean throw otherwise.
		List items = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			AlmanacItem item = new AlmanacItem();
			final JSONObject itemObject = jsonArray.getJSONObject(i);
			item.text = itemObject.getString("SuitableAvoid");
			item.isNowChrono = itemObject.getBoolean("IsNowChrono");
			item.chrono = itemObject.getString("Chrono");
			items.add(item);
		}
		advice = items;
	}
}
