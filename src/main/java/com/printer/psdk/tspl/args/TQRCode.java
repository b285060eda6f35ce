package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import com.printer.psdk.frame.toolkit.PReplaceKit;
import com.printer.psdk.tspl.mark.Rotation;
import lombok.Builder;

/** {@code QRCODE x,y,level,cellWidth,A,rotation,"content"} */
@Builder
public class TQRCode extends BasicTSPLArg<TQRCode> {
    private int x;
    private int y;
    @Builder.Default
    private String level = "M";
    private int cellWidth;
    @Builder.Default
    private Rotation rotation = Rotation.ROTATION_0;
    private String content;

    @Override
    public String header() {
        return "QRCODE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(level).append(cellWidth).append("A")
                .append(rotation.getRotation())
                .append(TextAppendat.create(content, PReplaceKit::replaceQuote).quote()).clause();
    }
}
