/*
 * Static list of two scene types, CLICK_INBOX and CLICK_ME, plus a counter starting at zero.
 */
package app.feed;

import java.util.List;

public final class ShareScenes {
    public static int sceneCount = 0;
    public static final List<SceneType> scenes = ListUtils.of(new SceneType[]{SceneType.CLICK_INBOX, SceneType.CLICK_ME});
}
