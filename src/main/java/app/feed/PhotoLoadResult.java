package app.feed;

/**
 * The two load outcomes, each carrying an int value: 1 for success and 0 for failure.
 */
public enum PhotoLoadResult {

   SUCCESS(1),
   FAIL(0);

   public final int value;

   private PhotoLoadResult(int value) {
      this.value = value;
   }
}
