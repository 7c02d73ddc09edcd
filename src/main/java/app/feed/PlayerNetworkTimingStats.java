/*
 * Per-request network phase timings, each starting at -1: DNS, connect, TLS, send, wait, receive
 * and total.
 */
package app.feed;

public final class PlayerNetworkTimingStats {
   public long dnsTime = -1L;
   public long connectTime = -1L;
   public long sslTime = -1L;
   public long sendTime = -1L;
   public long waitTime = -1L;
   public long receiveTime = -1L;
   public long totalTime = -1L;
}
