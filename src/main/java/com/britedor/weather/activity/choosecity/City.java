/*
 * Plain holder of a city's name and pinyin; the fields are mutable and package-private for the
 * list code.
 */
package com.britedor.weather.activity.choosecity;

/**
 * One row of the city list: the Chinese name and its pinyin (lowercase, no tones). The header rows
 * of ChooseCityActivity use the keys "1", "2" and "3" as pinyin.
 */
final class City {

    String name;
    String pinyin;

    City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }
}
