package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import lombok.Builder;

/** {@code PUTBMP x,y,"fileName"} */
@Builder
public class TPutImage extends BasicTSPLArg<TPutImage> {
    private int x;
    private int y;
    private String fileName;

    @Override
    public String header() {
        return "PUTBMP";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(TextAppendat.create(fileName).quote())
                .clause();
    }
}
