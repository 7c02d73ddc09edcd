/*
 * Takes a list of splits and reports back through an ac callback.
 */
package com.google.android.play.core.d;

import java.util.List;

public interface ae {

    void L(List split, ac callback);
}
