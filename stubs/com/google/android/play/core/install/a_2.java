// Stand-in for Play Core's InstallException: an app update request failed with an install error
// code.
package com.google.android.play.core.install;

public class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
