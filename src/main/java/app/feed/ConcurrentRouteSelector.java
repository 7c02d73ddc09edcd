/*
 * Probes every candidate of the current scheme at once and commits the one with the lowest sum of
 * configured and measured latency. Results arrive through onHeaders, which is synchronized so that
 * results from several probe threads update winner, winnerTime and pendingCandidates one at a
 * time. Selection ends when no candidate is pending, moving to the next scheme if none succeeded.
 * It can also end through commitBackup, which commits the current winner while candidates are
 * still pending.
 */
package app.feed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConcurrentRouteSelector extends AbstractRouteSelector implements Serializable
{
    /**
     * Candidates still without a result. The skip list orders them by RouteCandidate.compareTo, so
     * candidates equal in url, latency and order count only once.
     */
    public final ConcurrentSkipListSet<RouteCandidate> pendingCandidates;
    public final AtomicBoolean winnerCommitted;
    public volatile RouteCandidate winner;
    /**
     * Measured latency of the winner; -1 while there is no winner.
     */
    public volatile long winnerTime;
    /**
     * Pending candidate chosen to wait for; it is kept across results for as long as it stays
     * pending.
     */
    public volatile RouteCandidate delayedCandidate;
    
    public ConcurrentRouteSelector(final List<RouteCandidate> list, final int mode, final int networkType, final String cacheKey, final long dispatchId, final int groupId) {
        super(list, mode, networkType, cacheKey, dispatchId, groupId);
        this.winnerCommitted = new AtomicBoolean(false);
        this.winner = null;
        this.pendingCandidates = new ConcurrentSkipListSet<RouteCandidate>();
        this.winnerTime = -1L;
        this.pendingCandidates.clear();
    }
    
    @Override
    public final void runSelection() {
        // Resets all per-scheme state, since onHeaders calls this method again after switching
        // schemes.
        this.pendingCandidates.clear();
        this.pendingCandidates.addAll(this.candidates);
        this.winnerCommitted.set(false);
        this.winnerTime = -1L;
        RouteSelector.getInstance();
		RouteSelector.cancelPendingPoll();
        this.delayedCandidate = null;
        this.winner = null;
        // The do-while probes index 0 even when the list is empty, so an empty list still reaches
        // onHeaders.
        do {
            this.probeCandidate();
        } while (this.advanceCandidate());
    }

    @Override
    public final void onStateChanged(final int resultCode) {
    }
    
    @Override
    public final synchronized void onHeaders(final RouteCandidate routeCandidate, final RouteSelectionState state, final int resultCode, final boolean fromCache) {
        AbstractRouteSelector.applyResult(routeCandidate, state);
        // applyResult runs first so that timings are recorded even for results arriving after a
        // commit.
        if ((URLDispatcher.inst().mEnableRsConfigChangedOptimize.get() && !this.running.get()) || this.winnerCommitted.get()) {
            return;
        }
        if (resultCode == ResultCode.OK) {
            final long latency = state.startTime;
            // Example: a winner with configured latency 50 measured at 80 scores 130; a result
            // with configured 0 measured at 150 scores 150 and does not replace it.
            if (this.winnerTime == -1L || routeCandidate.latency + latency < this.winnerTime + this.winner.latency) {
                this.winner = routeCandidate;
                this.winnerTime = latency;
            }
        }
        this.pendingCandidates.remove(routeCandidate);
        if (this.winner == null && this.pendingCandidates.isEmpty()) {
            if (this.selectNextScheme()) {
                this.runSelection();
            }
            else {
                this.finish("", ResultCode.ERR_FAILED);
            }
        }
        else {
            if (this.winner != null && this.pendingCandidates.isEmpty()) {
                this.winnerCommitted.set(true);
                this.finish(this.winner.url, ResultCode.OK);
                return;
            }
            // Cached results skip this step, so only a fresh probe result can schedule a delay.
            if (!fromCache) {
                final long latency = state.startTime;
                if (this.winner != null && !TextUtils.isEmpty((CharSequence)this.winner.url)) {
                    if (this.delayedCandidate == null || TextUtils.isEmpty((CharSequence)this.delayedCandidate.url) || !this.pendingCandidates.contains(this.delayedCandidate)) {
                        int maxGap = -1;
                        // Picks the pending candidate whose configured latency is furthest below
                        // the winner's. Starting maxGap at -1 admits gaps of 0 or more, and among
                        // equal gaps the first one stays.
                        for (final RouteCandidate pending : this.pendingCandidates) {
                            final int gap = this.winner.latency - pending.latency;
                            if (gap > maxGap) {
                                this.delayedCandidate = pending;
                                maxGap = gap;
                            }
                        }
                        if (this.delayedCandidate != null && !TextUtils.isEmpty((CharSequence)this.delayedCandidate.url)) {
                            // Give the still pending candidate its latency advantage before committing the winner
                            final long delay = this.winner.latency - this.delayedCandidate.latency - (latency - this.winnerTime);
                            RouteSelector.getInstance();
                            RouteSelector.cancelPendingPoll();
                            if (delay > 0L) {
                                final RouteSelector selector = RouteSelector.getInstance();
                                if (NetClientManager.config.isEnabled()) {
                                    ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new CallbackTask(delay, this));
                                }
                                else {
                                    // The handler path sends a message with what 3, carrying this
                                    // selector serialized in its bundle.
                                    final Message message = Message.obtain();
                                    message.obj = selector;
                                    message.what = 0x3;
                                    final Bundle bundle = new Bundle();
                                    bundle.putSerializable("concurrent_winner_key", (Serializable)this);
                                    message.setData(bundle);
                                    RouteSelector.handler.sendMessageDelayed(message, delay);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final void commitBackup() {
        if (URLDispatcher.inst().mEnableRsConfigChangedOptimize.get() && !this.running.get()) {
            return;
        }
        this.winnerCommitted.set(true);
        this.finish(this.winner.url, ResultCode.OK);
    }
}
