package com.printer.psdk.tspl.mark;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Built-in TSPL fonts.
 */
@Getter
@AllArgsConstructor
public enum Font {
    TSS16("TSS16.BF2"),
    TSS24("TSS24.BF2");

    private final String font;
}
