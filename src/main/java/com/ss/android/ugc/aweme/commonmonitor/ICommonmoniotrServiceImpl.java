package com.ss.android.ugc.aweme.commonmonitor;

import com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService;

/** Stand-in for the outside common monitoring SDK: there is no monitor to start. */
public final class ICommonmoniotrServiceImpl implements ICommonmoniotrService {
    private static final ICommonmoniotrServiceImpl INSTANCE = new ICommonmoniotrServiceImpl();

    public static ICommonmoniotrServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init() {
    }
}
