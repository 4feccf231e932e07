/*
 * Builds one city's weather card. The constructor inflates the layout, binds its views and
 * adapters, wires the click and scroll listeners, loads cached weather and schedules a handler
 * check four seconds later. showWeather fills every view from a WeatherCache, or from the local
 * store when given null, and falls back to "?" placeholders when no data exists. The
 * package-private fields are shared with the listener classes and WeatherMessageCallback, which
 * read adapters, lists and visibility directly. A broadcast receiver is registered only while the
 * view is attached to a window.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.activity.citymanger.HorizontalListView;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.WeatherResources;
import com.britedor.weather.viewpage.ViewPagerTab;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 城市天气
 *
 */
public final class WeatherCardView extends LinearLayout {
    private int pendingCount = 0;
    private ObservableScrollView scrollView;

    // 最下方背景布局
    LinearLayout backgroundLayout;
    // 天气更新时间
    TextView updateTimeText;
    // 天气数字图标的容器
    LinearLayout iconContainer;
    // 最大温度
    private TextView maxTempText;
    // 最小温度
    private TextView minTempText;
    // 天气概况：晴
    private TextView weatherText;
    // 未来七天天气的容器
    private HorizontalListView forecastList;
    /**
     * LifeIndexClickListener reads this adapter's items to pass the whole forecast to the
     * life-index detail screen.
     */
    ForecastAdapter forecastAdapter;
    // 未来24小时天气的展开收起按钮
    private LinearLayout listToggleLayout;
    // 未来24小时天气收起展开按钮的左边视图
    ImageView toggleIcon;// 指向上的图标
    // 未来24小时天气收起展开按钮的右边视图
    ImageView collapsedIcon;// 指向下的图标
    private HourlyForecastAdapter hourlyAdapter;// 24小时列表适配器
    /**
     * Its visibility is the expanded or collapsed state. ToggleClickListener flips it and
     * isHourlyListVisible reads it.
     */
    HorizontalListView hourlyList;
    LifeIndexAdapter lifeIndexAdapter;
    private LinearLayout lifeIndexContainer;// 指数列表的容器
    private GridView lifeIndexGrid;
    private LifeIndexAdapter2 linkAdapter;// 联运地址列表的适配器
    /**
     * Replaced in showWeather by the trimmed list handed to linkAdapter, so LinkItemClickListener
     * can index it by grid position.
     */
    List linkList;
    //联运地址的列表

    WeatherCache cityWeather;
    private ImageView downloadIcon;// 热门游戏
    private LinearLayout linkContainer;// 联运列表的容器
    private GridView linkGrid;
    /**
     * Key used both for the local store query and for the refresh requests made by
     * WeatherMessageCallback.
     */
    String cityId;

    // 湿度
    private TextView humidityText;
    // 风力
    private TextView windPowerText;
    // 紫外线
    private TextView uvText;
    // 空气质量
    private TextView airQualityText;
    // PM2.5
    private TextView pm25Text;
    /**
     * Non-null exactly while a registration is held. The null checks in the attach and detach
     * hooks keep it to one registration per attachment.
     */
    private CityWeatherReceiver receiver;

    /**
     * Created on the thread that builds the view and handled by WeatherMessageCallback. Message
     * 110 is the retry check scheduled at the end of the constructor.
     */
    Handler handler = new Handler(new WeatherMessageCallback(this));

    public WeatherCardView(Context context, String cityId, ViewPagerTab viewPagerTab) {
        super(context);
        this.cityId = cityId;
        this.viewPagerTab = viewPagerTab;
        // Every findViewById below searches inside this inflated layout, so it must be added
        // first.
        addView(inflate(getContext(), R.layout.weather_card_view, null), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));//通过inflate()加载"layout/weather_card_view.xml"-layout,然后将该view挂到本容器中

