/*
 * Receives each extracted frame from the editor and feeds it to CoverFrameAdapter.
 */
package com.ss.android.ugc.aweme.creativetool.cover.frame.adapter;

import android.util.SparseArray;

import kotlin.jvm.functions.Function3;
import app.feed.LambdaBase;
import app.feed.LevelFilteredLogger;

import kotlin.Unit;

public final class CoverFrameAdapterListener extends LambdaBase implements Function3 {
    public CoverFrameAdapter adapter;

    @Override
    public final Object invoke(Object index, Object bitmap, Object extra) {
        // The first argument is the item index and the second the bitmap, stored as is; the third
        // is unused. notifyItemChanged makes the adapter rebind just that item with the new frame.
        int intValue = ((Number) index).intValue();
        ((SparseArray) this.adapter.frameBitmaps).put(intValue, bitmap);
        LevelFilteredLogger.info("CoverFrameAdapter : getFrameBitmaps , index : ".concat(String.valueOf(intValue)));
        this.adapter.notifyItemChanged(intValue);
        return Unit.INSTANCE;
    }

    public CoverFrameAdapterListener(CoverFrameAdapter coverFrameAdapter) {
        super(3);
        this.adapter = coverFrameAdapter;
    }
}
