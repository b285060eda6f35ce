package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code OUT _VERSION$ (the reply is read from the device)} */
@Builder
public class TVersion extends BasicTSPLArg<TVersion> {
    @Override
    public String header() {
        return "OUT _VERSION$";
    }
}
