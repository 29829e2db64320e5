package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the lucky wheel view, which is not served: a disc of segments that turns a few
 * times to the segment asked for, then tells its listener.
 */
public class LuckyWheel extends View {
    private static final int SEGMENTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a listener;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuckyWheelReachTheTarget(a listener) {
        this.listener = listener;
    }

    // Turns three times and on to segment number (1 to 8), over three seconds.
    public void rotateWheelTo(int number) {
        float target = 3 * 360 + 360f * (SEGMENTS - number) / SEGMENTS;
        setRotation(0);
        animate().rotation(target).setDuration(3000).withEndAction(() -> {
            if (listener != null) {
                listener.onReachTarget();
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < SEGMENTS; i++) {
            paint.setColor(i % 2 == 0 ? 0xFFFF9800 : 0xFF3F51B5);
            canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius,
                    i * 360f / SEGMENTS, 360f / SEGMENTS, true, paint);
        }
    }
}
