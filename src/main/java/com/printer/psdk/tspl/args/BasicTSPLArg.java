package com.printer.psdk.tspl.args;

import com.printer.psdk.frame.father.args.Arg;
import com.printer.psdk.frame.father.command.print.CommandClause;
import com.printer.psdk.frame.father.command.single.TSPLCommand;

/**
 * Base of the TSPL command arguments; an argument without fields is its header alone.
 */
public abstract class BasicTSPLArg<T extends BasicTSPLArg> implements Arg {

    public abstract String header();

    @Override
    public CommandClause clause() {
        return TSPLCommand.with(header()).clause();
    }
}
