package com.printer.psdk.frame.father.command.single;

import com.printer.psdk.frame.father.command.print.CommandClause;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Builds one TSPL command: {@code HEADER a,b,c} then CR LF.
 */
public class TSPLCommand {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Charset charset;
    private char separator = ' ';

    private TSPLCommand(String header, Charset charset) {
        this.charset = charset;
        out.writeBytes(header.getBytes(charset));
    }

    public static TSPLCommand with(String header) {
        return with(header, Charset.forName("GBK"));
    }

    public static TSPLCommand with(String header, Charset charset) {
        return new TSPLCommand(header, charset);
    }

    public TSPLCommand append(int value) {
        return append(String.valueOf(value));
    }

    public TSPLCommand append(String value) {
        return append(value.getBytes(charset));
    }

    public TSPLCommand append(TextAppendat text) {
        return text.enable ? append(text.text) : this;
    }

    /**
     * Raw binary data, written as is.
     */
    public TSPLCommand append(byte[] data) {
        out.write(separator);
        separator = ',';
        out.writeBytes(data);
        return this;
    }

    public CommandClause clause() {
        out.writeBytes("\r\n".getBytes(charset));
        return new CommandClause(out.toByteArray());
    }
}
