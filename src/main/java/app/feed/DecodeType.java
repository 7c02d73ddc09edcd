/*
 * Decode purposes: video or image playback, compiling, and getting images.
 */
package app.feed;

public enum DecodeType {
    VE_DECODE_PLAY_VIDEO,
    VE_DECODE_PLAY_IMAGE,
    VE_DECODE_COMPILE,
    VE_DECODE_GETIMAGE
}
