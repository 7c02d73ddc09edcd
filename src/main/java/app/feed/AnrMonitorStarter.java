/*
 * Starts a named thread that runs AnrLooperTask's native monitor loop.
 */
package app.feed;

public final class AnrMonitorStarter
  implements Runnable
{
  @Override
  public final void run()
  {
    Runnable localRunnable = new AnrLooperTask();
    Thread localThread = new Thread(localRunnable, "NPTH-AnrMonitor");
    localThread.start();
  }
}
