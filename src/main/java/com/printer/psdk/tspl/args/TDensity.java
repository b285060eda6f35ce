package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code DENSITY density} */
@Builder
public class TDensity extends BasicTSPLArg<TDensity> {
    private int density;

    @Override
    public String header() {
        return "DENSITY";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(density).clause();
    }
}
