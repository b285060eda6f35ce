package com.printer.psdk.device.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.printer.psdk.device.bluetooth.Bluetooth;
import com.printer.psdk.device.bluetooth.ConnectListener;
import com.printer.psdk.device.bluetooth.Connection;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** A BLE (GATT) connection: writes go out in 20-byte pieces, notifications are the replies. */
public class ConnectionImplBle extends Connection {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Semaphore written = new Semaphore(0);
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writer;

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCharacteristic reader = null;
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if (writer == null && (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writer = c;
                    }
                    if (reader == null && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        reader = c;
                    }
                }
            }
            if (writer == null) {
                fail("No writable characteristic found.", null);
                return;
            }
            BluetoothGattDescriptor cccd = reader == null ? null : reader.getDescriptor(CCCD);
            if (reader != null) {
                g.setCharacteristicNotification(reader, true);
            }
            // With a CCCD to write, the connection is ready at onDescriptorWrite.
            if (cccd == null || !cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    || !g.writeDescriptor(cccd)) {
                ready();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            ready();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written.release();
        }

        @Override // API 33+ sets the value and calls this through the 3-argument default
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            replies.offer(c.getValue());
        }
    };

    public ConnectionImplBle(Context context, Bluetooth bluetooth, BluetoothAdapter adapter,
                             BluetoothDevice device, ConnectListener listener) {
        super(bluetooth, device, listener);
        this.context = context;
    }

    @Override
    public void connect() {
        if (begin()) {
            gatt = device.connectGatt(context, false, callback);
        }
    }

    @Override
    public synchronized void write(byte[] data) throws IOException {
        try {
            for (int from = 0; from < data.length; from += 20) {
                writer.setValue(Arrays.copyOfRange(data, from, Math.min(data.length, from + 20)));
                if (!gatt.writeCharacteristic(writer) || !written.tryAcquire(5, TimeUnit.SECONDS)) {
                    throw new IOException("BLE write failed");
                }
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    @Override
    public byte[] read() throws IOException {
        try {
            return replies.take();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    @Override
    public void release() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        setState(STATE_RELEASED);
    }
}
