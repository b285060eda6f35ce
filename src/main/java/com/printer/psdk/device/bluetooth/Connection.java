package com.printer.psdk.device.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.printer.psdk.device.adapter.ConnectedDevice;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/** A connection to one printer; once connected it is the device the SDK writes to. */
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Connection implements ConnectedDevice {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PAIRING = 2;
    public static final int STATE_PAIRED = 3;
    public static final int STATE_CONNECTED = 4;
    public static final int STATE_RELEASED = 5;

    protected final Bluetooth bluetooth;
    @Getter
    protected final BluetoothDevice device;
    protected final ConnectListener listener;
    protected volatile int state;

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public void setState(int state) {
        this.state = state;
        listener.onConnectionStateChanged(device, state);
    }

    public abstract void connect();

    public abstract void release();

    // False, and the listener told, without connect permission.
    protected boolean begin() {
        if (!bluetooth.hasConnectPermission(bluetooth.getContext())) {
            fail("Unable to connect, lack connect permission.", null);
            return false;
        }
        bluetooth.stopDiscovery();
        setState(STATE_CONNECTING);
        return true;
    }

    protected void ready() {
        setState(STATE_CONNECTED);
        listener.onConnectSuccess(this);
    }

    protected void fail(String message, Throwable e) {
        setState(STATE_DISCONNECTED);
        listener.onConnectFail(message, e);
    }
}
