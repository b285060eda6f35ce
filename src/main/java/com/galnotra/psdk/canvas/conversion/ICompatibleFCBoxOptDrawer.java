package com.galnotra.psdk.canvas.conversion;

import com.galnotra.psdk.canvas.types.FcBoxDrawException;

/** Draws one shape onto a canvas. */
public interface ICompatibleFCBoxOptDrawer {

    void draw(FCFastAndroidCanvas ffac) throws FcBoxDrawException;
}
