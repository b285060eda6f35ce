package com.printer.psdk.device.bluetooth;

/** Hears the Bluetooth adapter being turned on or off. */
public interface BluetoothStateListen {

    void onBluetoothAdapterStateChanged(int state);
}
