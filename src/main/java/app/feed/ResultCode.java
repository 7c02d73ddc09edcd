package app.feed;

public final class ResultCode
{
    public static final int ERR_FAILED;
    public static final int ERR_INVALID_ARGUMENT;
    public static final int OK;
    public static final int[] codes;
    
    static {
        ERR_FAILED = 2;
        ERR_INVALID_ARGUMENT = 1;
        // OK is 2+1 = 3, distinct from both error codes.
        OK = ResultCode.ERR_FAILED + ResultCode.ERR_INVALID_ARGUMENT;
        codes = new int[] { ResultCode.ERR_INVALID_ARGUMENT, ResultCode.ERR_FAILED, ResultCode.OK };
    }
    
    /**
     * Returns a copy so callers cannot change the shared array.
     */
    public static int[] getCodes() {
        return ResultCode.codes.clone();
    }
    
    /**
     * Puts the shared table back to its initial entries (ERR_INVALID_ARGUMENT, ERR_FAILED, OK), in
     * case a holder of the public array changed them.
     */
    public static void resetCodes() {
        ResultCode.codes[0] = ResultCode.ERR_INVALID_ARGUMENT;
        ResultCode.codes[1] = ResultCode.ERR_FAILED;
        ResultCode.codes[2] = ResultCode.OK;
    }

    protected ResultCode() {
    }
}
