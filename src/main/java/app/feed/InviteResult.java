/*
 * The three outcomes an invite attempt can report: success, already followed, or failure.
 */
package app.feed;

public enum InviteResult {
    SUCCESS,
    FOLLOWED,
    FAIL;

}
