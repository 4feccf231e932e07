/*
 * Serializable record of one living index, filled from each IndexOfLiving item by
 * WeatherInfo.fromJson.
 */
package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 生活指数
 */
public final class LivingIndex implements Serializable {
	public int indexType; // 生活指数类型
	public String suggest; // 生活建议
	public String detailed; // 生活指数的描述
}
