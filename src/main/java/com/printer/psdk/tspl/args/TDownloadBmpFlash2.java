package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import lombok.Builder;

/** {@code DOWNLOAD F,"LOGOindex.PCX",length,data} */
@Builder
public class TDownloadBmpFlash2 extends BasicTSPLArg<TDownloadBmpFlash2> {
    private int index;
    private byte[] data;

    @Override
    public String header() {
        return "DOWNLOAD";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append("F")
                .append(TextAppendat.create("LOGO" + index + ".PCX").quote()).append(data.length).append(data)
                .clause();
    }
}
