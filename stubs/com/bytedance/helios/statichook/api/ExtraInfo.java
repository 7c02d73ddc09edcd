// Stand-in for the outside Helios privacy-hook library: what the hook is told about a call site
// (whether it is reflective, the method's descriptor and the call site's id).
package com.bytedance.helios.statichook.api;

public class ExtraInfo {
    public final boolean isReflection;
    public final String descriptor;
    public final String callSiteId;

    public ExtraInfo(boolean isReflection) {
        this(isReflection, null, null);
    }

    public ExtraInfo(boolean isReflection, String descriptor, String callSiteId) {
        this.isReflection = isReflection;
        this.descriptor = descriptor;
        this.callSiteId = callSiteId;
    }
}
