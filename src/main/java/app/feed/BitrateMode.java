/*
 * Integer codes for the encoder's bitrate control modes; values() hands back a copy, so changing
 * the returned array leaves BITRATE_MODES itself untouched.
 */
package app.feed;

public final class BitrateMode {
    public static final int ENCODE_BITRATE_ABR = 1;  // 平均码率
    public static final int ENCODE_BITRATE_CRF = 2;  // 恒定速率因子
    public static final int ENCODE_BITRATE_QP  = 3;  // 恒定质量
    public static final int ENCODE_BITRATE_VBR = 4;  // 动态码率

    public static final int[] BITRATE_MODES = new int[] {
            ENCODE_BITRATE_ABR,
            ENCODE_BITRATE_CRF,
            ENCODE_BITRATE_QP,
            ENCODE_BITRATE_VBR,
    };

    public static int[] values() {
        return BITRATE_MODES.clone();
    }

    protected BitrateMode() {
    }
}
