package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code GAP 0 mm,0 mm} */
@Builder
public class TContinuous extends BasicTSPLArg<TContinuous> {
    @Override
    public String header() {
        return "GAP";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append("0 mm").append("0 mm").clause();
    }
}
