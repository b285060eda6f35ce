package com.printer.psdk.frame.father;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.frame.father.args.Arg;
import com.printer.psdk.frame.father.command.print.Commander;

import java.io.IOException;

/**
 * Base of the printer SDKs: collects commands and writes them to the device.
 *
 * @param <T> The child SDK class
 * @param <P> The printer kind
 */
public abstract class PSDK<T extends PSDK, P> {

    public abstract ConnectedDevice connectedDevice();

    public abstract Commander commander();

    public abstract P printer();

    @SuppressWarnings("unchecked")
    protected T push(Arg arg) {
        commander().push(arg.clause());
        return (T) this;
    }

    /**
     * Sends the pushed commands and empties the commander for the next label.
     */
    public void write() throws IOException {
        connectedDevice().write(commander().command());
        commander().clear();
    }
}
