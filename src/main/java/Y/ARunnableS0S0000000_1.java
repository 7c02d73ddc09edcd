/*
 * Groups fifteen small startup and background jobs behind one Runnable, chosen by kind. Kinds 4
 * and 5 work as a pair around AsyncMonitor: kind 4 opens a disk cache, serializes each runnable in
 * PENING_RUNNABLE_LIST into it under its hash code and records those names in TASK_NAME_LIST. Kind
 * 5 reads each named runnable back, submits it to AsyncMonitor.EXECUTOR, then deletes the cache
 * and nulls the shared store reference so kind 4 reopens it. The other kinds set or clear static
 * flags and holders, start video preloading, add a foreground observer or report a cold boot, and
 * kinds 0, 1, 3, 8, 11 and 14 have empty bodies.
 */
package Y;

import app.feed.ActivityTracker;
import app.feed.AppEnvironmentHolder;
import app.feed.AsyncMonitor;
import app.feed.CacheDirHolder;
import app.feed.CachedInstanceHolder;
import app.feed.ColdBootNoticeTask;
import app.feed.DiskLruCache;
import app.feed.Editor;
import app.feed.FileUtils;
import app.feed.PreloadManagerHolder;
import app.feed.RunnableCache;
import app.feed.StartupFlags;
import app.feed.StreamCloser;

