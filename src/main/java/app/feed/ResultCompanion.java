/*
 * Helper that turns raw result codes into CallResult values.
 */
package app.feed;

public final class ResultCompanion {

    public ResultCompanion(byte b) {
    }

    // 结果码为 0 时为成功，其余为失败
    public static final CallResult resultOf(int code) {
        // resultOf(0) gives SUCCESS, while resultOf(1) or resultOf(-1) gives FAILED; CANCELLED is
        // never returned.
        return code == 0 ? CallResult.SUCCESS : CallResult.FAILED;
    }
}
