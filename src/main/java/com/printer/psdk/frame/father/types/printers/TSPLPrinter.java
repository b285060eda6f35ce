package com.printer.psdk.frame.father.types.printers;

/**
 * Kinds of TSPL printer.
 */
public enum TSPLPrinter {
    GENERIC
}
