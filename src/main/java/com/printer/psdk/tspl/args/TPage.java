package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code SIZE width mm,height mm} */
@Builder
public class TPage extends BasicTSPLArg<TPage> {
    private int width;
    private int height;

    @Override
    public String header() {
        return "SIZE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(width + " mm").append(height + " mm").clause();
    }
}
