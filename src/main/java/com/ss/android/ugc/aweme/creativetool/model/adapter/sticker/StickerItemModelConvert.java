/*
 * Holds a sticker item's file path, scale, rotation, time range, initial size, offsets, pin flag,
 * type, id and extra text in a form Gson can map to snake_case JSON keys. It does not implement
 * Parcelable; getObjects gathers all thirteen fields, and equals, hashCode and toString are built
 * on that one array.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter.sticker;

import app.feed.FormatUtils;
import app.feed.ParamNameAnnotation;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StickerItemModelConvert{
    public final String path;
    public final float scale;
    /**
     * Gson maps this field under the key angle, so the JSON name and the Java name rotation
     * differ.
     */
    @SerializedName("angle")
    public final float rotation;
    @SerializedName("start_time")
    public final int startTime;
    @SerializedName("end_time")
    public final int endTime;
    @SerializedName("init_width")
    public final float initWidth;
    @SerializedName("init_height")
    public final float initHeight;
    @SerializedName("current_offsetX")
    public final float currentOffsetX;
    @SerializedName("current_offsetY")
    public final float currentOffsetY;
    @SerializedName("is_pin")
    public final boolean isPin;
    @SerializedName("type")
    public final int type;
    /**
     * This is the only non-final field, so the sticker id can be reassigned after construction,
     * which changes the results of equals and hashCode.
     */
    @SerializedName("sticker_id")
    public String stickerId;
    @SerializedName("extra")
    public final String extra;

    /**
     * Stores all thirteen arguments as given, with no check that startTime comes before endTime.
     */
    public StickerItemModelConvert(@ParamNameAnnotation("path") String path, @ParamNameAnnotation("scale") float scale, 
                                   float rotation, int startTime, int endTime, float initWidth, 
                                   float initHeight, float currentOffsetX, float currentOffsetY, boolean isPin, 
                                   int type, String stickerId, String extra) {
        this.path = path;
        this.scale = scale;
        this.rotation = rotation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.initWidth = initWidth;
        this.initHeight = initHeight;
        this.currentOffsetX = currentOffsetX;
        this.currentOffsetY = currentOffsetY;
        this.isPin = isPin;
        this.type = type;
        this.stickerId = stickerId;
        this.extra = extra;
    }

    /**
     * The order here matches the thirteen %s placeholders in toString; adding a field means adding
     * it here and adding a placeholder there.
     */
    private Object[] getObjects() {
        return new Object[]{ path, scale, rotation, startTime, endTime, initWidth, 
                             initHeight, currentOffsetX, currentOffsetY, isPin, type,
                                    stickerId, extra 
        };
    }

    /**
     * Every argument is required; unlike the constructor chains in the other models, there are no
     * defaults to fall back on.
     */
    public final StickerItemModelConvert copy(
        @ParamNameAnnotation("path") String path,
        @ParamNameAnnotation("scale") float scale,
        float rotation,
        int startTime, 
        int endTime, 
        float initWidth, 
        float initHeight, 
        float currentOffsetX, 
        float currentOffsetY, 
        boolean isPin, 
        int type,
        String stickerId, 
        String extra) {
        return new StickerItemModelConvert(path, scale, rotation, startTime, endTime, initWidth, 
                                           initHeight, currentOffsetX, currentOffsetY, isPin, type, 
                                                    stickerId, extra);
    }

    @Override public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StickerItemModelConvert)) {
            return false;
        }

        return FormatUtils.arrayEquals(
            ((StickerItemModelConvert) obj).getObjects(),
            getObjects()
        );
    }

    @Override public int hashCode() {
        // Hashes the boxed fields, including the mutable stickerId, so stickerId must not be
        // reassigned on an instance used as a hash key.
        return Objects.hash(getObjects());
    }

    @Override public String toString() {
        return FormatUtils.format("StickerItemModelConvert:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                                   getObjects());
    }

}
