/*
 * Holds the enter-method string logged for the follow button; the field is static but not final.
 */
package app.feed;

public final class EnterMethods {
    public static String followButton = "follow_button";
}
