/*
 * Builds outlined Material chips with a close icon: transparent fill, blue text, blue icon tint
 * and stroke, and a stroke width computed once in the constructor. The listener passed to
 * createCloseChip is attached to the close icon only, not to the chip body.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.chip.Chip;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;

public class CloseChipFactory {
    private final float strokeWidth;

    public CloseChipFactory(BrivezoApplication appContext) {
        appContext.getComponent().inject(this);
        // Converts 2 dp to pixels with the app's display metrics; on a screen with density 3.0
        // this gives 6.0 px. The value is reused for every chip built afterwards.
        strokeWidth = (float)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, appContext.getApplicationContext().getResources().getDisplayMetrics());
    }

    public Chip createCloseChip(Context context, String caption, View.OnClickListener clickListener) {
        Chip chip = new Chip(context);
        chip.setText(caption);
        chip.setCloseIconVisible(true);
        chip.setCloseIconResource(R.drawable.ic_close);
        chip.setOnCloseIconClickListener(clickListener);
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)));
        chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brivezo_blue)));
        chip.setTextColor(ContextCompat.getColor(context, R.color.brivezo_blue));
        chip.setChipStrokeWidth(strokeWidth);
        chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brivezo_blue)));
        return chip;
    }
}
