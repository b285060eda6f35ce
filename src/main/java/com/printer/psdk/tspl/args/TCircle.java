package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code CIRCLE x,y,diameter,width} */
@Builder
public class TCircle extends BasicTSPLArg<TCircle> {
    private int x;
    private int y;
    private int diameter;
    private int width;

    @Override
    public String header() {
        return "CIRCLE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(diameter).append(width).clause();
    }
}
