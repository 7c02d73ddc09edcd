package app.feed;

public final class LoadedFlagValueHolder<T> {
   /**
    * Starts false. value is fixed at construction.
    */
   public boolean loaded;
   public final T value;

   public LoadedFlagValueHolder(T value) {
      this.value = value;
   }
}
