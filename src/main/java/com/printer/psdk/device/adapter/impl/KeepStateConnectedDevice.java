package com.printer.psdk.device.adapter.impl;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.QueueConfig;
import lombok.AllArgsConstructor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/** Writes one command at a time, cut into the queue config's packages. */
@AllArgsConstructor
public class KeepStateConnectedDevice implements ConnectedDevice {

    private final QueueConfig queueConfig;
    private final ConnectedDevice connectedDevice;

    @Override
    public synchronized void write(byte[] data) throws IOException {
        int size = queueConfig.getPackageSize();
        for (int from = 0; from < data.length; from += size) {
            if (from > 0) {
                try {
                    Thread.sleep(queueConfig.getInterval());
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            connectedDevice.write(Arrays.copyOfRange(data, from, Math.min(data.length, from + size)));
        }
    }

    @Override
    public byte[] read() throws IOException {
        return connectedDevice.read();
    }
}
