package com.printer.psdk.tspl.args;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.imagep.android.AndroidSourceImage;
import com.printer.psdk.imagep.common.exts.ZCDataCompressor;
import com.printer.psdk.imagep.common.thr.ImagepException;
import lombok.Builder;

import java.util.Arrays;

/**
 * {@code BITMAP x,y,width-in-bytes,height,mode,data}: one bit a dot, 0 black; mode 3 carries the
 * zlib-compressed length and data.
 */
@Builder
public class TImage extends BasicTSPLArg<TImage> {
    private int x;
    private int y;
    private AndroidSourceImage image;
    private boolean compress;

    @Override
    public String header() {
        return "BITMAP";
    }

    @Override
    public CommandClause clause() {
        Bitmap bitmap = image.getBitmap();
        int width = (image.getWidth() + 7) / 8;
        byte[] raster = new byte[width * image.getHeight()];
        Arrays.fill(raster, (byte) 0xFF);
        for (int row = 0; row < image.getHeight(); row++) {
            for (int col = 0; col < image.getWidth(); col++) {
                int pixel = bitmap.getPixel(col, row);
                if (Color.alpha(pixel) >= 128
                        && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 384) {
                    raster[row * width + col / 8] &= ~(0x80 >> (col % 8));
                }
            }
        }
        TSPLCommand command = TSPLCommand.with(header()).append(x).append(y).append(width)
                .append(image.getHeight());
        if (!compress) {
            return command.append(0).append(raster).clause();
        }
        try {
            byte[] data = new ZCDataCompressor().compress(raster);
            return command.append(3).append(data.length).append(data).clause();
        } catch (ImagepException e) {
            throw new IllegalStateException(e);
        }
    }
}
