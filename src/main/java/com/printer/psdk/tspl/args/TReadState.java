package com.printer.psdk.tspl.args;

import lombok.Builder;

/** {@code ESC !? (the reply is read from the device)} */
@Builder
public class TReadState extends BasicTSPLArg<TReadState> {
    @Override
    public String header() {
        return "\u001B!?";
    }
}
