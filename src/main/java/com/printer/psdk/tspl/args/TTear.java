package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SET TEAR ON|OFF} */
@Builder
public class TTear extends BasicTSPLArg<TTear> {
    private boolean tear;

    @Override
    public String header() {
        return "SET TEAR";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(tear ? "ON" : "OFF").clause();
    }
}
