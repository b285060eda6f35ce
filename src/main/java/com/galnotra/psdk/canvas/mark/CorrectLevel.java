package com.galnotra.psdk.canvas.mark;

/** QR code error-correction level. */
public enum CorrectLevel {
    L, M, Q, H
}
