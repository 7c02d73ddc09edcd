/*
 * Carries one media source's path and the edits to apply to it as public fields: trim and sequence
 * ranges, speed, rotation, effect, crop rectangles, scale and offset.
 */
package com.ss.android.vesdklite.model;

import app.feed.Point2F;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 用于保存媒体资源信息，支持配置特定的操作
 */
public class MediaInfo {
    public RectF mCropRect;
    public Rect mSrcCropRect;

    public String mMediaPath;

    /**
     * -1 marks a range bound not yet set; toString prints only the path, ranges, speed, rotation
     * and effect.
     */
    public int mTrimIn = -1;
    public int mTrimOut = -1;
    public int mSeqIn = -1;
    public int mSeqOut = -1;
    public float mSpeed = 1.0f;
    public int mRotate;
    public int mEffect;

    public float mScale = 1.0f;
    public Point2F mOffset = new Point2F();

    @Override
    public String toString() {
        return "MediaInfo{" +
                "mMediaPath='" + mMediaPath + '\'' +
                ", mTrimIn=" + mTrimIn +
                ", mTrimOut=" + mTrimOut +
                ", mSeqIn=" + mSeqIn +
                ", mSeqOut=" + mSeqOut +
                ", mSpeed=" + mSpeed +
                ", mRotate=" + mRotate +
                ", mEffect=" + mEffect +
                '}';
    }
}
