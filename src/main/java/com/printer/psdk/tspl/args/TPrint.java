package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code PRINT copies} */
@Builder
public class TPrint extends BasicTSPLArg<TPrint> {
    private int copies;

    @Override
    public String header() {
        return "PRINT";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(copies).clause();
    }
}
