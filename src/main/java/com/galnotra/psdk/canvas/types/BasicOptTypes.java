package com.galnotra.psdk.canvas.types;

/** Base of the drawing options. */
public abstract class BasicOptTypes {
}
