/*
 * Supplies an Integer on demand; its single method lets a lambda implement it.
 */
package app.feed;

public interface IntegerSupplier {
    Integer get();
}
