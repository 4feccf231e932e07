package com.britedor.weather.c;

/**
 * 城市信息
 */
public final class CityInfo {
	/**
	 * Not Serializable, unlike the other data classes in this package.
	 */
	public String code; // 城市代码
	public String name; // 城市名称
	public String province; // 省份
	public int rank; // 排序值
}
