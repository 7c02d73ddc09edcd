/*
 * Handles the confirm button of the continue-recording dialog. On click it dismisses the dialog
 * and builds a new RecordConfig from the stored one. It clears that config's in-main-activity
 * flag, asks CreativeToolApiProvider for the API and opens the editor with the config, then
 * reports a "continue" click. The activity, config and entry page are fixed when
 * ContinueRecordingPopup.showPopup creates the listener.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

/**
 * "继续创作"弹窗确认选项监听
 */
public final class ContinueRecordConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 入参
     */
    public RecordConfig params;

    /**
     * FromPage
     */
    public String enterFrom;

    /**
     * Activity
     */
    public Activity activity;

    public ContinueRecordConfirmListener(Activity activity, RecordConfig params, String enterFrom) {
        this.activity = activity;
        this.params = params;
        this.enterFrom = enterFrom;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int type) {
        // 关闭弹窗
        dialogInterface.dismiss();

        AVBaseMobParams baseParams = this.params.baseParams;
        AVMusic music = this.params.music;
        AVChallenge challenge = this.params.challenge;
        AVEffect effect = this.params.effect;
        AVDuetItem duetItem = this.params.duetItem;
        ReplaceMusicContext replaceMusicContext = this.params.replaceMusicContext;
        // The seventh argument is forced to true; every other argument is copied from the stored
        // config.
        RecordConfig param = new RecordConfig(
                baseParams
                , music, challenge, effect, duetItem
                , this.params.duetEnabled
                , true
                , this.params.effectEnabled, this.params.challengeEnabled
                , replaceMusicContext
                , this.params.tag
                , this.params.muted);
        // The flag is set after construction on whatever baseParams object the new config holds.
        param.baseParams.isInMainActivity = false;

        // If no API is returned the editor is not opened, but the click is still tracked below.
        CreativeToolApi api = CreativeToolApiProvider.getApi(true);
        if (null != api) {
            api.openEditor(this.activity, param);
        }

        // 埋点
        ContinueRecordingPopup.trackContinueRecordClick(this.enterFrom, "continue");
    }
}
