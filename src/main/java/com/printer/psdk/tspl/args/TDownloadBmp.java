package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import lombok.Builder;

/** {@code DOWNLOAD "fileName",length,data} */
@Builder
public class TDownloadBmp extends BasicTSPLArg<TDownloadBmp> {
    private String fileName;
    private byte[] data;

    @Override
    public String header() {
        return "DOWNLOAD";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(TextAppendat.create(fileName).quote()).append(data.length)
                .append(data).clause();
    }
}
