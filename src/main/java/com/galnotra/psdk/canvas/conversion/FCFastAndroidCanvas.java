package com.galnotra.psdk.canvas.conversion;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A canvas and its one shared black fill paint. */
public final class FCFastAndroidCanvas {

    private final Canvas canvas;
    private final Paint paint = new Paint();

    private FCFastAndroidCanvas(Canvas canvas) {
        this.canvas = canvas;
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public static FCFastAndroidCanvas with(Canvas canvas) {
        return new FCFastAndroidCanvas(canvas);
    }

    public Canvas canvas() {
        return this.canvas;
    }

    public Paint basicPaint() {
        return this.paint;
    }
}
