/*
 * Builds the parameters for the half_dialog_show event from a long-press panel dialog: where the
 * dialog was entered from, the video id, and when it was opened.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

// 半屏弹窗展示事件上报
public final class HalfDialogShowEvent implements AdPageEvent {
    public LongPressPanelDialog data;
    
    public HalfDialogShowEvent(LongPressPanelDialog longPressPanelDialog) {
        this.data = longPressPanelDialog;
    }
    
    @Override
    public final Map<String, Object> getParams() {
        Map hashMap = new LinkedHashMap();
        hashMap.put("enter_from", this.data.enterFrom);
        Aweme aweme = this.data.aweme;
        String str;
        // A missing aweme or aid is sent as an empty string, so aweme_id is always present.
        if (aweme == null || (str = aweme.aid) == null) {
            str = "";
        }
        hashMap.put("aweme_id", str);
        // The open time is sent as a decimal string of milliseconds.
        hashMap.put("click_start_time", String.valueOf(this.data.openTimeMillis));
        return hashMap;
    }
    
    @Override
    public final String getEventName() {
        return "half_dialog_show";
    }
}
