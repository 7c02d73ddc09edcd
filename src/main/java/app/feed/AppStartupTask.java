/*
 * Startup task that wires the networking layer: execute installs the warm-up interceptor,
 * initializes NetworkConfigHolder, installs the request logger and hands the application context
 * to URLDispatcher.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.ies.ugc.aweme.network.newuser.InitialWarmUpInterceptor;

public final class AppStartupTask implements ChainedTask {
  @Override
  public final int targetProcess() {
    return 1;
  }

  @Override
  public final LegoTaskType getTaskType() {
    return LegoTaskType.P0;
  }

  @Override
  public final void execute() {
    // The interceptor is assigned before init() so it is already set when initialization runs.
    NetworkConfigHolder.interceptor = new InitialWarmUpInterceptor();
    NetworkConfigHolder.init();
    RequestLogger.monitor = new RequestLoggerImpl();
    Application app = PlayerKitAppContext.application;
    URLDispatcher.inst().mContext = app;
  }

  @Override
  public String getKey() {
    return getName();
  }

  @Override
  public String getName() {
    // getKey reuses this, so both key and name are AppStartupTask.
    return getClass().getSimpleName();
  }

  @Override
  public int getWorkType() {
    return ProcessType.CPU;
  }

  @Override
  public int getPriority() {
    return 3;
  }

  @Override
  public void run(Context context) {}
}
