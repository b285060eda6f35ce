package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import lombok.Builder;

/** {@code BOX x,y,endX,endY,width} */
@Builder
public class TBox extends BasicTSPLArg<TBox> {
    private int x;
    private int y;
    private int endX;
    private int endY;
    private int width;

    @Override
    public String header() {
        return "BOX";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(endX).append(endY).append(width)
                .clause();
    }
}
