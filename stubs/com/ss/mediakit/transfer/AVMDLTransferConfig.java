// Stand-in for the outside media data loader: the settings of peer-to-peer transfer.
package com.ss.mediakit.transfer;

public class AVMDLTransferConfig {
    public String mLocalIp;
    public String mAuthedPath;
}
