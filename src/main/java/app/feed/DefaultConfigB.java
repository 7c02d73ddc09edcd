/*
 * Another stateless shared instance of the same state base.
 */
package app.feed;

public final class DefaultConfigB extends ContactStateBase {
   public static final DefaultConfigB INSTANCE = new DefaultConfigB();
}
