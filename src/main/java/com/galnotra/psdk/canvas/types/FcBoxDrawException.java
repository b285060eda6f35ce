package com.galnotra.psdk.canvas.types;

/** ZXing refused a barcode or QR content. */
public class FcBoxDrawException extends Exception {

    public FcBoxDrawException(Throwable cause) {
        super(cause);
    }
}
