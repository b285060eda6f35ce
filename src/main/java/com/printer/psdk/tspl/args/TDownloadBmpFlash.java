package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import lombok.Builder;

/** {@code DOWNLOAD F,"LOGOindex.BMP",length,data} */
@Builder
public class TDownloadBmpFlash extends BasicTSPLArg<TDownloadBmpFlash> {
    private int index;
    private byte[] data;

    @Override
    public String header() {
        return "DOWNLOAD";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append("F")
                .append(TextAppendat.create("LOGO" + index + ".BMP").quote()).append(data.length).append(data)
                .clause();
    }
}
