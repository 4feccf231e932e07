package com.britedor.weather.activity.choosecity;

final class LetterSelectListener  implements LetterChangeListener {

    final ChooseCityActivity owner;

    LetterSelectListener(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }

    public final void onLetterSelected(String s) {
    	
        // Cleared so the scroll caused by setSelection does not overwrite the tapped letter in the
        // overlay.
        owner.scrolling = false;
        // A letter with no city row has no map entry and is ignored.
        if(owner.letterPositions.get(s) != null) {
            int i = ((Integer)owner.letterPositions.get(s)).intValue();
            owner.cityList.setSelection(i);
            owner.overlayText.setText(s);
            owner.overlayText.setVisibility(0);
            owner.handler.removeCallbacks(owner.hideOverlayTask);
            owner.handler.postDelayed(owner.hideOverlayTask, 1000L);
            return;
        }
    }
}
