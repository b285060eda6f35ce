package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import com.printer.psdk.frame.toolkit.PReplaceKit;
import com.printer.psdk.tspl.mark.Rotation;
import lombok.Builder;

/** {@code BARCODE x,y,"codeType",height,readable,rotation,narrow,wide,"content"} */
@Builder
public class TBarCode extends BasicTSPLArg<TBarCode> {
    private int x;
    private int y;
    @Builder.Default
    private String codeType = "128";
    private int height;
    @Builder.Default
    private int readable = 1;
    @Builder.Default
    private Rotation rotation = Rotation.ROTATION_0;
    @Builder.Default
    private int narrow = 2;
    @Builder.Default
    private int wide = 2;
    private String content;

    @Override
    public String header() {
        return "BARCODE";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(TextAppendat.create(codeType).quote())
                .append(height).append(readable).append(rotation.getRotation()).append(narrow).append(wide)
                .append(TextAppendat.create(content, PReplaceKit::replaceQuote).quote()).clause();
    }
}
