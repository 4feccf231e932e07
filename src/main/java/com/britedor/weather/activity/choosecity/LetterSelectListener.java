/*
 * Jumps the main list to the section of the letter picked on the index bar, shows that letter in
 * the overlay and restarts the overlay's one-second hide timer. A letter with no entry in
 * letterPositions does nothing.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;

final class LetterSelectListener  implements LetterChangeListener {

    final ChooseCityActivity owner;

    LetterSelectListener(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }

    public final void onLetterSelected(String letter) {
    	
        // Cleared first so that the onScroll caused by setSelection does not replace the picked
        // letter with the top row's section text.
        owner.scrolling = false;
        if(owner.letterPositions.get(letter) != null) {
            int position = ((Integer)owner.letterPositions.get(letter)).intValue();
            owner.cityList.setSelection(position);
            owner.overlayText.setText(letter);
            owner.overlayText.setVisibility(View.VISIBLE);
            owner.handler.removeCallbacks(owner.hideOverlayTask);
            owner.handler.postDelayed(owner.hideOverlayTask, 1000L);
            return;
        }
    }
}
