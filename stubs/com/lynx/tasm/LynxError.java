// Stand-in for the outside hybrid page framework (Lynx): an error the page engine reports; LB is
// its code.
package com.lynx.tasm;

public class LynxError {
    /** The code of a resource (image, font, ...) that failed to load. */
    public static final int RESOURCE_ERROR = 301;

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