        scrollView = (ObservableScrollView) findViewById(R.id.shildview_scrollview);
        backgroundLayout = (LinearLayout) findViewById(R.id.weather_background);// 整个天气的主要部分的布局
        updateTimeText = (TextView) findViewById(R.id.weather_update_time);// 天气更新时间
        iconContainer = (LinearLayout) findViewById(R.id.weather_icon_container);// 天气数字图标的容器
        maxTempText = (TextView) findViewById(R.id.temperature_highest);// 最高气温
        minTempText = (TextView) findViewById(R.id.temperature_lowest);// 最低气温
        weatherText = (TextView) findViewById(R.id.weather);// 天气概况
        listToggleLayout = (LinearLayout) findViewById(R.id.weather_toggle);// 点击展开和收起未来24小时
        humidityText = (TextView) findViewById(R.id.wind_direction);// 湿度
        windPowerText = (TextView) findViewById(R.id.wind_power);// 风力
        uvText = (TextView) findViewById(R.id.air_quality);// 紫外线
        airQualityText = (TextView) findViewById(R.id.comfort);// 空气质量
        pm25Text = (TextView) findViewById(R.id.humidity);// PM2.5
        forecastList = (HorizontalListView) findViewById(R.id.forecast_list);// 未来七天天气容器
        forecastAdapter = new ForecastAdapter(getContext());// 未来七天天气adapter
        forecastList.bindAdapter(forecastAdapter);// 接着由HorizontalListView设定该容器类的adapter
        hourlyList = (HorizontalListView) findViewById(R.id.weather_index_list);// 未来24小时天气列表
        toggleIcon = (ImageView) findViewById(R.id.weather_toggle_icon_up);// 展开收起按钮向上图标
        hourlyAdapter = new HourlyForecastAdapter(getContext());
        hourlyList.bindAdapter(hourlyAdapter);
        collapsedIcon = (ImageView) findViewById(R.id.weather_toggle_icon_down);// 展开收起按钮向下图标
        lifeIndexContainer = (LinearLayout) findViewById(R.id.life_index_container);// 生活指数父容器
        lifeIndexGrid = (GridView) findViewById(R.id.life_index_grid_view); // 生活指数具体内容的容器
        lifeIndexAdapter = new LifeIndexAdapter(getContext());// 生活指数适配器
        lifeIndexGrid.setAdapter(lifeIndexAdapter);
        // Each listener holds this view and reads its package-private fields on click. Those
        // fields are all assigned before the constructor returns.
        lifeIndexGrid.setOnItemClickListener(new LifeIndexClickListener(this));
        linkContainer = (LinearLayout) findViewById(R.id.hot_game_container);// 联运容器
        linkGrid = (GridView) findViewById(R.id.hot_game_grid_view);
        linkAdapter = new LifeIndexAdapter2(getContext());// 联运list适配器
        linkGrid.setAdapter(linkAdapter);
        linkGrid.setOnItemClickListener(new LinkItemClickListener(this));
        downloadIcon = (ImageView) findViewById(R.id.hot_game_button);// 游戏下载-图片
        downloadIcon.setOnClickListener(new DownloadClickListener(this));
        listToggleLayout.setOnClickListener(new ToggleClickListener(this));
        forecastList.setOnItemClickListener(new SevenDayItemClickListener
                (this));// 点击查看七天天气详情
        collapsedIcon.setOnClickListener(new ForecastLinkClickListener(this));
        scrollView.setScrollListener(new ScrollThresholdListener(this));
        // Shows cached weather, or shows placeholders and tags the icon container with "?" when
        // the store has nothing for cityId.
        loadWeather();
        // Starts the retry loop: after 4000 ms WeatherMessageCallback checks for the "?" tag and
        // asks for a refresh while it remains.
        handler.sendEmptyMessageDelayed(110, 4000L);
    }

    /**
     * 打开连接
     *
     * @param url
     */
    public static void openUrl(Context context, String url) {
        // Any failure, such as no activity handling the VIEW intent, is caught and printed, so a
        // tap never propagates an exception.
        try {
            String newUrl = url;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                newUrl = "http://" + url;
            }
            Uri uri = Uri.parse(newUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Required because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示天气气象
     *
     * @param code
     */
    private void showWeatherIcons(String code) {

        iconContainer.removeAllViews();// 清空天气气象容器里面的view
        // The tag keeps the raw code string so WeatherMessageCallback can tell the "?" placeholder
        // from real data.
        iconContainer.setTag(code);//天气气象存放地方-Tag
        // One ImageView is added per character, in order, so a temperature of "23" yields two
        // digit images.
        char[] chars = code.toCharArray();
        for (char c : chars) {
            // Starts as the 0 drawable and changes only for the digits 1 to 9, so any other
            // character keeps the 0 image.
            Drawable icon = getResources().getDrawable(
                    R.drawable.weather_small_0);
            if ('1' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_1);
            } else if ('2' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_2);
            } else if ('3' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_3);
            } else if ('4' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_4);
            } else if ('5' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_5);
            } else if ('6' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_6);
            } else if ('7' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_7);
            } else if ('8' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_8);
            } else if ('9' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_9);
            } else if ('0' == c) {
                icon = getResources().getDrawable(R.drawable.weather_small_0);
            }
            ImageView digitView = new ImageView(getContext());
            digitView.setBackgroundDrawable(icon);
            iconContainer.addView(digitView);// 增加各个气温图标
        }
    }

    /**
     * Passing null makes showWeather read from the local store.
     */
    private void loadWeather() {
        showWeather(null);
    }

    ViewPagerTab viewPagerTab;

    /**
     * Accepts fresh data, or null to reload from LocalWeatherStore. Either way the result is kept
     * in cityWeather, which SevenDayItemClickListener relies on.
     */
    public final void showWeather(WeatherCache cityWeather) {// 参数为空时从本地加载天气信息
        if (cityWeather == null) {
            this.cityWeather = LocalWeatherStore.getInstance(getContext()).query(cityId);//从本地取得天气信息
        } else {
            this.cityWeather = cityWeather;//若是一开始传进来的参数就不为空,则直接加载
        }

        // With no data the card shows "?" and seven placeholder days so the forecast row keeps its
        // shape, then returns early. The other views keep whatever they showed before.
        if (this.cityWeather == null) {
            // 显示问号
            showWeatherIcons("?");
            List<DailyWeather> placeholderWeatherBeanList = new ArrayList<DailyWeather>();
            for (int index = 0; index < 7; index++) {
                DailyWeather sevenDayWeatherBean = new DailyWeather();
                sevenDayWeatherBean.maxTemperature = "?";
                sevenDayWeatherBean.minTemperature = "?";
                placeholderWeatherBeanList.add(sevenDayWeatherBean);
            }
            // Uses the current time as a millisecond string, the same form getTime() supplies in
            // the normal path.
            forecastAdapter
                    .setData(placeholderWeatherBeanList, System
                            .currentTimeMillis() + "");
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        WeatherInfo weatherBean = this.cityWeather.getWeatherInfo();//获取天气信息
        // 随着天气阴晴设置不同的背景颜色
        Context context = getContext();
        Drawable background = context.getResources().getDrawable(R.drawable.weather_bg_0);
        // Groups weatherType codes into six backgrounds. A code not listed, such as 7, 14 or 18,
        // keeps the weather_bg_0 drawable chosen above.
        switch (weatherBean.weatherType) {
            case 0:
                background = context.getResources().getDrawable(R.drawable.weather_bg_0);
                break;
            case 1:
            case 2:
                background = context.getResources().getDrawable(R.drawable.weather_bg_1);
                break;
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
                background = context.getResources().getDrawable(R.drawable.weather_bg_3);
                break;
            case 6:
            case 19:
            case 20:
                background = context.getResources().getDrawable(R.drawable.weather_bg_6);
                break;
            case 27:
            case 34:
                background = context.getResources().getDrawable(R.drawable.weather_bg_27);
                break;
            case 28:
            case 29:
            case 30:
                background = context.getResources().getDrawable(R.drawable.weather_bg_28);
                break;
            default:
                break;
        }
        backgroundLayout.setBackgroundDrawable(background);
        // getTime() must hold epoch milliseconds as digits, because parseLong throws on anything
        // else. The result is shown as month-day hours:minutes followed by the update suffix.
        updateTimeText.setText(simpleDateFormat.format(new Date(Long.parseLong(this.cityWeather.getTime()))) + " 更新");// 返回天气更新日期

        // The literal text "null" is treated like an empty value, and both show "?". This also
        // keeps the retry loop running for that card.
        if (!TextUtils.isEmpty(weatherBean.temperature) && !("null".equals(weatherBean.temperature))) {

            showWeatherIcons(weatherBean.temperature);
        } else {
            //天气气象为空,显示"?"
            showWeatherIcons("?");
        }

        // 最高气温
        maxTempText.setText(weatherBean.maxTemperature + "°↑");
        // 最低气温
        minTempText.setText(weatherBean.minTemperature
                + "°↓");
        // 天气概况
        weatherText.setText(WeatherResources.getWeatherText(getContext(),
                weatherBean.weatherType));
        // 湿度
        humidityText.setText(weatherBean.humidity);
        // 风力
        windPowerText.setText(weatherBean.windPower);


        // 紫外线强度
        if (!TextUtils.isEmpty(weatherBean.ultravioletRays)) {
            // An empty UV value falls back to a fixed label instead of leaving the field blank.
            uvText.setText(weatherBean.ultravioletRays);
        } else {
            uvText.setText("中等");
        }
        // 空气质量
        String airQualityLevel = context.getResources().getString(R.string.air_quality_level_1);
        // Levels 1 to 5 map to their own strings. Any other value, for example 0 or 6, keeps the
        // level-1 string set above.
        switch (weatherBean.airQuality) {
            case 1:
                airQualityLevel = context.getResources().getString(R.string.air_quality_level_1);
                break;
            case 2:
                airQualityLevel = context.getResources().getString(R.string.air_quality_level_2);
                break;
            case 3:
                airQualityLevel = context.getString(R.string.air_quality_level_3);
                break;
            case 4:
                airQualityLevel = context.getString(R.string.air_quality_level_4);
                break;
            case 5:
                airQualityLevel = context.getString(R.string.air_quality_level_5);
                break;
            default:
                break;
        }
        airQualityText.setText(airQualityLevel);

        // PM2.5
        pm25Text.setText(weatherBean.pm25);


        // The raw cache time string is passed along with the forecasts, matching the placeholder
        // path, which also passes a millisecond string.
        forecastAdapter
                .setData(weatherBean.sevenDayForecasts,
                        this.cityWeather.getTime());//未来七天天气集合


        hourlyAdapter.setItems(weatherBean.hourForecasts);//未来24小时气象集合


        // Hides the life-index section when the list is null or empty. The adapter is updated only
        // when there are items to show.
        if (this.cityWeather.getWeatherInfo().livingIndexes == null ||
                this.cityWeather.getWeatherInfo().livingIndexes.size() == 0) {
            lifeIndexContainer.setVisibility(View.GONE);
        } else {
            lifeIndexContainer.setVisibility(View.VISIBLE);
            lifeIndexAdapter.setItems(this.cityWeather.getWeatherInfo().livingIndexes);
        }

        // Hidden first, then shown again only when enough link entries exist.
        linkContainer.setVisibility(View.GONE);
        // 加载联运地址
        linkList = LifeIndexCache.getInstance(getContext()).getLifeServiceList(getContext());
        // Fewer than 4 entries hides the section. From 4 to 8 entries only the first 4 are shown,
        // and more than 8 show the first 8, so 6 entries give 4 and 10 entries give 8.
        if (linkList.size() < 4) {

            linkContainer.setVisibility(View.GONE);
        } else {
            int len = 4;
            if (linkList.size() > 8) {
                len = 8;
            }
            // linkList is replaced by the trimmed list, so grid positions index it directly.
            linkList = linkList.subList(0, len);
            linkAdapter.setItems(linkList);
            linkContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 检测是七天还是24小时
     *
     * @return
     */
    public boolean isHourlyListVisible() {
        // True only when the hourly list is expanded. GONE and INVISIBLE both return false.
        return hourlyList.getVisibility() == View.VISIBLE;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for WeatherUpdater.cityUpdateAction once per attachment. It then reloads from
        // the store so data saved while the view was detached appears.
        if (receiver == null) {
            receiver = new CityWeatherReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WeatherUpdater.cityUpdateAction);
            try {
                // A failed registration is only printed. receiver stays set, so detach still tries
                // to unregister, and that failure is caught as well.
                getContext().registerReceiver(receiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadWeather();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiver != null) {
            try {
                getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing it lets the next attach register a fresh receiver and reload.
            receiver = null;
        }
    }

}
