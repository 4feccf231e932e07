/*
 * Orders City objects by the first character of their pinyin only, so cities with the same initial
 * compare equal. Because Collections.sort is stable, such cities keep the order in which they were
 * read.
 */
package com.britedor.weather.activity.choosecity;

import java.util.Comparator;

final class CityComparator implements Comparator {

    final ChooseCityActivity owner;

    CityComparator(ChooseCityActivity chooseCityActivity) {

    	super();
        owner = chooseCityActivity;
    }

    public final int compare(Object first, Object second) {
        City firstCity = (City)first;
        City secondCity = (City)second;
        // An empty pinyin string makes substring throw StringIndexOutOfBoundsException.
        String firstInitial = firstCity.pinyin.substring(0, 1);
        String secondInitial = secondCity.pinyin.substring(0, 1);
        int result = firstInitial.compareTo(secondInitial);
        if(result == 0) {
            result = firstInitial.compareTo(secondInitial);
        }
        return result;
    }
}
