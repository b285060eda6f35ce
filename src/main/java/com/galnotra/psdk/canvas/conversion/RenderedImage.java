package com.galnotra.psdk.canvas.conversion;

import com.printer.psdk.imagep.android.AndroidSourceImage;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A rendered page and its size in pixels. */
@Getter
@AllArgsConstructor
public class RenderedImage {

    private final int width;
    private final int height;
    private final AndroidSourceImage image;
}
