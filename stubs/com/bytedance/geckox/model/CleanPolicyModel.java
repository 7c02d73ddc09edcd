// Stand-in for the outside Gecko library: a channel's cache clean policy sent by the server.
package com.bytedance.geckox.model;

import java.util.List;

public class CleanPolicyModel {
    public List<SpecifiedClean> specifiedClean;

    /** Versions of a named resource to clean; type says how the versions are read. */
    public static class SpecifiedClean {
        public String name;
        public int type;
        public List<Long> versions;
    }
}
