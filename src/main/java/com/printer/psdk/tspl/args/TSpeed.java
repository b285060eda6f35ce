package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SPEED speed} */
@Builder
public class TSpeed extends BasicTSPLArg<TSpeed> {
    private int speed;

    @Override
    public String header() {
        return "SPEED";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(speed).clause();
    }
}
