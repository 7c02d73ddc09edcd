// Stand-in for the outside media data loader: told when loading tasks start, finish or stop.
package com.ss.mediakit.medialoader;

public interface LoaderListener {
    void onLoaderTaskStart(LoaderEventInfo info);

    void onLoaderTaskCompleted(LoaderEventInfo info);

    void onLoaderTaskCancel(LoaderEventInfo info);
}
