package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code GAP 2 mm,0 mm} */
@Builder
public class TLabel extends BasicTSPLArg<TLabel> {
    @Override
    public String header() {
        return "GAP";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append("2 mm").append("0 mm").clause();
    }
}
