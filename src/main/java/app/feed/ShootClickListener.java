/*
 * Click handler for the direct shoot button. It logs a "shoot" event and then opens the creative
 * tool editor. One random creation id is made per click and used in both the event and the
 * RecordConfig, so the two can be matched. If the creative tool API is missing, the event is still
 * logged but no editor opens. With the same-sound switch on, the current item's music is passed
 * along.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class ShootClickListener implements android.view.View.OnClickListener {
    public ChatDetailFragment presenter;
    public String enterFrom;

    public ShootClickListener(ChatDetailFragment presenter, String enterFrom) {
        this.presenter = presenter;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void onClick(View v) {
        // A new UUID on each click, so two taps start two separate creations.
        String creationId = UUID.randomUUID().toString();

        // Report analytics for shoot button click
        Map<String, String> params = new LinkedHashMap<>();
        params.put("shoot_way", "right_corner_direct_shoot");
        params.put("enter_from", enterFrom);
        CreativeToolApi api = ToolApiHolder.getApi(true);
        // is_publish is "1" only when the API exists and reports ready, else "0".
        params.put("is_publish", (api != null && api.isReady()) ? "1" : "0");
        Aweme aweme = presenter.getCurrentAweme();
        String groupId = "";
        if (aweme != null && aweme.aid != null) groupId = aweme.aid;
        params.put("group_id", groupId);
        params.put("creation_id", creationId);
        String lastGroupId = GroupIdProvider.lastGroupId;
        // last_group_id is left out of the map entirely, not sent empty, when no previous group id
        // is known.
        if (lastGroupId != null) params.put("last_group_id", lastGroupId);
        AppLogEventTracker.logMap("shoot", params);

        // Open creative tool editor
        CreativeToolApi toolApi = ToolApiHolder.getApi(true);
        // The API is fetched a second time here, and a null result skips the editor without any
        // error.
        if (toolApi != null) {
            FragmentActivity activity = presenter.getActivity();
            // Throws NullPointerException when the fragment has no activity, after the event has
            // already been logged.
            Objects.requireNonNull(activity, "");
            String ef = enterFrom;
            long now = System.currentTimeMillis();
            AVBaseMobParams mobParams = new AVBaseMobParams("right_corner_direct_shoot", ef, "", now, false);

            AVMusic music = null;
            // Music is attached only when the switch is on and the current item has a Music
            // object; otherwise null is passed.
            if (ShootWithSameSoundConfig.isShootWithSameSoundEnabled()) {
                aweme = presenter.getCurrentAweme();
                if (aweme != null) {
                    Music musicObj = aweme.music;
                    if (musicObj != null) {
                        music = AVMusicConverter.fromMusic(musicObj, "single_song");
                    }
                }
            }

            boolean enableMusicSelect = ShootWithSameSoundConfig.isShootWithSameSoundEnabled();
            // The same switch value also enables music selection. The creation id logged above is
            // reused here.
            RecordConfig config = new RecordConfig(mobParams, music, null, null, null, true, false, false,
                    enableMusicSelect, null, creationId, false);
            toolApi.openEditorWithOptions(activity, config, false, false);
        }
    }
}
