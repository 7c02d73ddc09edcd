/*
 * Empty final class; it declares no fields, methods or behavior.
 */
package app.feed;

public final class OfflineModePlaceholderB {}
