/*
 * A zero-argument function that builds a new TrafficDbHelper from the stored context and text,
 * always with version 1. Each call to invoke creates a separate instance rather than reusing an
 * earlier one.
 */
package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextStringFactory extends LambdaBase implements Function0 {
   public Context context;
   public String text;
   public int version;

   public ContextStringFactory(Context context, String text) {
      super(0);
      this.context = context;
      this.text = text;
      this.version = 1;
   }

   @Override
   public final Object invoke() {
      return new TrafficDbHelper(this.context, this.text, this.version);
   }
}
