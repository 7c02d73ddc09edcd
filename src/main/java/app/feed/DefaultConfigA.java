/*
 * Single shared instance of a state with no fields of its own.
 */
package app.feed;

public final class DefaultConfigA extends ContactStateBase {
   public static final DefaultConfigA INSTANCE = new DefaultConfigA();
}
