/*
 * Lists the kinds of command a video command can carry.
 */
package app.feed;

public enum CommandType {
    PREPARE,
    START,
    PAUSE,
    STOP,
    SEEK,
    ADD_SURFACE,
    SET_SURFACE,
    GET_DISPLAY_IMAGE,
    SEND_MESSAGE;
}
