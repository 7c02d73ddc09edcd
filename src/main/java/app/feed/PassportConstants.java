/*
 * Empty holder class that declares no constants or other members.
 */
package app.feed;

public final class PassportConstants {}
