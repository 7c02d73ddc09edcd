/*
 * Per-route timing and result record with a lock object, a list of candidate hosts and a list of
 * callbacks; -1 marks a field that has not been set.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class RouteSelectionState {
   public long startTime;
   public long endTime;
   public long timeout;
   public long expireTime;
   public int retryCount;
   public int errorCode;
   public int lastIndex;
   public List<NetworkEventListener> callbacks = new ArrayList<>();
   public List<RouteCandidate> hosts = new ArrayList<>();
   public final Object lock = new Object();

   /**
    * Every field ends at -1 except startTime, which is then overwritten with -2, so a
    * default-built state can be told apart from one built with -1 values.
    */
   public RouteSelectionState() {
      this.startTime = -1L;
      this.endTime = -1L;
      this.timeout = -1L;
      this.expireTime = -1L;
      this.retryCount = -1;
      this.errorCode = -1;
      this.lastIndex = -1;
      this.startTime = -2L;
   }

   /**
    * Resets each field to -1 and then overwrites it with the matching argument, so the resets have
    * no lasting effect.
    */
   public RouteSelectionState(long startTime, long endTime, long timeout, long expireTime, int retryCount, int errorCode, int lastIndex) {
      this.startTime = -1L;
      this.endTime = -1L;
      this.timeout = -1L;
      this.expireTime = -1L;
      this.retryCount = -1;
      this.errorCode = -1;
      this.lastIndex = -1;
      this.startTime = startTime;
      this.endTime = endTime;
      this.timeout = timeout;
      this.expireTime = expireTime;
      this.retryCount = retryCount;
      this.errorCode = errorCode;
      this.lastIndex = lastIndex;
   }
}
