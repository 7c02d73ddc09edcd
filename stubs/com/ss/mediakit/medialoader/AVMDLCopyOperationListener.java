// Stand-in for the outside media data loader: told of a cache copy's file and its end.
package com.ss.mediakit.medialoader;

public interface AVMDLCopyOperationListener {
    void onFileInfo(AVMDLFileInfo fileInfo);

    void onCopyComplete(boolean success, int code, String message);
}
