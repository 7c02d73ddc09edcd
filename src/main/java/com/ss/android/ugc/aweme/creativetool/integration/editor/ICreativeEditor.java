/*
 * Parcelable contract for an editor that can be released, can report its duration, and can extract
 * frames, each of which is delivered through a three-argument callback.
 */
package com.ss.android.ugc.aweme.creativetool.integration.editor;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;
import android.os.Parcelable;

import kotlin.Unit;

public interface ICreativeEditor extends Parcelable {
    void release();

    void extractFrames(int[] indices, int i, int i2, Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> callback);

    int getDuration();
}
