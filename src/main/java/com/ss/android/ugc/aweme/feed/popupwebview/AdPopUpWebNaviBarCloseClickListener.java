package com.ss.android.ugc.aweme.feed.popupwebview;

import app.feed.MarginHost;
import app.feed.NaviBarListener;

import android.view.View;

/**
 * Forwards a tap on the navigation bar's close control to the listener held by the host.
 */
public final class AdPopUpWebNaviBarCloseClickListener implements View.OnClickListener {
  public MarginHost host;

  public AdPopUpWebNaviBarCloseClickListener(MarginHost host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    // The listener is read from the host at click time, so one set after construction is used, and
    // a click is ignored while it is null.
    NaviBarListener naviBarListener = this.host.listener;
    if (naviBarListener != null)
      naviBarListener.onClose(); 
  }
}
