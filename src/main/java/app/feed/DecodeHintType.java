package app.feed;

/** Hints handed to the QR decoder: the formats to look for, and the callback for found points. */
public enum DecodeHintType {
    POSSIBLE_FORMATS,
    NEED_RESULT_POINT_CALLBACK
}
