package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SET PEEL ON|OFF} */
@Builder
public class TPeel extends BasicTSPLArg<TPeel> {
    private boolean enable;

    @Override
    public String header() {
        return "SET PEEL";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(enable ? "ON" : "OFF").clause();
    }
}
