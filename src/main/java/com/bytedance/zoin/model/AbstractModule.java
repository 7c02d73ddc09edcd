package com.bytedance.zoin.model;

import java.io.File;

/**
 * A compressed module at run time: its parts are decoded into workDir, and decoded is set once
 * that has finished.
 */
public abstract class AbstractModule {
    public final AbstractModuleInfo info;
    public File workDir;
    public volatile boolean decoded;

    protected AbstractModule(AbstractModuleInfo info, File workDir) {
        this.info = info;
        this.workDir = workDir;
    }

    public boolean isDecoded() {
        return decoded;
    }
}
