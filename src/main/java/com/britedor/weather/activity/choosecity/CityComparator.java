package com.britedor.weather.activity.choosecity;

import java.util.Comparator;

/**
 * Orders cities by the first character of pinyin only; Collections.sort is stable, so cities with
 * the same initial keep their order. An empty pinyin throws.
 */
final class CityComparator implements Comparator {

    final ChooseCityActivity owner;

    CityComparator(ChooseCityActivity choosecityactivity) {

    	super();
        owner = choosecityactivity;
    }

    public final int compare(Object obj, Object obj1) {
        City city = (City)obj;
        City city1 = (City)obj1;
        String s = city.pinyin.substring(0, 1);
        String s1 = city1.pinyin.substring(0, 1);
        int i = s.compareTo(s1);
        if(i == 0) {
            i = s.compareTo(s1);
        }
        return i;
    }
}
