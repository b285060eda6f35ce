package com.printer.psdk.device.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.printer.psdk.device.adapter.ConnectedDevice;

/** Hears the outcome and state changes of a connection. */
public interface ConnectListener {

    void onConnectSuccess(ConnectedDevice device);

    void onConnectFail(String message, Throwable e);

    void onConnectionStateChanged(BluetoothDevice device, int state);
}
