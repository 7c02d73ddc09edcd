/*
 * Bridge method x.reportAppLogList: walks the "logList" array and hands each map entry, with the
 * same listener and scope, to one shared AppLogEventMethod. Each entry is handled as if it were a
 * call of its own.
 */
package app.feed;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.IntIterator;
public final class ReportAppLogListMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.reportAppLogList";
  public final AppLogEventMethod logReporter = new AppLogEventMethod();

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    ArrayReader logList = params.getArray("logList");
    // A missing or empty list replies with code -1 and hands nothing on.
    if (logList == null || logList.size() == 0) {
      BaseBridgeMethod2.sendResponse(listener, -1, "logList is null or empty.", new LinkedHashMap());
      return;
    }
    Iterator iterator = RangeUtils.until(0, logList.size()).iterator();
    while (iterator.hasNext()) {
      int index = ((IntIterator) iterator).nextInt();
      MapReader item = logList.getMap(index);
      // An entry that is not a map sends code -3 on the listener, and the loop carries on with the
      // next index.
      if (item == null) {
        BaseBridgeMethod2.sendResponse(listener, -3, "", new LinkedHashMap());
        continue;
      }
      logReporter.handle(item, listener, scope);
    }
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.APP_LOG;
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
