package com.britedor.weather.net;

/**
 * 接口返回: payload is null when the call failed or the server had nothing for it.
 */
public final class ApiResponse {
	public int code;
	public Object payload;
}
