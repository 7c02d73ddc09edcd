/*
 * Declares a single tryInit method for types that can attempt initialization.
 */
package app.feed;

public interface Initializer {
   void tryInit();
}
