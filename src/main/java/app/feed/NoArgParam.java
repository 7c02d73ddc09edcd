/*
 * Bridge parameter subtype with no fields, like EmptyParam and VoidParam.
 */
package app.feed;

public final class NoArgParam extends BridgeParams {
}
