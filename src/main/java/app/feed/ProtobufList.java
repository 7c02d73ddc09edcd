package app.feed;

import java.util.List;
import java.util.RandomAccess;

/**
 * RandomAccess lets equals and hashCode use indexed loops.
 */
public interface ProtobufList<E> extends List<E>, RandomAccess {

  /**
   * Makes this list immutable. All subsequent modifications will throw an {@link
   * UnsupportedOperationException}.
   */
  void makeImmutable();

  /** Returns whether this list can be modified via the {@link List} interface. */
  boolean isMutable();

  ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
