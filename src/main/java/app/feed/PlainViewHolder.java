/*
 * Final subtype of MapSequence with no members of its own.
 */
package app.feed;

public final class PlainViewHolder extends MapSequence {}
