package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code DIRECTION direction,mirror} */
@Builder
public class TDirection extends BasicTSPLArg<TDirection> {
    private int direction;
    private int mirror;

    @Override
    public String header() {
        return "DIRECTION";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(direction).append(mirror).clause();
    }
}
