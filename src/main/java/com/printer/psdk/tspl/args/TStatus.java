package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code ESC !S (the reply is read from the device)} */
@Builder
public class TStatus extends BasicTSPLArg<TStatus> {
    @Override
    public String header() {
        return "\u001B!S";
    }
}
