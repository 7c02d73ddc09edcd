package com.ss.android.ugc.aweme.ab;

import app.feed.KeyValuePair;
import app.feed.AppEventCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the marketplace status requested when a session starts, and broadcasts
 * "marketplace_enable_changed" when eligibility differs from what it was before.
 */
public final class StatusCallback implements Function2<Integer, String, Unit> {
    public final boolean wasEligible;

    public StatusCallback(boolean wasEligible) {
        this.wasEligible = wasEligible;
    }

    @Override
    public Unit invoke(Integer status, String message) {
        boolean nowEligible = IdentifyMarketplaceExp.isEligible(status);
        if (nowEligible != wasEligible) {
            AppEventCenter.Companion.getEventBus()
                    .dispatchEvent(new KeyValuePair("marketplace_enable_changed", Boolean.valueOf(nowEligible)));
        }
        return Unit.INSTANCE;
    }
}
