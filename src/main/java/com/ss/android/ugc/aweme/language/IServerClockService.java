/*
 * Exposes a single int clock offset through getClockOffset.
 */
package com.ss.android.ugc.aweme.language;

public interface IServerClockService {

  int getClockOffset();

}
