/*
 * Holds one scene's fields and serialises them to a JSON string under snake_case keys, with mute
 * fixed at 0 and card_cnt defaulting to 1.
 */
package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

public final class SceneInfo2 {
    public String sceneId;
    public String briefSceneId;
    public int autoPlay;
    public String json;
    public int cardCount = 1;

    public SceneInfo2(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Builds a fresh string from the current field values on every call.
     */
    public final String toJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene_id", this.sceneId);
        map.put("brief_scene_id", this.briefSceneId);
        map.put("auto_play", this.autoPlay);
        map.put("mute", 0);
        map.put("card_cnt", this.cardCount);
        map.put("json", this.json);
        return new JSONObject(map).toString();
    }
}
