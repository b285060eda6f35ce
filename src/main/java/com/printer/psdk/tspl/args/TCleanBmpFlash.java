package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import lombok.Builder;

/** {@code KILL F,"LOGOindex.*"} */
@Builder
public class TCleanBmpFlash extends BasicTSPLArg<TCleanBmpFlash> {
    private int index;

    @Override
    public String header() {
        return "KILL";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append("F")
                .append(TextAppendat.create("LOGO" + index + ".*").quote()).clause();
    }
}
