// Stand-in for the outside media data loader: loads its native libraries through the app.
package com.ss.mediakit.medialoader;

public interface IAVMDLLibraryLoader {
    boolean loadLibrary(String name);
}
