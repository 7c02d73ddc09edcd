// Stand-in for the outside media data loader: makes network clients, for the app to provide.
package com.ss.mediakit.net;

public interface AVMDLNetClientMaker {
    AVMDLNetClient getNetClient();
}
