package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code REVERSE x,y,width,height} */
@Builder
public class TReverse extends BasicTSPLArg<TReverse> {
    private int x;
    private int y;
    private int width;
    private int height;

    @Override
    public String header() {
        return "REVERSE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(width).append(height).clause();
    }
}
