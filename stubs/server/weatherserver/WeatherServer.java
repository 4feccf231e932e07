/*
 * Stand-in for the weather server, which cannot be had here. A small HTTP server (the JDK's) on
 * this machine that answers every call of com.britedor.weather.net.WeatherApi from its own city
 * table and the request (city, coordinates, day), and serves the files and icons the app
 * downloads. Started by the README's start command and by the tests that need it.
 */
package weatherserver;

import com.ibm.icu.util.ChineseCalendar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Unlike a real weather service, the weather here is computed rather than observed. A day's
 * figures come from a cosine curve between the city's January and July means, plus a Random seeded
 * by the city name and the date, so the same city and day always give the same answer. Coordinates
 * snap to the nearest of the twenty table cities however far away they are, and an unknown name
 * gets a 404. Downloaded files are random bytes seeded by their path, and every icon is a
 * flat-coloured 48-pixel PNG.
 */
public final class WeatherServer {
	/** name, longitude, latitude, mean temperature in January and in July */
	private static final Object[][] CITIES = {
			{"北京", 116.40, 39.90, -3.1, 26.7}, {"上海", 121.47, 31.23, 4.8, 28.6}, {"广州", 113.26, 23.13, 13.6, 28.8},
			{"深圳", 114.06, 22.54, 15.4, 28.9}, {"天津", 117.20, 39.08, -3.4, 26.8}, {"重庆", 106.55, 29.56, 7.8, 28.5},
			{"成都", 104.07, 30.57, 5.6, 25.2}, {"杭州", 120.16, 30.27, 4.6, 28.9}, {"南京", 118.80, 32.06, 2.7, 28.1},
			{"武汉", 114.31, 30.59, 3.9, 29.6}, {"西安", 108.94, 34.34, 0.4, 27.4}, {"沈阳", 123.43, 41.80, -11.0, 24.9},
			{"哈尔滨", 126.53, 45.80, -17.6, 23.6}, {"昆明", 102.83, 24.88, 8.9, 20.1}, {"拉萨", 91.11, 29.65, -0.6, 16.1},
			{"乌鲁木齐", 87.62, 43.83, -12.6, 24.7}, {"长沙", 112.94, 28.23, 5.0, 29.5}, {"厦门", 118.09, 24.48, 12.9, 28.6},
			{"青岛", 120.38, 36.07, -0.5, 24.5}, {"三亚", 109.51, 18.25, 21.6, 28.9}};
	private static final int[] DRY_TYPES = {0, 0, 1, 9, 2, 17};
	private static final int[] WET_TYPES = {6, 3, 15, 12, 20};
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
	private static final String NUMBERS = "一二三四五六七八九十";
	private static final String[] OFFICERS = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
	private static final String[][] OFFICER_ADVICE = {
			{"出行 上任 祈福", "动土 开仓 嫁娶"}, {"扫舍 求医 沐浴", "出行 嫁娶 赴任"}, {"祭祀 开市 纳财", "栽种 上任 求医"},
			{"修饰 涂泥 平治道涂", "嫁娶 开市 安葬"}, {"嫁娶 纳采 会友", "诉讼 出行 求医"}, {"捕捉 纳财 立券", "开市 出行 移徙"},
			{"破屋 坏垣 求医", "诸事不宜"}, {"安床 祭祀 经络", "登山 乘船 出行"}, {"开市 入学 嫁娶", "诉讼 争执"},
			{"纳财 收割 入宅", "出行 安葬 针灸"}, {"开市 求嗣 入学", "安葬 动土"}, {"筑堤 补垣 安葬", "开市 出行 求医"}};
	private static final String[] XI_SHEN = {"东北", "西北", "西南", "正南", "东南"};
	private static final String[] FU_SHEN = {"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "西北"};
	private static final String[] CAI_SHEN = {"东北", "东北", "西南", "西南", "正北", "正北", "正东", "正东", "正南", "正南"};
	private static final String[] LIFE_SERVICES = {"快递查询", "火车票", "机票", "酒店", "电影", "彩票"};
	/** Life service list version; a client that holds it gets nothing new. */
	static final int LIFE_SERVICE_VERSION = 2;
	private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

	private static WeatherServer running;
	private static volatile String version = System.getProperty("weather.server.version", "1.1");
	private final HttpServer server;

	private WeatherServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
	}

