/*
 * Reports the play data plan type as an integer code.
 */
package com.ss.android.ugc.aweme.net;

public interface IPlayDataPlanService {
  int getPlayDataPlanType();
}
