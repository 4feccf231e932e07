/*
 * Serializable pair of a god name and a direction, filled by Almanac.parseLuckyGods.
 */
package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 吉神方向
 */
final class LuckyGod implements Serializable {
	public String god;
	public String direction;
}
