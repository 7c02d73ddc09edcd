/*
 * Carries the camera, duration, speed, sticker and effect settings of one segment as an immutable
 * value that Gson can map and that can be written to an Android Parcel. The shorter constructors
 * fill the trailing fields with defaults and pass them on, down to the seven-argument constructor,
 * which is the only one that assigns fields. getObjects packs the seven fields into one array in a
 * fixed order, and equals, hashCode and toString all read that array, so they stay consistent with
 * each other. writeToParcel writes the fields in declaration order, with a presence flag before
 * the nullable effect.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.TimeSpeedModelExtensionConvertDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public final class TimeSpeedModelExtensionConvertData implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; it has to read the values in exactly the order
     * writeToParcel writes them.
     */
    public static final Creator<TimeSpeedModelExtensionConvertData> CREATOR = new TimeSpeedModelExtensionConvertDataCreator();

    public final int cameraId;
    public final int duration;
    public final double speed;
    /**
     * Gson reads and writes this field under the JSON key segmentFrameKey rather than its Java
     * name, so renaming the field does not change the JSON format.
     */
    @SerializedName("segmentFrameKey")
    public final String mStickerId;
    public final SimpleEffect effectInfo;
    /**
     * Every constructor that does not take this value sets it to a fresh random UUID string, so it
     * differs between instances that are otherwise the same.
     */
    public final String identityKey;
    public final boolean supportRetake;

    /**
     * The defaults trace through the chain as cameraId 0, duration 0, speed 1.0, an empty sticker
     * id, no effect, a new random identityKey and supportRetake true.
     */
    public TimeSpeedModelExtensionConvertData() {
        this(0);
    }

    public TimeSpeedModelExtensionConvertData(int cameraId) {
        this(cameraId, 0);
    }

    public TimeSpeedModelExtensionConvertData(int cameraId, int duration) {
        this(cameraId, duration, 1.0D);
    }

    public TimeSpeedModelExtensionConvertData(int cameraId, int duration, double speed) {
        this(cameraId, duration, speed, "");
    }

    public TimeSpeedModelExtensionConvertData(int cameraId,
                                              int duration,
                                              double speed,
                                              String mStickerId) {
        this(cameraId, duration, speed, mStickerId, null);
    }

    public TimeSpeedModelExtensionConvertData(int cameraId,
                                              int duration,
                                              double speed,
                                              String mStickerId,
                                              SimpleEffect effectInfo) {
        // The UUID is made here, so each call through this or a shorter constructor gets a new
        // key, and two such instances with equal settings still differ, because identityKey is in
        // the array that equals and hashCode use.
        this(
            cameraId, duration, speed, mStickerId, effectInfo, UUID.randomUUID().toString()
        );
    }

    public TimeSpeedModelExtensionConvertData(int cameraId,
                                              int duration,
                                              double speed,
                                              String mStickerId,
                                              SimpleEffect effectInfo,
                                              String identityKey) {

        this(cameraId, duration, speed, mStickerId, effectInfo, identityKey, true);
    }

    /**
     * This is the only constructor that assigns fields; it stores the arguments as given, with no
     * null or range checks, so a null mStickerId or identityKey passes straight through.
     */
    public TimeSpeedModelExtensionConvertData(int cameraId,
                                              int duration,
                                              double speed,
                                              String mStickerId,
                                              SimpleEffect effectInfo,
                                              String identityKey,
                                              boolean supportRetake) {

        this.cameraId = cameraId;
        this.duration = duration;
        this.speed = speed;
        this.mStickerId = mStickerId;
        this.effectInfo = effectInfo;
        this.identityKey = identityKey;
        this.supportRetake = supportRetake;
    }

    /**
     * The field order here matches the seven %s placeholders in toString and is what equals and
     * hashCode compare; a new field must be added here for any of the three to see it.
     */
    private Object[] getObjects() {
        return new Object[]{
            cameraId, duration, speed, mStickerId, effectInfo, identityKey, supportRetake
        };
    }

    public final int component1() {
        return this.cameraId;
    }

    public final int component2() {
        return this.duration;
    }

    public final double component3() {
        return this.speed;
    }

    public final String component4() {
        return this.mStickerId;
    }

    public final SimpleEffect component5() {
        return this.effectInfo;
    }

    public final String component6() {
        return this.identityKey;
    }

    public final boolean component7() {
        return this.supportRetake;
    }

    /**
     * Every argument is required, so to change one field, pass the others from the componentN
     * accessors.
     */
    public final TimeSpeedModelExtensionConvertData copy(int cameraId,
                                                         int duration,
                                                         double speed,
                                                         String mStickerId,
                                                         SimpleEffect effectInfo,
                                                         String identityKey,
                                                         boolean supportRetake) {

        return new TimeSpeedModelExtensionConvertData(
            cameraId, duration, speed, mStickerId, effectInfo, identityKey, supportRetake
        );
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TimeSpeedModelExtensionConvertData)) {
            return false;
        }

        return FormatUtils.arrayEquals(((TimeSpeedModelExtensionConvertData) obj).getObjects(),
            getObjects());
    }

    public final int getCameraId() {
        return this.cameraId;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final String getMStickerId() {
        return this.mStickerId;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final boolean getSupportRetake() {
        return this.supportRetake;
    }

    @Override public int hashCode() {
        // The array is passed as the varargs array itself, so the hash is Arrays.hashCode over the
        // boxed fields, with effectInfo giving its own hashCode, or 0 when it is null.
        return Objects.hash(getObjects());
    }

    @Override public String toString() {
        return FormatUtils.format("TimeSpeedModelExtensionConvertData:%s,%s,%s,%s,%s,%s,%s",
            getObjects());
    }

    @Override public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(cameraId);
        parcel.writeInt(duration);
        parcel.writeDouble(speed);
        parcel.writeString(mStickerId);

        // When an effect is present this writes 1 and then the effect's own parcel data; when it
        // is absent it writes a lone 0, so a reader must check the flag before reading an effect.
        SimpleEffect effectInfo = this.effectInfo;
        if (effectInfo != null) {
            parcel.writeInt(1);
            effectInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(identityKey);
        parcel.writeInt(supportRetake ? 1 : 0); // write_boolean
    }
}
