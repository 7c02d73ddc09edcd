package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.aweme.net.IPlayDataPlanService;

/**
 * Which mobile data plan videos play under: 0 is the plain plan (videos count as data); other
 * plans come from a carrier offer, and none is offered to this build.
 */
public class PlayDataPlanServiceImpl implements IPlayDataPlanService {
    private static final PlayDataPlanServiceImpl INSTANCE = new PlayDataPlanServiceImpl();

    public static PlayDataPlanServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public int getPlayDataPlanType() {
        return 0;
    }

    public int getMode() {
        return getPlayDataPlanType();
    }
}
