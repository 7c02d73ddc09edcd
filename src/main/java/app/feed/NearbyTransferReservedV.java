/*
 * Empty final class with no members or behaviour.
 */
package app.feed;

public final class NearbyTransferReservedV {}
