/*
 * StatusListener for a DataLoaderHelper that acts only on code 0: it stores the second value in
 * the helper's LIIIIZZ, then passes the first value under key 1000 and the second under key 1104
 * to helper.L; other codes are ignored.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.DataLoaderHelper.StatusListener;

public final class DataLoaderHelper$3 implements StatusListener {
    public DataLoaderHelper L;

    public DataLoaderHelper$3(DataLoaderHelper dataLoaderHelper) {
        this.L = dataLoaderHelper;
    }

    @Override
    public final void L(int code, int firstValue, int secondValue) {
        if (code == 0) {
            this.L.LIIIIZZ = secondValue;
            this.L.L(1000, firstValue);
            this.L.L(1104, secondValue);
        }
    }
}
