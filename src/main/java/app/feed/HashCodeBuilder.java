package app.feed;

/**
 * A class that helps with generating hash codes.
 */
public final class HashCodeBuilder {
  public int result = 1;
  public static int PRIME = 31;

  /**
   * Adds an object to the hash code.
   * @param obj an object to add to the hash code
   * @return this instance
   */
  public final HashCodeBuilder append(Object obj) {
      // result = 31 * result + hash, null counting 0, with int overflow wrapping; from 1,
      // appending hash 5 gives 36.
      result = (PRIME * this.result) + (obj == null ? 0 : obj.hashCode());
      return this;
  }

  /**
   * Adds a boolean to the hash code.
   * @param z a boolean to add to the hash code
   * @return this instance
   */
  public final HashCodeBuilder append(boolean z) {
      result = (PRIME * this.result) + (z ? 1 : 0);
      return this;
  }
}
