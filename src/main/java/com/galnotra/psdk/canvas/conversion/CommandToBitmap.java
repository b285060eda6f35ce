/*
 * Renders printer drawing commands onto an in-memory Android bitmap. setPage must run first: it
 * allocates an ARGB_8888 bitmap of the given size, paints it white and wraps a Canvas over it in
 * the FCFastAndroidCanvas that each draw method hands to an option object built from its
 * arguments. Draw calls paint onto that same bitmap in call order, so later marks cover earlier
 * ones where they overlap. render wraps the bitmap with its width and height in a RenderedImage,
 * and calling setPage again starts a fresh blank page.
 */
package com.galnotra.psdk.canvas.conversion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.galnotra.psdk.canvas.mark.CorrectLevel;
import com.galnotra.psdk.canvas.mark.Line;
import com.galnotra.psdk.canvas.opts.BarcodeOpt;
import com.galnotra.psdk.canvas.opts.BitmapOpt;
import com.galnotra.psdk.canvas.opts.DashedOpt;
import com.galnotra.psdk.canvas.opts.FCLineOpt;
import com.galnotra.psdk.canvas.opts.FCRectOpt;
import com.galnotra.psdk.canvas.opts.FCTextOpt;
import com.galnotra.psdk.canvas.opts.QRCodeOpt;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.printer.psdk.imagep.android.AndroidSourceImage;

/**
 * <p>
 * <b>CommandToBitmap</b>
 * </p>
 *
 * Command to Bitmap.
 *
 */
public class CommandToBitmap {

    /**
     * Drawing target shared by all draw methods; it stays null until setPage runs, so a draw call
     * made before that passes null to the option's draw.
     */
    private FCFastAndroidCanvas ffac;
    /**
     * Wrapped page bitmap; it is null until setPage, which is what render checks to decide whether
     * there is a page.
     */
    private AndroidSourceImage bitmap;

    public RenderedImage render() {
        // No page has been set yet, so there is nothing to render and the caller gets null.
        if (this.bitmap == null) {
            return null;
        }

        return new RenderedImage(
                this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap
        );
    }

    public void setPage(int widthPixels, int heightPixels) {
        Bitmap b = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        this.bitmap = AndroidSourceImage.of(b);

        Canvas canvas = new Canvas(b);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white to give the page
        // a white background under the drawn marks.
        canvas.drawColor(Color.WHITE);
        this.ffac = FCFastAndroidCanvas.with(canvas);

    }

    public void drawLine(int beginX, int beginY, int endX, int endY,
                         int width, Line type) throws FcBoxDrawException {
        // Only SOLID_LINE draws a solid stroke; any other Line value, including null, takes the
        // dashed branch.
        if (type == Line.SOLID_LINE) {
            FCLineOpt.builder()
                    .beginX(beginX)
                    .beginY(beginY)
                    .endX(endX)
                    .endY(endY)
                    .width(width)
                    .build()
                    .draw(ffac);
        } else {
            DashedOpt.builder()
                    .beginX(beginX)
                    .beginY(beginY)
                    .endX(endX)
                    .endY(endY)
                    .width(width)
                    .build()
                    .draw(ffac);
        }
    }

    public void drawRect(int beginXLeftTopCorner, int beginYLeftTopCorner,
                         int endXRightBottomCorner, int endYRightBottomCorner,
                         int width) throws FcBoxDrawException {
        FCRectOpt.builder()
                .left(beginXLeftTopCorner)
                .top(beginYLeftTopCorner)
                .right(endXRightBottomCorner)
                .bottom(endYRightBottomCorner)
                .width(width)
                .build()
                .draw(ffac);
    }

    public void drawText(int beginXLeftTopCorner, int beginYLeftTopCorner,
                         String content, int fontSize,
                         boolean boldFlag) throws FcBoxDrawException {
        // fontSize is passed as FCTextOpt's fontType, a code from 1 to 6 that FCTextOpt turns into
        // a pixel size, so 2 gives 24 px text and a value outside that range gives 1 px text.
        FCTextOpt.builder()
                .x(beginXLeftTopCorner)
                .y(beginYLeftTopCorner)
                .fontType(fontSize)
                .isBold(boldFlag)
                .content(content)
                .build()
                .draw(ffac);
    }

    public void drawBarCode(
            int beginXLeftTopCorner, int beginYLeftTopCorner,
            int height,
            int dots, String data,
            int codeType, int barcodeRotation) throws FcBoxDrawException {
        // dots becomes the barcode width and height its height, with the barcode placed at the
        // given x and y.
        BarcodeOpt.builder()
                .x(beginXLeftTopCorner)
                .y(beginYLeftTopCorner)
                .width(dots)
                .height(height)
                .content(data)
                .build()
                .draw(ffac);
    }

    public void drawQRCode(
            int beginXLeftTopCorner, int beginYLeftTopCorner,
            String data, int dots,
            CorrectLevel correctLevel) throws FcBoxDrawException {
        // dots is passed as the QR code size, together with the chosen error-correction level and
        // the data to encode.
        QRCodeOpt.builder()
                .x(beginXLeftTopCorner)
                .y(beginYLeftTopCorner)
                .size(dots)
                .correctLevel(correctLevel)
                .content(data)
                .build()
                .draw(ffac);
    }

    public void drawImage(
            final int beginXLeftTopCorner, final int beginYLeftTopCorner,
            final Bitmap data, final int dotsWidth, final int dotsHeight) throws FcBoxDrawException {
        BitmapOpt.builder()
                .x(beginXLeftTopCorner)
                .y(beginYLeftTopCorner)
                .bitmap(data)
                .build()
                .draw(ffac);
    }

}
