/*
 * Handles the cancel button of the continue-recording dialog: it dismisses the dialog, then
 * reports a "cancel" click through ContinueRecordingPopup.trackContinueRecordClick with the stored
 * entry page.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * "继续创作"弹窗取消选项监听
 */
public final class ContinueRecordCancelListener implements DialogInterface.OnClickListener {

    public String enterFrom;

    public ContinueRecordCancelListener(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int type) {
        // 关闭弹窗
        dialogInterface.dismiss();

        // 埋点
        ContinueRecordingPopup.trackContinueRecordClick(this.enterFrom, "cancel");
    }
}
