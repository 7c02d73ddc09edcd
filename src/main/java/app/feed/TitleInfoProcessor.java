package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Readies the title info PublishParamsBuilder sends (when marketplace is on): a copy whose extras
 * all lie inside the title text, so each extra the request carries points at real text. An extra
 * whose range falls outside the title, or is empty, is dropped. A null info is returned as is.
 */
public final class TitleInfoProcessor {
    private TitleInfoProcessor() {
    }

    public static PublishTitleInfo process(PublishTitleInfo info) {
        if (info == null) {
            return null;
        }
        int length = info.title == null ? 0 : info.title.length();
        List<TitleExtraStruct> extras = new ArrayList<>();
        if (info.titleExtras != null) {
            for (TitleExtraStruct extra : info.titleExtras) {
                if (extra != null && extra.start >= 0 && extra.start < extra.end && extra.end <= length) {
                    extras.add(extra);
                }
            }
        }
        return new PublishTitleInfo(info.title, extras, info.challenges == null ? new ArrayList<>() : new ArrayList<>(info.challenges), info.heading);
    }
}
