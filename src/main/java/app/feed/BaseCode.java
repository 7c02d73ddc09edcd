/*
 * Gives subclasses a public int code that is fixed once constructed.
 */
package app.feed;

public abstract class BaseCode {
   public final int code;

   public BaseCode(int code, byte marker) {
      this.code = code;
   }
}
