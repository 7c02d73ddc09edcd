/*
 * Holds one BindPromptStore built with the byte-argument constructor.
 */
package app.feed;

public final class LoginSessionSingleton {
    public static final BindPromptStore instance = new BindPromptStore((byte) 0);
}
