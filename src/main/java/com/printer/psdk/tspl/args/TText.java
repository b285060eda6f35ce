/*
 * Turns the label-text settings into one TSPL TEXT clause. Lombok supplies the builder, accessors
 * and package-level constructor, and clause() appends the fields in the order of the syntax shown
 * in the class comment, encoding the result with the chosen charset.
 */
package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.IAppendCallback;
import com.printer.psdk.frame.father.command.single.TSPLCommand;
import com.printer.psdk.frame.father.command.single.TextAppendat;
import com.printer.psdk.frame.toolkit.PReplaceKit;
import com.printer.psdk.tspl.mark.Font;
import com.printer.psdk.tspl.mark.Rotation;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.nio.charset.Charset;

/**
 * {@code TSPL}<br>
 * <pre>{@code
 * TEXT x-position,y-position,"font-type",rotation,x-multiplication,y-multiplication,
 * B1,"text"
 * }</pre>
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class TText extends BasicTSPLArg<TText> {

    /**
     * x-position
     */
    private int x;
    /**
     * y-position
     */
    private int y;
    /**
     * Built-in TSPL font<br>
     * Cancel the input using {@link TText#rawFont}
     */
    @Builder.Default
    private Font font = Font.TSS16;
    /**
     * Use this if the built-in TSPL font is not included (ignore {@link TText#font} input)
     */
    private String rawFont;
    /**
     * Builder.Default keeps the builder from leaving rotation null, which would make clause() fail
     * at rotation.getRotation().
     */
    @Builder.Default
    private Rotation rotation = Rotation.ROTATION_0;
    /**
     * x magnification
     */
    @Builder.Default
    private int xmulti = 1;
    /**
     * y magnification
     */
    @Builder.Default
    private int ymulti = 1;
    /**
     * Bold
     */
    private boolean isBold;
    /**
     * content
     */
    private String content;
    /**
     * Passed to TSPLCommand.with in clause(), so it sets the encoding of the whole TEXT clause,
     * content included.
     */
    @Builder.Default
    private Charset charset = Charset.forName("GBK");

    @Override
    public String header() {
        // The command keyword that opens the clause built by clause().
        return "TEXT";
    }

    @Override
    public CommandClause clause() {
        // Append order must follow the TSPL argument order; any non-null rawFont wins, so font is
        // read only when rawFont is null.
        return TSPLCommand.with(header(), charset)
                .append(x)
                .append(y)
                .append(TextAppendat.create(rawFont!=null ? rawFont : font.getFont()).quote())
                .append(rotation.getRotation())
                .append(xmulti)
                .append(ymulti)
                .append(TextAppendat.create("B1", isBold))
                .append(TextAppendat.create(content, new IAppendCallback<String>() {
                    @Override
                    public String callback(String accept) {
                        // Applied to the content before it is quoted.
                        return PReplaceKit.replaceQuote(accept);
                    }
                }).quote())
                .clause();
    }
}
