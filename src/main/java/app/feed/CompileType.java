/*
 * Selects the outputs a compile produces: upload, watermark, both, or local.
 */
package app.feed;

public enum CompileType {
    COMPILE_TYPE_ONLY_UPLOAD,      // 只有上传源视频
    COMPILE_TYPE_ONLY_WATERMARK,   // 只有加水印的视频
    COMPILE_TYPE_BOTH,             // 两个都有
    COMPILE_TYPE_LOCAL;

    CompileType() {

    }
}
