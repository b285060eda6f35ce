package com.printer.psdk.imagep.android;

import android.graphics.Bitmap;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An Android bitmap as an image source.
 */
@Getter
@AllArgsConstructor(staticName = "of")
public class AndroidSourceImage {

    private final Bitmap bitmap;

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
