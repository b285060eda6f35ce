package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code OFFSET offset mm} */
@Builder
public class TOffset extends BasicTSPLArg<TOffset> {
    private int offset;

    @Override
    public String header() {
        return "OFFSET";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(offset + " mm").clause();
    }
}
