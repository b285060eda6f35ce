package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import com.printer.psdk.frame.toolkit.PReplaceKit;
import com.printer.psdk.tspl.mark.Font;
import com.printer.psdk.tspl.mark.Rotation;
import lombok.Builder;

/** {@code BLOCK x,y,width,height,"font",rotation,xmulti,ymulti,"content"} */
@Builder
public class TTextBox extends BasicTSPLArg<TTextBox> {
    private int x;
    private int y;
    private int width;
    private int height;
    @Builder.Default
    private Font font = Font.TSS16;
    @Builder.Default
    private Rotation rotation = Rotation.ROTATION_0;
    @Builder.Default
    private int xmulti = 1;
    @Builder.Default
    private int ymulti = 1;
    private String content;

    @Override
    public String header() {
        return "BLOCK";
    }

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).append(x).append(y).append(width).append(height)
                .append(TextAppendat.create(font.getFont()).quote()).append(rotation.getRotation())
                .append(xmulti).append(ymulti)
                .append(TextAppendat.create(content, PReplaceKit::replaceQuote).quote()).clause();
    }
}
