/*
 * Implements IAVMDLLibraryLoader by handing each library name to the stored helper's LB field and
 * returning its LBL answer unchanged.
 */
package com.ss.ttvideoengine;

import com.ss.mediakit.medialoader.IAVMDLLibraryLoader;

public final class DataLoaderHelper$2 implements IAVMDLLibraryLoader {
    public DataLoaderHelper L;

    public DataLoaderHelper$2(DataLoaderHelper dataLoaderHelper) {
        this.L = dataLoaderHelper;
    }

    @Override
    public final boolean loadLibrary(String name) {
        return this.L.LB.LBL(name);
    }
}
