package app.feed;

/**
 * Shared stateless instance that returns the same reference it receives.
 */
public final class IdentityMapper<T, R> implements Mapper {
   public static final IdentityMapper instance = new IdentityMapper<>();

   public final Object apply(Object value) {
      return value;
   }
}
