// Stand-in for the outside media data loader: its switches, set by the app.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoaderConfigure {
    public int mEnableMissReason;
    public int mEnableUseGroupId;
}
