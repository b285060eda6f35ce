/*
 * Draws one piece of text at a point, turning a font code from 1 to 6 into a pixel size and
 * choosing a regular or bold typeface. The size, typeface and fake-bold flag are all set on the
 * paint from FCFastAndroidCanvas right before drawing.
 */
package com.galnotra.psdk.canvas.opts;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.galnotra.psdk.canvas.conversion.FCFastAndroidCanvas;
import com.galnotra.psdk.canvas.conversion.ICompatibleFCBoxOptDrawer;
import com.galnotra.psdk.canvas.types.BasicOptTypes;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;

import lombok.Builder;

/**
 * <p>
 * <b>FCTextOpt</b>
 * </p>
 *
 * Draw text.
 *
 *
 */
@Builder(
        builderClassName = "FCTextOptBuilder",
        toBuilder = false)
public class FCTextOpt extends BasicOptTypes implements ICompatibleFCBoxOptDrawer {

    private int x;
    private int y;
    private int fontType;
    private boolean isBold;
    private String content;

    @Override
    public void draw(FCFastAndroidCanvas ffac) throws FcBoxDrawException {
        Paint paint = ffac.basicPaint();
        // Codes outside 1 to 6 keep this 1 px value, since the default branch leaves it unchanged.
        int fontSize = 1;
        // Maps the code to a pixel size: 1 gives 16, 2 gives 24, 3 gives 28, 4 gives 36, 5 gives
        // 48 and 6 gives 72.
        switch (this.fontType) {
            case 1: {
                fontSize = 16;
                break;
            }
            case 2: {
                fontSize = 24;
                break;
            }
            case 3: {
                fontSize = 28;
                break;
            }
            case 4: {
                fontSize = 36;
                break;
            }
            case 5: {
                fontSize = 48;
                break;
            }
            case 6: {
                fontSize = 72;
                break;
            }
            default: {
                // do nothing.
                break;
            }
        }

        paint.setTextSize(fontSize);

        // The typeface is set every time, so a non-bold call clears a bold typeface left on the
        // shared paint.
        paint.setTypeface(this.isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Fake bold follows the same flag, so bold text gets both the bold typeface and synthetic
        // thickening, and regular text has both turned off.
        paint.setFakeBoldText(this.isBold);

        // Canvas.drawText places text on its baseline, so adding the pixel size puts the baseline
        // below y and y acts roughly as the top of the text; for code 2 at y 10 the baseline is
        // 34.
        ffac.canvas().drawText(this.content, this.x, this.y + fontSize, paint);
    }

}
