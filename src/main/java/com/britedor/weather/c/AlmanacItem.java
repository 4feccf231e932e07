/*
 * Serializable record for one advice column: chrono label, advice text and the flag that
 * highlights it.
 */
package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 黄历建议
 */
final class AlmanacItem implements Serializable {
	public String text; // 宜忌
	public boolean isNowChrono; // 是否为当前时辰
	public String chrono; // 时辰
}
