package app.feed;

/**
 * COMPILE_FILE_TYPE_Video keeps its mixed case; name() returns it as written.
 */
public enum CompileFileType {

    COMPILE_FILE_TYPE_H264,
    COMPILE_FILE_TYPE_AAC,
    COMPILE_FILE_TYPE_Video,
    COMPILE_FILE_TYPE_IMAGE,
}
