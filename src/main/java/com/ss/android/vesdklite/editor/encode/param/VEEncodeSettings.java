package com.ss.android.vesdklite.editor.encode.param;

/**
 * The encoder settings of one encoder kind (hardware or software), with one setting for H.264 and
 * one for H.265. mCodecType is a codec bit: 2 and 8 are H.264, 4 and 0x10 are H.265.
 */
public class VEEncodeSettings {
    public int mCodecType;
    public VEEncodeSetting m264Setting;
    public VEEncodeSetting m265Setting;

    /** codecType is the H.264 bit of the kind (2 hardware, 8 software); its H.265 bit is the next one up. */
    public VEEncodeSettings(int codecType) {
        mCodecType = codecType;
        m264Setting = new VEEncodeSetting(codecType);
        m265Setting = new VEEncodeSetting(codecType << 1);
    }

    /** The setting of the codec mCodecType selects. */
    public VEEncodeSetting getEncodeSetting() {
        return (mCodecType & (4 | 0x10)) != 0 ? m265Setting : m264Setting;
    }

    @Override
    public String toString() {
        return "[codecType=" + mCodecType + ", 264=" + m264Setting + ", 265=" + m265Setting + "]";
    }
}
