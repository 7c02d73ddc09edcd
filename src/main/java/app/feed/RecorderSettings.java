package app.feed;

import com.ss.android.vesdklite.utils.VESize;

/**
 * What the lite recorder is set up with (LERecorderLite.initRecord): the size it records at and
 * the compile parameters of its output.
 */
public final class RecorderSettings {
    public VESize size;
    public CompileParams compileParams;
}
