package app.feed;

/**
 * Post type with its string value: empty for DEFAULT and "publish" for PUBLISH.
 */
public enum PhotoModePostType {

   DEFAULT(""),
   PUBLISH("publish");

   public final String value;

   private PhotoModePostType(String value) {
      this.value = value;
   }
}
