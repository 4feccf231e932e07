/*
 * Two static, reassignable address strings: a primary one and a secondary one.
 */
package com.britedor.weather.d;

/**
 * 链接地址
 */
public final class ApiUrls {
	public static String primaryUrl = "http://links.example/bmAN7b";
	public static String secondaryUrl = "http://links.example/IZ3i6z";
}
