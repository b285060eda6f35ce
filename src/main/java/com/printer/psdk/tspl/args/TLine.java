package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code DIAGONAL startX,startY,endX,endY,width} */
@Builder
public class TLine extends BasicTSPLArg<TLine> {
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int width;

    @Override
    public String header() {
        return "DIAGONAL";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(startX).append(startY).append(endX).append(endY)
                .append(width).clause();
    }
}
