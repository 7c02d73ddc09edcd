// Stand-in for the outside hybrid page framework (Lynx): an error the page engine reports; LB is
// its code.
package com.lynx.tasm;

public class LynxError {
    public int LB;
    public String L;

    public LynxError(int code, String message) {
        this.LB = code;
        this.L = message;
    }

    @Override
    public String toString() {
        return "{\"code\":" + LB + ",\"msg\":\"" + L + "\"}";
    }
}
