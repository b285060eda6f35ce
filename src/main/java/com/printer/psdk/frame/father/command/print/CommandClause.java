package com.printer.psdk.frame.father.command.print;

/**
 * The bytes of one command.
 */
public class CommandClause {

    private final byte[] bytes;

    public CommandClause(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        return bytes;
    }
}
