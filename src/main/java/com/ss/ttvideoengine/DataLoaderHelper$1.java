/*
 * Implements IAVMDLLibraryLoader for a DataLoaderHelper by answering false for every library name,
 * loading nothing; the helper is only stored.
 */
package com.ss.ttvideoengine;

import com.ss.mediakit.medialoader.IAVMDLLibraryLoader;

public final class DataLoaderHelper$1 implements IAVMDLLibraryLoader {
    public DataLoaderHelper L;

    public DataLoaderHelper$1(DataLoaderHelper dataLoaderHelper) {
        this.L = dataLoaderHelper;
    }

    @Override
    public final boolean loadLibrary(String name)
    {
    	return false;
    }
}
