package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import java.util.List;

/**
 * Events of the TCM title check: report is sent when the title dialog is shown, with the
 * hashtags missing from the title; reportClick when the user leaves it.
 */
public final class TcmReporter {
    private TcmReporter() {
    }

    public static void report(AVBaseMobParams mobParams, List<String> missingTags) {
        EventParams params = baseParams(mobParams);
        params.put("missing_hashtag", missingTags == null ? "" : TextUtils.join(",", missingTags));
        EventRecordLogger.log("tcm_title_check_popup_show", params.map);
    }

    /** submitted is true when the user took the dialog's submit button. */
    public static void reportClick(AVBaseMobParams mobParams, boolean submitted) {
        EventParams params = baseParams(mobParams);
        params.put("click_type", submitted ? "submit" : "cancel");
        EventRecordLogger.log("tcm_title_check_popup_click", params.map);
    }

    private static EventParams baseParams(AVBaseMobParams mobParams) {
        EventParams params = new EventParams();
        if (mobParams != null) {
            params.put("shoot_way", mobParams.shootWay);
            params.put("enter_from", mobParams.enterFrom);
        }
        return params;
    }
}
