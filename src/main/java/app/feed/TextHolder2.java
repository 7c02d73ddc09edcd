package app.feed;

public final class TextHolder2 {
   /**
    * Mutable shared instance; text stays null until assigned.
    */
   public static TextHolder2 instance = new TextHolder2();
   public String text;
}
