/*
 * Frame listener that stores an arriving bitmap in the trim view's frames adapter at the given
 * slot, which refreshes that cell; the third argument is ignored.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.view;

import app.feed.ClipTrimView;
import app.feed.FrameListener;

import android.graphics.Bitmap;

public final class FrameBitmapCallback implements FrameListener {
    public final ClipTrimView owner;

    public FrameBitmapCallback(ClipTrimView clipTrimView) {
        owner = clipTrimView;
    }

    @Override
    public final Object invoke(Object index, Object bitmap, Object extra) {
        ClipTrimView clipTrimView = owner;
        Object idx = index;
        Object bmp = bitmap;
        
        // The casts throw if the types differ, and a null index throws when unboxed; the index
        // must be within the adapter's frame count.
        Integer k = (Integer) idx;
        Bitmap f = (Bitmap) bmp;
        
        ClipTrimView clipTrimView2 = clipTrimView;
        
        clipTrimView2.framesAdapter.setFrameBitmap(k.intValue(), f);
        return null;
    }
}
