/*
 * The three cover resource kinds that CoverFileCache records per video id.
 */
package app.feed;

/**
 * Feed 封面资源类型
 */
public enum CoverType {
    VIDEO_COVER,
    USER_AVATAR,
    MUSIC_COVER
}
