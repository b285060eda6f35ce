package com.galnotra.psdk.canvas.opts;

import android.graphics.Paint;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;

import lombok.Builder;

/**
 * <p>
 * <b>FCRectOpt</b>
 * </p>
 *
 * Draw rectangle outline.
 *
 */
@Builder(
        builderClassName = "FCRectOptBuilder",
        toBuilder = false)
public class FCRectOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private int width;

    @Override
    public void draw(FCFastAndroidCanvas ffac) {
        // A copy keeps STROKE off the shared paint.
        Paint paint = new Paint(ffac.basicPaint());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.width);
        ffac.canvas().drawRect(this.left, this.top, this.right, this.bottom, paint);
    }
}
