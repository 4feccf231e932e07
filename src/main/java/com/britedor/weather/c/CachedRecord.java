package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 缓存记录
 */
public final class CachedRecord implements Serializable {
	/**
	 * timestamp is a long, whereas WeatherCache keeps its time as a string.
	 */
	public String label; // 记录标签
	public String key; // 数据标识符
	public String value; // 数据值
	public long timestamp; // 缓存时间
	public String source; // 来源
}
