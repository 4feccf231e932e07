package com.britedor.weather.activity.choosecity;

/**
 * Told which section key the user touched on the letter sidebar.
 */
interface LetterChangeListener {

    void onLetterSelected(String letter);
}
