package com.ss.android.ugc.aweme;

import java.util.List;

/**
 * Every method here is an argument-free query.
 */
public interface IUnloginDiggService {
    /** Ids of the items liked while signed out. */
    List<String> getDiggList();

    /** Whether liking while signed out is on. */
    boolean isDiggAllowed();

    boolean isDiggBlocked();

    /** Whether the full signed-out like mode is on. */
    boolean isDiggEnabled();
}
