package com.bytedance.zoin.model;

/** A module whose files are packed into compressed parts; moduleType 0 marks a LibModuleInfo. */
public abstract class AbstractModuleInfo {
    public String moduleName;
    public int moduleType;
}
