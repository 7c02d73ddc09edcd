/*
 * Fans log calls out to a list of pluggable sinks once init has run. init stores the application
 * context, copies the given sinks, passes the context to each enabled sink and only then sets
 * enabled. Every log method returns at once until enabled is set. Each log method walks the sink
 * list, skips null entries and disabled sinks, and hands the message to each remaining sink.
 */
package app.feed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
   public interface LogSink {
      boolean isEnabled();

      String getTag();

      void write(int level, String tag, String message);

      void writeError(String tag, String message, Exception e);

      void writeThrowable(String tag, Throwable t);

      void setContext(Context context);
   }

   /**
    * Set as the last step of init, so no sink receives a message before the enabled sinks have
    * been given their context.
    */
   public static volatile boolean enabled;
   /**
    * A copy-on-write list lets each log call iterate over a snapshot, so sinks added or removed
    * during a call do not disturb that call. It may hold null entries, which every loop skips.
    */
   public static CopyOnWriteArrayList<LogSink> loggers;
   public static Context appContext;

   // A null tag falls back to each sink's own tag.
   public static void log(int level, String tag, String message) {
      if (enabled && loggers != null) {
         Iterator<LogSink> iterator = loggers.iterator();

         while(true) {
            LogSink sink;
            // The inner loop skips null entries and returns once the list is exhausted.
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               sink = iterator.next();
            } while(sink == null);

            if (sink.isEnabled()) {
               sink.write(level, tag == null ? sink.getTag() : tag, message);
            }
         }
      }
   }


   /**
    * Runs once only: a second call throws IllegalStateException, and a null context throws
    * IllegalArgumentException before any state changes.
    */
   public synchronized static void init(Context context, List<LogSink> loggers) {
      if (enabled) {
         throw new IllegalStateException("");
      } else if (context == null) {
         throw new IllegalArgumentException("");
      } else {
         // Only the application context is kept, not the context passed in.
         appContext = context.getApplicationContext();
         // An empty list leaves the current loggers field unchanged rather than clearing it.
         if (!loggers.isEmpty()) {
            Logger.loggers = new CopyOnWriteArrayList<>(loggers);
         }

         if (Logger.loggers != null) {
            Iterator<LogSink> iterator = Logger.loggers.iterator();

            while (iterator.hasNext()) {
               LogSink sink = iterator.next();
               // Disabled sinks never receive the context, even if they become enabled later.
               if (sink != null && sink.isEnabled()) {
                  sink.setContext(appContext);
               }
            }
         }

         enabled = true;
      }
   }

   public static void logException(Exception e) {
      // The message is empty, so sinks receive only the exception and their own tag.
      logError("", e);
   }

   public static void logInfo(String message) {
      // logInfo uses level 3 and debug and logVerbose use level 2, always through log.
      log(3, (String) null, message);
   }

   /** One level below logInfo. */
   public static void debug(String message) {
      log(2, (String) null, message);
   }

   public static void logError(String message, Exception e) {
      if (enabled) {
         if (loggers != null) {
            Iterator<LogSink> iterator = loggers.iterator();

            while(true) {
               LogSink sink;
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  sink = iterator.next();
               } while(sink == null);

               if (sink.isEnabled()) {
                  // Any caller tag is ignored here, and each sink writes the error under its own
                  // tag.
                  sink.writeError(sink.getTag(), message, e);
               }
            }
         }
      }
   }

   public static void logVerbose(String tag, String message) {
      log(2, tag, message);
   }

   public static void logThrowable(Throwable t) {
      if (enabled) {
         if (loggers != null) {
            Iterator<LogSink> iterator = loggers.iterator();

            while(true) {
               LogSink sink;
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  sink = iterator.next();
               } while(sink == null);

               if (sink.isEnabled()) {
                  // As in logError, the sink's own tag is always used.
                  sink.writeThrowable(sink.getTag(), t);
               }
            }
         }
      }
   }
}
