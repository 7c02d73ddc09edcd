package app.feed;

import android.content.Context;

/**
 * Output target for Logger; getTag supplies the tag when a call passes none.
 */
public interface LogSink {
   boolean isEnabled();

   String getTag();

   void write(int level, String tag, String message);

   void writeError(String tag, String message, Exception e);

   void writeThrowable(String tag, Throwable t);

   void setContext(Context context);
}