import android.content.Context;
import android.os.Environment;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ARunnableS0S0000000_1 implements Runnable {
  /**
   * Selects the job run() performs; values outside 0 to 14 do nothing.
   */
  public final int kind;

  public ARunnableS0S0000000_1(int i) {
    this.kind = i;
  }

  public static final void run$0(ARunnableS0S0000000_1 task) {
  }

  public static final void run$1(ARunnableS0S0000000_1 task) {
  }

  public static final void run$10(ARunnableS0S0000000_1 task) {
    ActivityTracker.foregroundObservers.addObserver(new AwS2S0000000_1(7));
  }

  public static final void run$11(ARunnableS0S0000000_1 task) {
  }

  public static final void run$12(ARunnableS0S0000000_1 task) {
    VideoPreloadManagerFactory.create().start();
    // loading is set only after start() returns; kind 13 does exactly the same.
    PreloadManagerHolder.loading = true;
  }

  public static final void run$13(ARunnableS0S0000000_1 task) {
    VideoPreloadManagerFactory.create().start();
    PreloadManagerHolder.loading = true;
  }

  public static final void run$14(ARunnableS0S0000000_1 task) {
  }

  public static final void run$2(ARunnableS0S0000000_1 task) {
    // The callbacks are iterated but not invoked.
    for (Object callback : AppLog.sGlobalEventCallbacks) {
    }
  }

  public static final void run$3(ARunnableS0S0000000_1 task) {
  }

  public static final void run$4(ARunnableS0S0000000_1 task) {
    // Locks are taken in the order task, then AsyncMonitor.TASK_NAME_LIST. run$5 takes only names.
    synchronized (task) {
      synchronized (AsyncMonitor.TASK_NAME_LIST) {
        try {
          if (RunnableCache.cacheStore == null) {
            synchronized (DiskLruCache.class) {
              // Checked again under the DiskLruCache class lock, so when several callers pass the
              // first check only one of them opens the store.
              if (RunnableCache.cacheStore == null) {
                Context context = AppEnvironmentHolder.application;
                File baseDir;
                // Falls back to the internal cache dir when external storage cannot be used
                if (!"mounted".equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable()
                    || RunnableCache.getCacheDir(context) == null) {
                  // The held cacheDir is reused unless it is null or not marked ready, in which
                  // case it is refreshed from the context.
                  if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirReady) {
                    CacheDirHolder.cacheDir = context.getCacheDir();
                  }
                  baseDir = CacheDirHolder.cacheDir;
                } else {
                  baseDir = RunnableCache.getCacheDir(context);
                }
                String path = baseDir.getPath() + File.separator + "runnableCache";
                File cacheDir = new File(path);
                // An existing runnableCache directory is emptied before the store opens, so
                // entries left from an earlier run are discarded.
                if (cacheDir.exists()) {
                  FileUtils.clearDirectory(cacheDir.getAbsolutePath());
                }
                RunnableCache.cacheStore = DiskLruCache.open(cacheDir, (int) AppEnvironmentHolder.versionInfo.versionCode, 52428800L);
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        for (Runnable runnable : AsyncMonitor.PENING_RUNNABLE_LIST) {
          // Entries are keyed by the runnable's hash code as a decimal string, and kind 5 reads
          // them back by the same string.
          String name = String.valueOf(runnable.hashCode());
          if (RunnableCache.cacheStore != null) {
            ObjectOutputStream stream = null;
            try {
              Editor editor = RunnableCache.cacheStore.edit(name);
              OutputStream output = editor.newOutputStream();
              stream = new ObjectOutputStream(output);
              // Java serialization needs the runnable and everything it references to be
              // Serializable; otherwise writeObject throws and the catch below handles it.
              stream.writeObject(runnable);
              editor.commit();
            } catch (Exception e) {
              // On an ordinary exception the stream is closed quietly and nulled so the close
              // below is skipped; any other Throwable is rethrown after closing.
              StreamCloser.closeQuietly(stream);
              stream = null;
            } catch (Throwable e) {
              StreamCloser.closeQuietly(stream);
              throw e;
            }
            if (stream != null) {
              try {
                stream.close();
              } catch (IOException e) {
              }
            }
          }
          // The name is recorded even when the store is null or the write failed.
          AsyncMonitor.TASK_NAME_LIST.add(name);
        }
        // The pending list is emptied only after every entry is processed, while both locks are
        // still held.
        AsyncMonitor.PENING_RUNNABLE_LIST.clear();
      }
    }
  }

  public static final void run$5(ARunnableS0S0000000_1 task) {
    synchronized (AsyncMonitor.TASK_NAME_LIST) {
      // Nothing happens on an empty name list, and the store is then left open.
      if (AsyncMonitor.TASK_NAME_LIST.size() != 0) {
        for (String name : AsyncMonitor.TASK_NAME_LIST) {
          Runnable runnable = RunnableCache.readRunnable(name);
          AsyncMonitor.EXECUTOR.submit(runnable);
        }
        AsyncMonitor.TASK_NAME_LIST.clear();
        try {
          // Deletion errors are ignored, and the store reference is nulled in any case so the next
          // kind 4 run opens a fresh store.
          RunnableCache.cacheStore.delete();
        } catch (Exception e) {
        }
        RunnableCache.cacheStore = null;
      }
    }
  }

  public static final void run$6(ARunnableS0S0000000_1 task) {
    StartupFlags.pending = false;
  }

  public static final void run$7(ARunnableS0S0000000_1 task) {
    ColdBootNoticeTask.reportColdBoot();
  }

  public static final void run$8(ARunnableS0S0000000_1 task) {
  }

  public static final void run$9(ARunnableS0S0000000_1 task) {
    CachedInstanceHolder.instance = null;
  }

  @Override
  public final void run() {
    // Each kind maps to the run$ method with the same number.
    switch (this.kind) {
      case 0:
        run$0(this);
        return;
      case 1:
        run$1(this);
        return;
      case 2:
        run$2(this);
        return;
      case 3:
        run$3(this);
        return;
      case 4:
        run$4(this);
        return;
      case 5:
        run$5(this);
        return;
      case 6:
        run$6(this);
        return;
      case 7:
        run$7(this);
        return;
      case 8:
        run$8(this);
        return;
      case 9:
        run$9(this);
        return;
      case 10:
        run$10(this);
        return;
      case 11:
        run$11(this);
        return;
      case 12:
        run$12(this);
        return;
      case 13:
        run$13(this);
        return;
      case 14:
        run$14(this);
        return;
      default:
        return;
    }
  }
}
