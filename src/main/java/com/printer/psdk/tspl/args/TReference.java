package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code REFERENCE horizontal,vertical} */
@Builder
public class TReference extends BasicTSPLArg<TReference> {
    private int horizontal;
    private int vertical;

    @Override
    public String header() {
        return "REFERENCE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(horizontal).append(vertical).clause();
    }
}
