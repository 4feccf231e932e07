/*
 * Draws each key centred in an equal horizontal slot of the view's height, and maps a touch's y to
 * a slot the same way. touchedIndex links the two: onTouchEvent sets it and redraws, and onDraw
 * highlights that key. Lifting or cancelling resets it to -1 and clears the background. The
 * listener gets the key text, not its index.
 */
package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sidebar of section keys (the three header keys, then A to Z) stacked top to bottom. Touching or
 * sliding over a key tells the listener once per key change.
 */
public class ChooseCityLetterListView extends View {

    static final String[] LETTERS = { "\u5386\u53F2", "\u70ED\u95E8", "\u5168\u90E8", "A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z" };
    private LetterChangeListener listener;
    private int touchedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChooseCityLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(LetterChangeListener letterChangeListener) {
        listener = letterChangeListener;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slot height for the 29 keys; the text is 70% of a slot but never larger than 14 sp.
        float slot = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(slot * 0.7f, 14 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
            // The baseline sits 80% of the way down the slot, so the glyph fits inside it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + slot * 0.8f, paint);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        // For example, height 580 and y 110: 110 / 580 * 29 = 5.5, truncated to 5, the key "C". A
        // y past the bottom gives 29 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Firing only on a new index keeps a slide within one slot from repeating the callback.
        if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
            touchedIndex = index;
            setBackgroundColor(0x40000000);
            invalidate();
            if (listener != null) {
                listener.onLetterSelected(LETTERS[index]);
            }
        }
        // Consuming every event keeps move events coming for the rest of the gesture.
        return true;
    }
}
