// Stand-in for the outside media data loader: what a copy operation reports of the file.
package com.ss.mediakit.medialoader;

public class AVMDLFileInfo {
}
