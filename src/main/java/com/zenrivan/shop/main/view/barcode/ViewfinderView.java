/*
 * Draws the scan overlay on each onDraw by working out the frame from the view's current size, so
 * it follows any resize with no stored layout state. Four filled rectangles shade everything
 * outside the frame, then the frame's border is stroked on top with the same Paint.
 */
package com.zenrivan.shop.main.view.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the barcode scanner: darkens the camera preview around a centred square scan frame
 * and draws the frame's border.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF00C853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame is 5/8 of the shorter side, centred; e.g. 1080×1920 gives size 675, left
        // (1080−675)/2 = 202, top (1920−675)/2 = 622.
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);

        // 扫描框外的半透明遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands (above, left, right, below) meet the frame edges without overlapping, so
        // the semi-transparent mask has the same darkness everywhere.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 扫描框边线
        paint.setStyle(Paint.Style.STROKE);
        // Stroke of 2 dp converted to pixels with the display density, e.g. 6 px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }
}
