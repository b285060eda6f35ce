/*
 * Draws a straight line between two points on the shared canvas, taking the base paint from
 * FCFastAndroidCanvas and setting its stroke width before drawing.
 */
package com.galnotra.psdk.canvas.opts;

import android.graphics.Paint;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;

import lombok.Builder;

/**
 * <p>
 * <b>FCLineOpt</b>
 * </p>
 *
 * Draw line.
 *
 */
@Builder(
        builderClassName = "FCLineOptBuilder",
        toBuilder = false)
public class FCLineOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int beginX;
    private int beginY;
    private int endX;
    private int endY;
    private int width;

    @Override
    public void draw(FCFastAndroidCanvas ffac) throws FcBoxDrawException {
        // Horizontal lines, where both ends share a y, are stroked twice as thick: from (0,10) to
        // (100,10) with width 2 the stroke is 4 px.
        if (this.beginY == this.endY) {
            this.width *= 2;
        }
        Paint paint = ffac.basicPaint();
        paint.setStrokeWidth(this.width);
        ffac.canvas().drawLine(
                this.beginX, this.beginY,
                this.endX, this.endY, paint);
    }
    
}
