/*
 * Wraps a List with a one-way mutability switch. Every mutating method checks the switch before
 * delegating to AbstractList. equals and hashCode walk the elements by index. Subclasses supply
 * the storage and get, and they must override set, add and remove for writes to succeed, since
 * AbstractList's defaults throw.
 */
package app.feed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements ProtobufList<E> {

  /** Whether or not this list is modifiable. */
  public boolean mutable = true;

  @Override
  public boolean isMutable() {
    return mutable;
  }

  @Override
  public final void makeImmutable() {
    // Nothing in this class sets the flag back to true. Once frozen, every add, set, remove and
    // clear fails with UnsupportedOperationException.
    mutable = false;
  }

  /**
   * Throws an {@link UnsupportedOperationException} if the list is immutable.
   */
  public final void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public void add(int index, E element) {
    ensureMutable();
    super.add(index, element);
  }

  @Override
  public boolean add(E o) {
    ensureMutable();
    return super.add(o);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    ensureMutable();
    return super.addAll(index, c);
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    ensureMutable();
    return super.addAll(c);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof List)) {
      return false;
    }
    // Lists without RandomAccess fall back to AbstractList's iterator comparison, because indexing
    // them could be slow.
    if (!(o instanceof RandomAccess)) {
      return super.equals(o);
    }

    List<?> other = (List<?>) o;
    int size = size();
    // A size mismatch ends the check before any element is compared.
    if (size != other.size()) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (!get(i).equals(other.get(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int size = size();
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      // This is the formula List.hashCode specifies, so equal lists of other types hash alike. For
      // element hashes 2 and 3 it gives 31*(31+2)+3 = 1026.
      hashCode = (31 * hashCode) + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public E remove(int index) {
    ensureMutable();
    return super.remove(index);
  }

  @Override
  public boolean remove(Object o) {
    ensureMutable();
    return super.remove(o);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    ensureMutable();
    return super.removeAll(c);
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    ensureMutable();
    return super.retainAll(c);
  }

  @Override
  public E set(int index, E element) {
    ensureMutable();
    return super.set(index, element);
  }
}
