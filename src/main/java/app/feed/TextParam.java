/*
 * Bridge parameter with a single mutable text field, initially null.
 */
package app.feed;

public final class TextParam extends BridgeParams {
    public String text;
}
