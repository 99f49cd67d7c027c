/*
 * Imitates the WheelPicker view as a fixed-size vertical text list whose middle row is the
 * selection. Unlike the library, it has no fling, inertia or snapping animation, and no data
 * setter, so its items come only from the wheel_data attribute.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the WheelPicker view (not served by a registry): a vertical list of text items with
 * one selected row in the middle. Dragging up or down moves the selection one item per row height;
 * the items come from the layout attribute wheel_data (a string array).
 */
public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int currentPosition;
    private OnWheelChangeListener listener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        int dataAttr = context.getResources().getIdentifier("wheel_data", "attr", context.getPackageName());
        if (attrs != null && dataAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{dataAttr});
            int arrayId = a.getResourceId(0, 0);
            a.recycle();
            if (arrayId != 0) {
                data.addAll(Arrays.asList(context.getResources().getStringArray(arrayId)));
            }
        }
    }

    public void setSelectedItemPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (rowHeight * 2), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight * 5), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - currentPosition) * rowHeight;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            paint.setColor(i == currentPosition ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                if (listener != null) listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) (downY - event.getY());
                int position = Math.max(0, Math.min(downPosition + Math.round(offset / rowHeight), data.size() - 1));
                if (position != currentPosition) {
                    currentPosition = position;
                    invalidate();
                }
                if (listener != null) listener.onWheelScrolled(offset);
                return true;
            // Release reports the current position to the listener at once and returns to idle.
            // The library would first keep scrolling and settle before calling onWheelSelected.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onWheelSelected(currentPosition);
                    listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
