package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SET RIBBON ON|OFF} */
@Builder
public class TRibbon extends BasicTSPLArg<TRibbon> {
    private boolean enable;

    @Override
    public String header() {
        return "SET RIBBON";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(enable ? "ON" : "OFF").clause();
    }
}
