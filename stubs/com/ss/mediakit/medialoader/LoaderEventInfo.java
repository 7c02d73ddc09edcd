// Stand-in for the outside media data loader: an event of one loading task.
package com.ss.mediakit.medialoader;

public class LoaderEventInfo {
}
