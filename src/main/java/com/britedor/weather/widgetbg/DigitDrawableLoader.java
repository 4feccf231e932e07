/*
 * Maps a one-digit string to its black segment-style digit drawable for the clock display. It
 * falls back to the zero drawable whenever the text is not a digit from 0 to 9.
 */
package com.britedor.weather.widgetbg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.britedor.weather.R;

public final class DigitDrawableLoader {

    public static Drawable getDigitDrawable(final Context context, final String digit) {
        final Resources resources = context.getResources();
        // The fallback is loaded up front so every unmatched case returns the zero image. For
        // example, "12" matches no case, while "x" or null make parseInt throw
        // NumberFormatException, which is caught below.
        Drawable drawable = resources.getDrawable(R.drawable.widget_view_seg_black_0);
        try {
            // The parsed value picks the image. Callers pass one character of an HH:mm string, so
            // "0" through "9" are the expected inputs.
            switch (Integer.parseInt(digit)) {
                case 0:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_0);
                    break;
                case 1:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_1);
                    break;
                case 2:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_2);
                    break;
                case 3:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_3);
                    break;
                case 4:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_4);
                    break;
                case 5:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_5);
                    break;
                case 6:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_6);
                    break;
                case 7:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_7);
                    break;
                case 8:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_8);
                    break;
                case 9:
                    drawable = resources.getDrawable(R.drawable.widget_view_seg_black_9);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null, because a drawable is assigned before the try.
        return drawable;
    }
}
