/*
 * Logs one "bind_status" event reporting a successful mobile bind started from the profile bottom
 * bar. It returns Unit to fit the Callable contract.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class ReportBindStatusTask<V> implements Callable {
    public static final ReportBindStatusTask INSTANCE = new ReportBindStatusTask<>();

    @Override
    public final Object call() {
        // Every parameter is a constant, so each run logs the same event.
        AppLogEventTracker.logMap("bind_status", MapUtils.mapOf(new Pair("enter_from", "personal_homepage"), new Pair("profile_bind_from", "click_btm_bar"), new Pair("bind_type", "mobile"), new Pair("status", "success")));
        return Unit.INSTANCE;
    }
}
