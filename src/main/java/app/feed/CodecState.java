/*
 * Defines five integer codec states, numbered 1 through 5, and an array that lists them.
 */
package app.feed;

public final class CodecState {
    /**
     * 状态属性含义为是否初始化成功
     */
    public final static int CODEC_CONFIGED = 1;

    /**
     * 状态属性含义为是否提交了 START 命令
     */
    public final static int CODEC_STARTED = 2;
    public final static int CODEC_EXECUTING = 3;
    public final static int CODEC_FLUSHED = 4;
    public final static int CODEC_RELEASED = 5;
    public final static int[] codecStates = {
            1,
            2,
            3,
            4,
            5
    };

    /**
     * Returns a copy, so changing the result leaves codecStates untouched.
     */
    public static int[] values() {
        return codecStates.clone();
    }

    protected CodecState() {
    }
}
