package com.galnotra.psdk.canvas.opts;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.google.zxing.oned.Code128Writer;

import lombok.Builder;

/**
 * <p>
 * <b>BarcodeOpt</b>
 * </p>
 *
 * Draw Code 128 barcode; width is the dots per module.
 *
 */
@Builder(
        builderClassName = "BarcodeOptBuilder",
        toBuilder = false)
public class BarcodeOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int x;
    private int y;
    private int width;
    private int height;
    private String content;

    @Override
    public void draw(FCFastAndroidCanvas ffac) throws FcBoxDrawException {
        boolean[] modules;
        try {
            modules = new Code128Writer().encode(this.content);
        } catch (IllegalArgumentException e) {
            throw new FcBoxDrawException(e);
        }
        for (int i = 0; i < modules.length; i++) {
            if (modules[i]) {
                ffac.canvas().drawRect(this.x + i * this.width, this.y,
                        this.x + (i + 1) * this.width, this.y + this.height, ffac.basicPaint());
            }
        }
    }
}
