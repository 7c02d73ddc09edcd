// Stand-in for the outside media data loader: told how setting up transfer went.
package com.ss.mediakit.transfer;

public interface AVMDLTransferListener {
    void onTransferInit(int code, String info);
}
