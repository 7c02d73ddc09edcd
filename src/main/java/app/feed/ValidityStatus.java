/*
 * Three validity states, each carrying a fixed int code: 0, 1 and 2.
 */
package app.feed;

public enum ValidityStatus {
   STATUS_UNKNOWN(0),
   STATUS_VALID(1),
   STATUS_INVALID(2);

   public final int code;

   ValidityStatus(int code) {
      this.code = code;
   }
}