	/**
	 * Starts the server on the port, or hands back the one this class already runs. When the port
	 * is taken (another class loader or process already serves it), that one serves and null is
	 * returned.
	 */
	public static synchronized WeatherServer start(int port) throws IOException {
		if (running == null) {
			try {
				running = new WeatherServer(port);
			} catch (BindException e) {
				return null;
			}
		}
		return running;
	}

	public synchronized void stop() {
		server.stop(0);
		running = null;
	}

	/** The version name that the update check offers. */
	public static void setVersion(String newVersion) {
		version = newVersion;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
		System.out.println("weather server stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : "18765"));
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		if (path.equals("/weather")) {
			Object[] city = findCity(query.get("city"), query.get("lon"), query.get("lat"));
			body = city == null ? null : utf8(weather(city, LocalDate.now(ZONE), LocalTime.now(ZONE).getHour()));
		} else if (path.equals("/almanac") && query.getOrDefault("date", "").matches("\\d{8}")) {
			body = utf8(almanac(LocalDate.parse(query.get("date"), DateTimeFormatter.BASIC_ISO_DATE)));
		} else if (path.equals("/lifeservice")) {
			body = utf8(parseInt(query.get("ver")) >= LIFE_SERVICE_VERSION ? "" : lifeServices(base));
		} else if (path.equals("/update")) {
			body = utf8(new Json().put("Version", version).put("Url", base + "/files/weather-" + version + ".apk")
					.put("Title", "天气 " + version).put("Description", "新版本 " + version + ": 更准的预报,更快的刷新").end().toString());
		} else if (path.matches("/icons/\\d+\\.png")) {
			body = png(Integer.parseInt(path.replaceAll("\\D", "")));
			type = "image/png";
		} else if (path.startsWith("/files/") && path.length() > 7 && !path.startsWith("/files/missing")) {
			body = path.endsWith(".png") ? png(path.hashCode()) : file(path);
			type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
		} else if (path.startsWith("/services/")) {
			body = utf8("<html><body>" + path + "</body></html>");
			type = "text/html; charset=utf-8";
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** By the coordinates when both are given (the nearest city in the table), else by name. */
	static Object[] findCity(String name, String lon, String lat) {
		if (!isEmpty(lon) && !isEmpty(lat)) {
			Object[] nearest = null;
			double best = Double.MAX_VALUE;
			for (Object[] city : CITIES) {
				double dx = (Double) city[1] - Double.parseDouble(lon), dy = (Double) city[2] - Double.parseDouble(lat);
				if (dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					nearest = city;
				}
			}
			return nearest;
		}
		for (Object[] city : CITIES) {
			if (city[0].equals(name)) {
				return city;
			}
		}
		return null;
	}

	/** One day's weather of a city: its climate for the day of the year, varied by the city and the date. */
	private static int[] day(Object[] city, LocalDate date) {
		Random random = new Random((city[0] + date.toString()).hashCode());
		double winter = (Double) city[3], summer = (Double) city[4];
		double mean = winter + (summer - winter) * (1 - Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0)) / 2;
		int temperature = (int) Math.round(mean + random.nextGaussian() * 2.5);
		boolean wet = random.nextInt(10) < 3;
		int dayType = wet ? (temperature <= 1 ? 34 : WET_TYPES[random.nextInt(WET_TYPES.length)]) : DRY_TYPES[random.nextInt(DRY_TYPES.length)];
		int nightType = dayType == 0 ? 10 : dayType == 9 || dayType == 1 ? 11 : dayType;
		int spread = 3 + random.nextInt(4);
		return new int[] {temperature + spread, temperature - spread, dayType, nightType, 1 + random.nextInt(5), 1 + random.nextInt(4),
				30 + random.nextInt(60), 1 + random.nextInt(5)};
	}

	static String weather(Object[] city, LocalDate today, int hour) {
		int[] d = day(city, today);
		Json json = new Json();
		int now = hourTemperature(d, hour);
		json.put("Temperature", String.valueOf(now)).put("MaxTemperature", String.valueOf(d[0])).put("MinTemperature", String.valueOf(d[1]))
				.put("WeatherType", hour >= 6 && hour < 18 ? d[2] : d[3]).put("Humidity", d[6] + "%").put("WindPower", d[4] + "级")
				.put("AirQuality", d[7]).put("PM25", String.valueOf(d[7] * 40 - 15 + d[6] % 20));
		if (hour >= 7 && hour < 18) {
			json.put("UltravioletRays", d[2] == 0 ? "强" : d[2] == 9 || d[2] == 1 ? "中等" : "弱");
		}
		json.array("HourWeather");
		for (int i = 0; i < 24; i++) {
			int h = (hour + i) % 24;
			int[] hd = hour + i < 24 ? d : day(city, today.plusDays(1));
			json.item().put("Hour", h).put("WeatherType", h >= 6 && h < 18 ? hd[2] : hd[3]).put("HourTemperature", String.valueOf(hourTemperature(hd, h))).end();
		}
		json.end().array("SevenDayWeather");
		double latitude = (Double) city[2];
		for (int i = 0; i < 7; i++) {
			LocalDate date = today.plusDays(i);
			int[] dd = day(city, date);
			double declination = -23.44 * Math.cos(2 * Math.PI * (date.getDayOfYear() + 10) / 365.0);
			double halfDay = Math.toDegrees(Math.acos(-Math.tan(Math.toRadians(latitude)) * Math.tan(Math.toRadians(declination)))) / 15;
			double noon = 12 + (120 - (Double) city[1]) / 15;
			json.item().put("DaytimeWeatherType", dd[2]).put("DaytimeWindPower", dd[4] + "级").put("Sunrise", clock(noon - halfDay))
					.put("NightWeatherType", dd[3]).put("NightWindPower", dd[5] + "级").put("Sunset", clock(noon + halfDay))
					.put("MaxTemperature", String.valueOf(dd[0])).put("MinTemperature", String.valueOf(dd[1])).end();
		}
		json.end().array("IndexOfLiving");
		boolean wet = d[2] >= 3 && d[2] != 9 && d[2] != 10 && d[2] != 11 && d[2] != 17;
		int mean = (d[0] + d[1]) / 2;
		indexItem(json, 4, mean < 5 ? "寒冷" : mean < 15 ? "较冷" : mean < 25 ? "舒适" : "炎热",
				mean < 5 ? "建议穿羽绒服、棉衣等厚重冬装。" : mean < 15 ? "建议穿毛衣、夹克等春秋装。" : mean < 25 ? "建议穿长袖衬衫、薄外套。" : "建议穿短袖、短裤等夏装。");
		indexItem(json, 8, wet ? "带伞" : "不带伞", wet ? "有降水,出门请带好雨具。" : "天气较好,出门无须带雨具。");
		indexItem(json, 7, wet ? "不宜" : "适宜", wet ? "有降水,洗车后容易被雨水弄脏。" : "未来无雨,适宜洗车。");
		indexItem(json, 2, d[2] == 0 ? "强" : "弱", d[2] == 0 ? "紫外线较强,外出请涂防晒霜。" : "紫外线较弱,无需特别防护。");
		indexItem(json, 0, wet || d[7] >= 4 ? "较不宜" : "适宜", wet || d[7] >= 4 ? "建议在室内锻炼。" : "天气不错,适宜户外运动。");
		indexItem(json, 12, mean >= 15 && mean < 25 ? "舒适" : "较不舒适", "体感温度约" + mean + "℃。");
		return json.end().end().toString();
	}

	private static void indexItem(Json json, int type, String suggest, String detailed) {
		json.item().put("IndexType", type).put("IndexSuggest", suggest).put("IndexDetailed", detailed).end();
	}

	private static int hourTemperature(int[] d, int hour) {
		return (int) Math.round(d[1] + (d[0] - d[1]) * (1 - Math.cos(2 * Math.PI * ((hour + 21) % 24) / 24.0)) / 2);
	}

	private static String clock(double hours) {
		int minutes = (int) Math.round(hours * 60);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** The almanac of a day: lunar date from the Chinese calendar, the rest from the day's stem and branch. */
	static String almanac(LocalDate date) {
		ChineseCalendar lunar = new ChineseCalendar(com.ibm.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
		lunar.setTimeInMillis(date.atTime(12, 0).atZone(ZONE).toInstant().toEpochMilli());
		int month = lunar.get(ChineseCalendar.MONTH) + 1, day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		String dayText = day <= 10 ? "初" + NUMBERS.charAt(day - 1) : day < 20 ? "十" + NUMBERS.charAt(day - 11)
				: day == 20 ? "二十" : day < 30 ? "廿" + NUMBERS.charAt(day - 21) : "三十";
		String monthText = month <= 10 ? String.valueOf(NUMBERS.charAt(month - 1)) : "十" + NUMBERS.charAt(month - 11);
		int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
		long julianDay = date.toEpochDay() + 2440588;
		int stem = (int) ((julianDay + 9) % 10), branch = (int) ((julianDay + 1) % 12);
		int monthBranch = solarMonthBranch(date);
		int officer = (branch - monthBranch + 12) % 12;
		int clash = (branch + 6) % 12;
		Json json = new Json().put("SolarDate", String.format("%d年%d月%d日,%s%s年,%s%s日", date.getYear(), date.getMonthValue(), date.getDayOfMonth(),
				STEMS.charAt(((lunarYear - 4) % 10 + 10) % 10), BRANCHES.charAt(((lunarYear - 4) % 12 + 12) % 12), STEMS.charAt(stem), BRANCHES.charAt(branch)))
				.put("LunarDate", (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + monthText + "月" + dayText)
				.put("Suitable", OFFICER_ADVICE[officer][0]).put("Avoid", OFFICER_ADVICE[officer][1])
				.put("Conflict", "冲" + ANIMALS.charAt(clash) + "(" + BRANCHES.charAt(clash) + "),煞" + "南东北西".charAt(branch % 4))
				.put("Fortune", "五行" + "木火土金水".charAt(stem / 2) + ",值日" + OFFICERS[officer] + "日");
		json.array("LuckyGods");
		json.item().put("God", "喜神").put("Direction", XI_SHEN[stem % 5]).end();
		json.item().put("God", "福神").put("Direction", FU_SHEN[stem]).end();
		json.item().put("God", "财神").put("Direction", CAI_SHEN[stem]).end();
		json.end().array("Advice");
		// 黄道吉时: 青龙 starts at 申 on 子 and 午 days, two branches later for each following pair.
		int start = (8 + 2 * (branch % 6)) % 12;
		int now = (LocalTime.now(ZONE).getHour() + 1) / 2 % 12;
		for (int h = 0; h < 12; h++) {
			boolean lucky = "110011010010".charAt((h - start + 12) % 12) == '1' && h != clash;
			json.item().put("Chrono", BRANCHES.charAt(h) + "时").put("SuitableAvoid", lucky ? "吉" : "凶").put("IsNowChrono", h == now).end();
		}
		return json.end().end().toString();
	}

	/** The branch of the solar month, which begins at the 节 of each month (about the 6th; 立春 on Feb 4). */
	private static int solarMonthBranch(LocalDate date) {
		int[] firstDay = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
		int month = date.getMonthValue();
		int branch = month % 12;
		return date.getDayOfMonth() >= firstDay[month - 1] ? branch : (branch + 11) % 12;
	}

	private static String lifeServices(String base) {
		Json json = new Json().put("Ver", LIFE_SERVICE_VERSION).array("List");
		for (int i = 0; i < LIFE_SERVICES.length; i++) {
			json.item().put("AdsId", i + 1).put("IconTitle", LIFE_SERVICES[i]).put("LinkUrl", base + "/services/" + (i + 1))
					.put("IconUrl", base + "/icons/" + (i + 1) + ".png").end();
		}
		return json.end().end().toString();
	}

	private static byte[] png(int seed) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((seed * 0.13f) % 1f, 0.6f, 0.85f);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A file of 4 to 8 KB whose bytes follow from its name. */
	private static byte[] file(String path) {
		Random random = new Random(path.hashCode());
		byte[] data = new byte[4096 + random.nextInt(4096)];
		random.nextBytes(data);
		return data;
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return 0;
		}
	}

	private static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	private static byte[] utf8(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/** Writes JSON in order: put adds a member, array opens one, item opens an object in it, end closes. */
	private static final class Json {
		private final StringBuilder text = new StringBuilder("{");
		private final StringBuilder closers = new StringBuilder("}");

		Json put(String key, Object value) {
			name(key);
			if (value instanceof String) {
				text.append('"').append(((String) value).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
			} else {
				text.append(value);
			}
			return this;
		}

		Json array(String key) {
			name(key);
			text.append('[');
			closers.insert(0, ']');
			return this;
		}

		Json item() {
			comma();
			text.append('{');
			closers.insert(0, '}');
			return this;
		}

		/** Closes the innermost object or array. */
		Json end() {
			text.append(closers.charAt(0));
			closers.deleteCharAt(0);
			return this;
		}

		@Override
		public String toString() {
			return text.toString();
		}

		private void name(String key) {
			comma();
			text.append('"').append(key).append("\":");
		}

		private void comma() {
			char last = text.charAt(text.length() - 1);
			if (last != '{' && last != '[') {
				text.append(',');
			}
		}
	}
}
