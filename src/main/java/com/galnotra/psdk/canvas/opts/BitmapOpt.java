package com.galnotra.psdk.canvas.opts;

import android.graphics.Bitmap;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;

import lombok.Builder;

/**
 * <p>
 * <b>BitmapOpt</b>
 * </p>
 *
 * Draw bitmap at its own size.
 *
 */
@Builder(
        builderClassName = "BitmapOptBuilder",
        toBuilder = false)
public class BitmapOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int x;
    private int y;
    private Bitmap bitmap;

    @Override
    public void draw(FCFastAndroidCanvas ffac) {
        ffac.canvas().drawBitmap(this.bitmap, this.x, this.y, null);
    }
}
