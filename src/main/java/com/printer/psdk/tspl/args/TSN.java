package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code OUT _SERIAL$ (the reply is read from the device)} */
@Builder
public class TSN extends BasicTSPLArg<TSN> {
    @Override
    public String header() {
        return "OUT _SERIAL$";
    }
}
