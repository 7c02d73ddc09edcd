// Stand-in for the outside media library's FFmpeg loader. The FFmpeg native library does not
// exist here; L() (load) reports false.
package com.ss.ttffmpeg;

public class FFmpegLibLoaderWrapper {
    public static boolean L() {
        return false;
    }
}
