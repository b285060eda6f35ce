package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SET GAP ON|OFF} */
@Builder
public class TGap extends BasicTSPLArg<TGap> {
    private boolean enable;

    @Override
    public String header() {
        return "SET GAP";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(enable ? "ON" : "OFF").clause();
    }
}
