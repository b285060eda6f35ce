package com.printer.psdk.frame.father.command.print;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The commands pushed so far, in push order.
 */
public class Commander {

    private final List<CommandClause> clauses = new ArrayList<>();

    public static Commander make() {
        return new Commander();
    }

    public Commander push(CommandClause clause) {
        clauses.add(clause);
        return this;
    }

    public byte[] command() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (CommandClause clause : clauses) {
            out.writeBytes(clause.bytes());
        }
        return out.toByteArray();
    }

    public void clear() {
        clauses.clear();
    }
}
