package com.printer.psdk.tspl.mark;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Clockwise rotation in degrees.
 */
@Getter
@AllArgsConstructor
public enum Rotation {
    ROTATION_0(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private final int rotation;
}
