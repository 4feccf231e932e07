package com.britedor.weather.analytics;

/**
 * 统计配置
 */
public final class AnalyticsConfig {
	/** The analytics agent's application key. */
	public static String appKey = "britedor_weather";
}
