package app.feed;

public final class ValueHolder<T> {
   /**
    * Starts false. value is fixed at construction.
    */
   public boolean loaded;
   public final T value;

   public ValueHolder(T value) {
      this.value = value;
   }
}
