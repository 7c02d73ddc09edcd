/*
 * A background LegoTask that registers a connectivity-change receiver at startup, only on API 26
 * and above and only with a non-null context; id and name are the simple class name.
 */
package com.ss.android.ugc.aweme.launcher.task;

import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.ReceiverRegistrar;
import app.feed.TaskType;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.ss.android.ugc.aweme.common.net.NetWorkStateReceiver;

public final class InitReceiverTask implements LegoTask {
  @Override
  public final void run(Context context) {
    ReceiverRegistrar receiverRegistrar = new ReceiverRegistrar();
    if (context == null) return;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      try {
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        String[] actions = {"android.net.conn.CONNECTIVITY_CHANGE"};
        // The receiver is added to the registrar's list before registration is attempted.
        receiverRegistrar.receivers.add(receiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction(actions[0]);
        // Registration goes through registerReceiverSafely; any Throwable from building or
        // registering is swallowed, so startup continues without the receiver.
        ReceiverRegistrar.registerReceiverSafely(context, receiver, filter);
      }
      catch (Throwable t) {
      }
    }
  }

  @Override
  public final String getTaskId() {
    return getTaskName();
  }

  @Override
  public final String getTaskName() {
    return getClass().getSimpleName();
  }

  @Override
  public final int getLegoPriority() {
    return LegoPriority.CPU;
  }

  @Override
  public final int getTaskLevel() {
    return 3;
  }

  @Override
  public final TaskType type() {
    return TaskType.BACKGROUND;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
