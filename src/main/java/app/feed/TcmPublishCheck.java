package app.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The title check a post made from the creator marketplace (TCM) goes through before publishing:
 * a branded or brand-organic post must keep in its title text every hashtag attached to it. When
 * the check fails, the editor shows the marketplace's dialog (its submit texts) and reports the
 * missing hashtags; posts without TCM data always pass.
 */
public final class TcmPublishCheck {
    private TcmPublishCheck() {
    }

    /** True when the post may be published as it is. */
    public static boolean check(PublishTitleInfo info, TCMReceivedData data) {
        if (data == null || (!data.isBrandedContent() && !data.isBrandOrganic())) {
            return true;
        }
        return reasonOf(info).isEmpty();
    }

    /** The hashtags attached to the title whose "#name" no longer appears in the title text. */
    public static List<String> reasonOf(PublishTitleInfo info) {
        if (info == null || info.challenges == null || info.challenges.isEmpty()) {
            return Collections.emptyList();
        }
        String title = info.title == null ? "" : info.title;
        List<String> missing = new ArrayList<>();
        for (AVChallenge challenge : info.challenges) {
            if (challenge == null) {
                continue;
            }
            String name = !TextUtils.isEmpty(challenge.chaName) ? challenge.chaName : challenge.hashTag;
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String tag = name.startsWith("#") ? name : "#" + name;
            if (!title.contains(tag) && !missing.contains(tag)) {
                missing.add(tag);
            }
        }
        return missing;
    }

    /**
     * Shows the marketplace's title dialog listing the missing hashtags. The callback hears true
     * when the user takes the submit button and false when the dialog is dismissed otherwise.
     */
    public static void showDialog(Activity activity, PublishTitleInfo info, TCMReceivedData data, Function1<? super Boolean, Unit> callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String title = data != null && data.submitText != null ? data.submitText.submitTitle : null;
        String button = data != null && data.submitText != null ? data.submitText.submitButton : null;
        final boolean[] confirmed = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(TextUtils.join(" ", reasonOf(info)))
                .setOnDismissListener(dialog -> callback.invoke(confirmed[0]));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        DialogInterface.OnClickListener onSubmit = (dialog, which) -> confirmed[0] = true;
        if (!TextUtils.isEmpty(button)) {
            builder.setPositiveButton(button, onSubmit);
        } else {
            builder.setPositiveButton(android.R.string.ok, onSubmit);
        }
        builder.show();
    }
}
