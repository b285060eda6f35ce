package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SHIFT shift} */
@Builder
public class TShift extends BasicTSPLArg<TShift> {
    private int shift;

    @Override
    public String header() {
        return "SHIFT";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(shift).clause();
    }
}
