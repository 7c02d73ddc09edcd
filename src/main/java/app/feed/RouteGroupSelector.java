/*
 * Group selector that probes its candidates one after another. Each header result is applied; an
 * OK result that passes the candidate's order check finishes the group with that candidate's URL,
 * and otherwise the next candidate or scheme is probed until none remain.
 */
package app.feed;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;

import java.util.List;

public class RouteGroupSelector extends AbstractRouteSelector {
   public RouteGroupSelector(List<RouteCandidate> candidates, int schemeCode, int mode, String sourceName, long timeout, int delay) {
      super(candidates, schemeCode, mode, sourceName, timeout, delay);
   }

   @Override
   public final void runSelection() {
      this.probeCandidate();
   }

   @Override
   public final void onStateChanged(int state) {
   }

   @Override
   public final void onHeaders(RouteCandidate candidate, RouteSelectionState state, int code, boolean reusedConnection) {
      // When the config-change optimisation flag is on, results that arrive after the selector has
      // stopped running are ignored.
      if (!URLDispatcher.inst().mEnableRsConfigChangedOptimize.get() || this.running.get()) {
         applyResult(candidate, state);
         if (code == ResultCode.OK && candidate != null && state != null && state.startTime + candidate.latency < candidate.order) {
            this.finish(candidate.url, ResultCode.OK);
            return;
         }

         // selectNextScheme is tried only when no candidate is left; when both fail, the group
         // finishes with an empty URL and ERR_FAILED.
         if (!this.advanceCandidate() && !this.selectNextScheme()) {
            this.finish("", ResultCode.ERR_FAILED);
         } else {
            this.runSelection();
         }
      }

   }

   @Override
   public final void commitBackup() {
   }
}
