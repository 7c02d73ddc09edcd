/*
 * Declares an effect-rendering API over GL textures and framebuffers, composer nodes addressed by
 * path and tag, fixed images, touch and gesture input, and indexed entities with timing, layer,
 * transform, alpha and visibility. No method body acts on its arguments or on the class's fields.
 * Every int method returns 0, getStickerParametersDouble returns 0.0, getEffectName returns an
 * empty string, and the void methods return at once. isInit() reports the public isInit field,
 * which no method here assigns, so it stays false unless a caller writes it.
 */
package com.ss.android.vesdklite.processor.effect;

import app.feed.GestureKind;
import app.feed.TouchEventType;
import app.feed.EffectTouchPoint;

import com.ss.android.vesdklite.callback.VEEffectMessageCallback;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.utils.VEResolution;

public class EffectEngine {
    public long stickerHandle;
    public boolean isInit;

    public boolean isInit() {
        return isInit;
    }

    public void enableGLFence(boolean enable) {
    }

    public int initEffect(int width, int height) {
        return 0;
    }

    public int setEffectWidthHeight(int width, int height) {
        return 0;
    }

    public int setOrientation(int orientation) {
        return 0;
    }

    public void setMessageCallback(VEEffectMessageCallback callback) {
    }

    /**
     * Takes parallel arrays of textures, framebuffers and fences plus a time and a duration,
     * ignores them all, and always returns 0.
     */
    public int renderEffect(int[] textures, int[] fbos, int[] fences, int width, int height,
                            int textureCount, long time, long duration) {
        return 0;
    }

    /**
     * This overload takes per-texture resolutions, a target resolution, a rotation and a
     * horizontal flip flag, and likewise returns 0 without reading them.
     */
    public int renderEffect(int[] textures, int textureCount, VEResolution[] resolutions,
                            VEResolution dstResolution, float rotation, boolean flipHorizontal) {
        return 0;
    }

    public int updateComposerNode(String node_path, String key, float value) {
        return 0;
    }

    public int setComposerNodesWithTags(String[] nodes, String[] tags) {
        return 0;
    }

    public int removeComposerNodes(String[] nodes) {
        return 0;
    }

    public int appendComposerNodesWithTags(String[] nodes, String[] tags) {
        return 0;
    }

    public int updateFixedImages(String[] tags, VEFrameLite[] frames) {
        return 0;
    }

    public int clearFixedImages() {
        return 0;
    }

    public int replaceComposerNodesWithTags(String[] nodes, String[] oldTags, String[] newTags) {
        return 0;
    }

    public int destroyEffect() {
        return 0;
    }

    public void processTouchEvent(EffectTouchPoint point, int type) {
    }

    public void processGestureEvent(TouchEventType eventType, float x, float y, float distanceX, float distanceY, float scaleFactor, GestureKind kind) {
    }

    public int addEntityWithIndex(String name, String[] nodes, int index) {
        return 0;
    }

    public int setEntityStartEndTime(int index, long start, long end) {
        return 0;
    }

    public int setEntityLayer(int index, int layer) {
        return 0;
    }

    public int setEntityPosition(int index, float[] point) {
        return 0;
    }

    public int setEntityRotate(int index, float angle) {
        return 0;
    }

    public int setEntityScale(int index, float scale) {
        return 0;
    }

    public int setEntityAlpha(int index, float alpha) {
        return 0;
    }

    /**
     * The output array passed in is not written, so callers read back whatever values it already
     * held.
     */
    public int getEntityPosition(int index, float[] points) {
        return 0;
    }

    /**
     * Like getEntityPosition, leaves points unchanged and returns 0.
     */
    public int getEntityBoundingBox(int index, float[] points) {
        return 0;
    }

    public int setEntityVisible(int index, boolean visible) {
        return 0;
    }

    /**
     * Returns an int rather than a boolean, and here always 0.
     */
    public int getEntityVisible(int index) {
        return 0;
    }

    public int removeEntity(int index) {
        return 0;
    }

    public int setStickerParameters(String nodePath, String params) {
        return 0;
    }

    public int clearStickerParameters(String nodePath, String tag) {
        return 0;
    }

    public int isStickerHasParameters(String nodePath, String tag) {
        return 0;
    }

    public double getStickerParametersDouble(String nodePath, String tag) {
        return 0;
    }

    public void setMultiThreadRenderMode(int mode) {
    }

    public String getEffectName() {
        return "";
    }
}
