/*
 * Static table from each video event type's ordinal to a switch index, counting from 1 in
 * declaration order: VIDEO_REQUEST 1, VIDEO_PLAY_QUALITY 2, VIDEO_REQUEST_RESPONSE 3. A slot left
 * unset would stay 0.
 */
package app.feed;

public final class VideoEventTypeMap {

    // Switch index for each video event type.
    public static final int[] typeMap = new int[VideoEventType.values().length];

    static {
        try {
            typeMap[VideoEventType.VIDEO_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[VideoEventType.VIDEO_PLAY_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[VideoEventType.VIDEO_REQUEST_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
