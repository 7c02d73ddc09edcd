package app.feed;

public final class ValueHolder6<T> {
   /**
    * Starts false. value is fixed at construction.
    */
   public boolean loaded;
   public final T value;

   public ValueHolder6(T value) {
      this.value = value;
   }
}
