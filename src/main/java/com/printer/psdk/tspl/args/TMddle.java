package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code SET MIDDLE} */
@Builder
public class TMddle extends BasicTSPLArg<TMddle> {
    @Override
    public String header() {
        return "SET MIDDLE";
    }
}
