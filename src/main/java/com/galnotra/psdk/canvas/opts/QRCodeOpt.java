package com.galnotra.psdk.canvas.opts;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.mark.CorrectLevel;
import com.galnotra.psdk.canvas.types.BasicOptTypes;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import lombok.Builder;

/**
 * <p>
 * <b>QRCodeOpt</b>
 * </p>
 *
 * Draw QR code, size x size pixels, no quiet zone.
 *
 */
@Builder(
        builderClassName = "QRCodeOptBuilder",
        toBuilder = false)
public class QRCodeOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int x;
    private int y;
    private int size;
    private CorrectLevel correctLevel;
    private String content;

    @Override
    public void draw(FCFastAndroidCanvas ffac) throws FcBoxDrawException {
        ByteMatrix m;
        try {
            m = Encoder.encode(this.content, ErrorCorrectionLevel.valueOf(this.correctLevel.name())).getMatrix();
        } catch (WriterException | IllegalArgumentException e) {
            throw new FcBoxDrawException(e);
        }
        int n = m.getWidth();
        float cell = (float) this.size / n;
        for (int r = 0; r < n; r++) {
            for (int c = 0; c < n; c++) {
                if (m.get(c, r) == 1) {
                    ffac.canvas().drawRect(this.x + c * cell, this.y + r * cell,
                            this.x + (c + 1) * cell, this.y + (r + 1) * cell, ffac.basicPaint());
                }
            }
        }
    }
}
