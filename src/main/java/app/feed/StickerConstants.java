/*
 * Empty final class that declares no fields or methods.
 */
package app.feed;

public final class StickerConstants {
}
