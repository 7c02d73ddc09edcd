package com.bytedance.zoin.model;

import java.util.ArrayList;
import java.util.List;

/** A module of native libraries, described once per ABI; curAbiInfo is the entry for this device. */
public class LibModuleInfo extends AbstractModuleInfo {
    public final List<AbiLibInfo> abiLibInfoList = new ArrayList<>();
    public AbiLibInfo curAbiInfo;

    /** One ABI's libraries: where each file sits in the parts, the parts, and the load order. */
    public static class AbiLibInfo {
        public String abiName;
        public final List<ZoinBuildFileInfo> libFileInfoList = new ArrayList<>();
        public final List<ZoinBlockInfo> blockInfoList = new ArrayList<>();
        public final List<LibDependency> libDependencyList = new ArrayList<>();
    }
}
