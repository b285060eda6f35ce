package com.galnotra.psdk.canvas.opts;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;

import lombok.Builder;

/**
 * <p>
 * <b>DashedOpt</b>
 * </p>
 *
 * Draw dashed line.
 *
 */
@Builder(
        builderClassName = "DashedOptBuilder",
        toBuilder = false)
public class DashedOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int beginX;
    private int beginY;
    private int endX;
    private int endY;
    private int width;

    @Override
    public void draw(FCFastAndroidCanvas ffac) {
        // A copy keeps the dash off the shared paint.
        Paint paint = new Paint(ffac.basicPaint());
        paint.setStrokeWidth(this.width);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        ffac.canvas().drawLine(this.beginX, this.beginY, this.endX, this.endY, paint);
    }
}
