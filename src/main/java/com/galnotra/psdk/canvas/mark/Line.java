package com.galnotra.psdk.canvas.mark;

/** Line style. */
public enum Line {
    SOLID_LINE, DASHED_LINE
}
