package app.feed;

import android.view.View;

/** The monitor of one kind of container view (web or Lynx): its view sessions and their end. */
public interface ContainerMonitor {
    ViewMonitorSession getViewSession(View view);

    void onContainerDestroy(String containerId, View view);
}
