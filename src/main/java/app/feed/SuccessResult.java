/*
 * BaseResult subtype with no members, returned by the delete and update operations.
 */
package app.feed;

public final class SuccessResult extends BaseResult {
}
