package app.feed;

/**
 * 空的标记接口
 */
public interface ClipEditMarker {
}
