package com.ss.android.ugc.aweme;

import java.util.List;

/**
 * Every method here is an argument-free query.
 */
public interface IUnloginDiggService {
    List<String> getUnloginDiggIds();

    boolean hasPendingDigg();

    boolean isUnloginDiggEnabled();

    boolean shouldShowDiggGuide();
}
