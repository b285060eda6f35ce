package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code CLS} */
@Builder
public class TClear extends BasicTSPLArg<TClear> {
    @Override
    public String header() {
        return "CLS";
    }
}
