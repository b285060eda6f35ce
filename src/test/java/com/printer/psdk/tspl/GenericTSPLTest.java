/*
 * Tests that GenericTSPL turns builder-made arguments into TSPL command text and hands it to its
 * connected device on write(). Each test chains commands on a GenericTSPL whose Lifecycle holds a
 * RecordingDevice, calls write(), then compares the joined recorded writes with the expected text.
 * The last test builds its own instance with a QueueConfig to check how output is split into
 * separate writes.
 */
package com.printer.psdk.tspl;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.QueueConfig;
import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.printer.psdk.imagep.android.AndroidSourceImage;
import com.printer.psdk.tspl.args.*;
import com.printer.psdk.tspl.mark.Font;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenericTSPLTest {

    /** Records what the printer is given, as ISO-8859-1 text, and answers "OK". */
    static class RecordingDevice implements ConnectedDevice {
        /**
         * Each write call adds one entry, so the list also shows how output was cut into packages.
         */
        final List<String> writes = new ArrayList<>();

        public void write(byte[] data) {
            writes.add(new String(data, ISO_8859_1));
        }

        public byte[] read() {
            // Every read gets this same fixed reply.
            return "OK".getBytes();
        }

        String received() {
            return String.join("", writes);
        }
    }

    private final RecordingDevice device = new RecordingDevice();
    /**
     * JUnit 4 makes a new test instance per test method, so each test starts with an empty device
     * and a fresh tspl.
     */
    private final GenericTSPL tspl = new GenericTSPL(Lifecycle.builder().connectedDevice(device).build());

    @Test
    public void labelIsSentInPushOrderOnce() throws Exception {
        tspl.page(TPage.builder().width(40).height(30).build()).cls()
                .text(TText.builder().x(10).y(20).font(Font.TSS24).isBold(true).content("Hi").build())
                .text(TText.builder().x(1).y(2).content("say \"hi\"").build())
                .textBox(TTextBox.builder().x(1).y(2).width(100).height(50).content("Box").build())
                .bar(TBar.builder().x(1).y(2).width(3).height(4).build())
                .line(TLine.builder().startX(1).startY(2).endX(3).endY(4).width(5).build())
                .box(TBox.builder().x(1).y(2).endX(3).endY(4).width(5).build())
                .circle(TCircle.builder().x(1).y(2).diameter(3).width(4).build())
                .reverse(TReverse.builder().x(1).y(2).width(3).height(4).build())
                .barcode(TBarCode.builder().x(1).y(2).height(50).content("123").build())
                .qrcode(TQRCode.builder().x(1).y(2).cellWidth(4).content("qr").build())
                .dmatrix(TDmatrix.builder().x(1).y(2).width(3).height(4).content("dm").build())
                .print(2)
                .write();
        // With no font set, TSS16.BF2 is expected; isBold adds B1, and each quote inside content
        // is expected as \["].
        String label = "SIZE 40 mm,30 mm\r\nCLS\r\nTEXT 10,20,\"TSS24.BF2\",0,1,1,B1,\"Hi\"\r\n"
                + "TEXT 1,2,\"TSS16.BF2\",0,1,1,\"say \\[\"]hi\\[\"]\"\r\n"
                + "BLOCK 1,2,100,50,\"TSS16.BF2\",0,1,1,\"Box\"\r\n"
                + "BAR 1,2,3,4\r\nDIAGONAL 1,2,3,4,5\r\nBOX 1,2,3,4,5\r\nCIRCLE 1,2,3,4\r\nREVERSE 1,2,3,4\r\n"
                + "BARCODE 1,2,\"128\",50,1,0,2,2,\"123\"\r\nQRCODE 1,2,M,4,A,0,\"qr\"\r\n"
                + "DMATRIX 1,2,3,4,\"dm\"\r\nPRINT 2\r\n";
        assertEquals(label, device.received());
        tspl.print().write();
        // The second write adds only PRINT 1, so commands already written are not sent again, and
        // print() with no count expects 1.
        assertEquals(label + "PRINT 1\r\n", device.received());
    }

    @Test
    public void setupCommands() throws Exception {
        tspl.density(8).speed(4).direction(TDirection.builder().direction(1).mirror(0).build())
                .gap(true).cut(false).autodot(true).ribbon(false).tear(true).peel(false)
                .offset(2).shift(-3).reference(5, 6).mddle().bline().continuous().label()
                .write();
        // mddle() is expected as SET MIDDLE, bline() as BLINE 2 mm,0 mm, continuous() as GAP 0
        // mm,0 mm, and label() as GAP 2 mm,0 mm.
        assertEquals("DENSITY 8\r\nSPEED 4\r\nDIRECTION 1,0\r\n"
                + "SET GAP ON\r\nSET CUTTER OFF\r\nSET AUTODOT ON\r\nSET RIBBON OFF\r\nSET TEAR ON\r\nSET PEEL OFF\r\n"
                + "OFFSET 2 mm\r\nSHIFT -3\r\nREFERENCE 5,6\r\nSET MIDDLE\r\n"
                + "BLINE 2 mm,0 mm\r\nGAP 0 mm,0 mm\r\nGAP 2 mm,0 mm\r\n", device.received());
    }

    @Test
    public void queriesAreWrittenAndTheReplyIsRead() throws Exception {
        tspl.state().status().sn().version().write();
        assertEquals("\u001B!?\r\n\u001B!S\r\nOUT _SERIAL$\r\nOUT _VERSION$\r\n", device.received());
        // The reply comes straight from the device's read, which answers OK.
        assertEquals("OK", new String(tspl.connectedDevice().read()));
    }

    @Test
    public void filesCarryTheirBinaryDataByteForByte() throws Exception {
        tspl.downloadBmp("A.BMP", new byte[]{0, -1, 13, 10, '"'})
                .putImage(TPutImage.builder().x(5).y(6).fileName("A.BMP").build())
                .downloadFlash(1, new byte[]{-2}).downloadFlash2(2, new byte[]{0}).cleanFlash(1)
                .write();
        // The length 5 is followed by the raw bytes, with CR, LF and the quote unescaped; flash
        // slot 1 becomes LOGO1.BMP, slot 2 LOGO2.PCX, and cleanFlash(1) kills LOGO1.*.
        assertEquals("DOWNLOAD \"A.BMP\",5,\0\u00FF\r\n\"\r\nPUTBMP 5,6,\"A.BMP\"\r\n"
                + "DOWNLOAD F,\"LOGO1.BMP\",1,\u00FE\r\nDOWNLOAD F,\"LOGO2.PCX\",1,\0\r\n"
                + "KILL F,\"LOGO1.*\"\r\n", device.received());
    }

    @Test
    public void imageDarkPixelsAreBlackDotsPlainAndCompressed() throws Exception {
        // A 12-pixel row takes ceil(12/8) = 2 bytes, so two rows give 4 raster bytes; pixels left
        // unset are expected as 1 bits.
        Bitmap bitmap = Bitmap.createBitmap(12, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 1, Color.DKGRAY);
        char[] dots = new char[2 * 2];
        Arrays.fill(dots, '\u00FF');
        // Pixel (0,0) is the top bit of byte 0, so a dark dot is a 0 bit: 0111 1111 = 0x7F.
        dots[0] = 0x7F;
        // Pixel (9,1) is in byte 1*2 + 9/8 = 3, at bit 9 % 8 = 1 from the top: 1011 1111 = 0xBF.
        dots[3] = 0xBF;
        TImage.TImageBuilder image = TImage.builder().x(3).y(4).image(AndroidSourceImage.of(bitmap));
        tspl.image(image.build()).write();
        assertEquals("BITMAP 3,4,2,2,0," + new String(dots) + "\r\n", device.received());

        device.writes.clear();
        tspl.image(image.compress(true).build()).write();
        // A limit of 7 keeps the compressed payload, which may hold commas, whole in parts[6].
        String[] parts = device.received().split(",", 7);
        // Mode 3 is expected instead of 0 when compress is set.
        assertEquals("BITMAP 3,4,2,2,3", String.join(",", Arrays.copyOf(parts, 5)));
        Inflater inflater = new Inflater();
        // parts[5] is the compressed length, so only those bytes are inflated and the trailing CR
        // LF is left out.
        inflater.setInput(parts[6].getBytes(ISO_8859_1), 0, Integer.parseInt(parts[5]));
        byte[] raster = new byte[dots.length];
        assertEquals(dots.length, inflater.inflate(raster));
        assertEquals(new String(dots), new String(raster, ISO_8859_1));
    }

    @Test
    public void writesAreCutIntoPackagesOfTheQueueConfig() throws Exception {
        new GenericTSPL(Lifecycle.builder().connectedDevice(device)
                .queueConfig(QueueConfig.builder().packageSize(4).interval(1).build()).build())
                .print(12).write();
        assertEquals(List.of("PRIN", "T 12", "\r\n"), device.writes);
    }
}
