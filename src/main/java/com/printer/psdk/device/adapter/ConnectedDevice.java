package com.printer.psdk.device.adapter;

import java.io.IOException;

/**
 * A connected printer that commands are written to and replies are read from.
 */
public interface ConnectedDevice {

    void write(byte[] data) throws IOException;

    /**
     * Blocks until the printer answers and returns what arrived.
     */
    byte[] read() throws IOException;
}
