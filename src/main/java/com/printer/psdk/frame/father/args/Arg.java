package com.printer.psdk.frame.father.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

/**
 * One command argument, turned into its command's bytes.
 */
public interface Arg {

    CommandClause clause();
}
