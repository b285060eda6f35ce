package com.galnotra.psdk.canvas.conversion;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.galnotra.psdk.canvas.mark.CorrectLevel;
import com.galnotra.psdk.canvas.mark.Line;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommandToBitmapTest {

    private static int[] px(Bitmap b, int x, int y, int w, int h) {
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, x, y, w, h);
        return p;
    }

    @Test
    public void rendersTheDrawingCalls() throws Exception {
        CommandToBitmap c = new CommandToBitmap();
        assertNull(c.render());
        c.setPage(400, 300);
        c.drawText(10, 100, "Hg", 5, false);
        c.drawLine(10, 10, 390, 10, 2, Line.SOLID_LINE);
        c.drawLine(10, 30, 390, 30, 2, Line.DASHED_LINE);
        c.drawRect(200, 50, 390, 90, 6);
        c.drawText(100, 100, "Hg", 5, true);
        c.drawText(200, 100, "Hg", 5, false);
        c.drawBarCode(10, 200, 40, 2, "PSDK-128", 0, 0);
        Bitmap im = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        im.eraseColor(Color.RED);
        c.drawImage(300, 200, im, 99, 99);
        RenderedImage r = c.render();
        assertEquals(400, r.getWidth());
        assertEquals(300, r.getHeight());
        Bitmap b = r.getImage().getBitmap();

        assertFalse(Arrays.stream(px(b, 10, 10, 380, 1)).anyMatch(v -> v == Color.WHITE));
        assertEquals(Color.WHITE, Arrays.stream(px(b, 10, 30, 380, 1)).max().getAsInt());
        assertEquals(Color.BLACK, Arrays.stream(px(b, 10, 30, 380, 1)).min().getAsInt());
        assertEquals(Color.BLACK, b.getPixel(200, 70));
        assertEquals(Color.WHITE, b.getPixel(295, 70));
        // Plain text after a rect and bold text is filled and plain, as on the fresh paint.
        int[] plain = px(b, 10, 100, 80, 60);
        assertArrayEquals(plain, px(b, 200, 100, 80, 60));
        assertFalse(Arrays.equals(plain, px(b, 100, 100, 80, 60)));
        int[] bar = px(b, 10, 220, 246, 1);
        assertEquals(Color.BLACK, bar[0]);
        assertEquals(Color.WHITE, Arrays.stream(bar).max().getAsInt());
        assertEquals(Color.RED, b.getPixel(319, 219));
        assertEquals(Color.WHITE, b.getPixel(320, 220));
    }

    @Test
    public void qrReadsBackAndRefusedContentThrows() throws Exception {
        CommandToBitmap c = new CommandToBitmap();
        c.setPage(200, 200);
        c.drawQRCode(25, 25, "https://example.com/psdk", 150, CorrectLevel.Q);
        int[] p = px(c.render().getImage().getBitmap(), 0, 0, 200, 200);
        assertEquals("https://example.com/psdk", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(200, 200, p)))).getText());
        assertThrows(FcBoxDrawException.class, () -> c.drawBarCode(0, 0, 9, 1, "二", 0, 0));
        assertThrows(FcBoxDrawException.class, () -> c.drawQRCode(0, 0, "x".repeat(5000), 50, CorrectLevel.H));
    }
}
