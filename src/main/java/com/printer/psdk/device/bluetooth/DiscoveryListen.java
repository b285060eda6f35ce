package com.printer.psdk.device.bluetooth;

import android.bluetooth.BluetoothDevice;

/** Hears the progress, findings and errors of a Bluetooth device scan. */
public interface DiscoveryListen {

    void onDiscoveryStart();

    void onDiscoveryStop();

    void onDeviceFound(BluetoothDevice device, int rssi);

    void onDiscoveryError(int code, String message);
}
