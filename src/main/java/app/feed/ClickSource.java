package app.feed;

// Sources of click events in feed
public enum ClickSource {

   CLICK_BUTTON("click_button"),
   CLICK_ADD("click_add");

   /**
    * String sent for each source, for example CLICK_ADD gives "click_add".
    */
   public final String value;

   private ClickSource(String str) {
      this.value = str;
   }
}
