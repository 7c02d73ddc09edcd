// Stand-in for the outside media library's loader of its network libraries (vcn, vcnverify).
// Their native libraries do not exist here; each try reports false.
package com.ss.mediakit.vcnlib;

public class VcnlibloadWrapper {
    public static boolean tryLoadVcnlib() {
        return false;
    }

    public static boolean tryLoadVcnverifylib() {
        return false;
    }
}
