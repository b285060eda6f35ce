package com.printer.psdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import com.galnotra.psdk.canvas.conversion.CommandToBitmap;
import com.galnotra.psdk.canvas.conversion.RenderedImage;
import com.galnotra.psdk.canvas.mark.CorrectLevel;
import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.bluetooth.Bluetooth;
import com.printer.psdk.device.bluetooth.ConnectListener;
import com.printer.psdk.device.bluetooth.Connection;
import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.printer.psdk.tspl.GenericTSPL;
import com.printer.psdk.tspl.args.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Prints a label over Bluetooth classic; Robolectric's shadows stand in for the host and the printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintLabelExample {

    @Test
    public void printLabel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Bluetooth bluetooth = Bluetooth.getInstance();
        bluetooth.initialize(RuntimeEnvironment.getApplication());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        PipedInputStream received = new PipedInputStream(1 << 16); // the printer's end of the socket
        shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(received));
        Connection printer = bluetooth.createConnectionClassic(device, new ConnectListener() {
            public void onConnectSuccess(ConnectedDevice d) { System.out.println("Connected"); }
            public void onConnectFail(String message, Throwable e) { System.out.println("Failed: " + message); }
            public void onConnectionStateChanged(BluetoothDevice d, int state) { }
        });
        printer.connect();

        CommandToBitmap canvas = new CommandToBitmap();
        canvas.setPage(240, 120);
        canvas.drawText(10, 5, "PSDK", 2, true);
        canvas.drawRect(2, 2, 238, 118, 2);
        canvas.drawBarCode(10, 40, 40, 1, "12345", 0, 0);
        canvas.drawQRCode(150, 20, "https://example.com", 80, CorrectLevel.M);
        RenderedImage label = canvas.render();
        try (FileOutputStream png = new FileOutputStream("target/label.png")) {
            label.getImage().getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        }

        new GenericTSPL(Lifecycle.builder().connectedDevice(printer).build())
                .page(TPage.builder().width(40).height(30).build())
                .cls()
                .text(TText.builder().x(10).y(10).content("Hello").build())
                .qrcode(TQRCode.builder().x(10).y(40).cellWidth(4).content("PSDK").build())
                .image(TImage.builder().x(100).y(40).image(label.getImage()).compress(true).build())
                .print(1)
                .write();
        String text = new String(received.readNBytes(received.available()), StandardCharsets.ISO_8859_1);
        System.out.println("The printer received:\n" + text.replace("\r\n", "\n").replaceAll("[^\\x20-\\x7E\n]", "."));
    }
}
