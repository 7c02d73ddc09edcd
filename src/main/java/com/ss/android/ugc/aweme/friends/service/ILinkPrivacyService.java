/*
 * Declares a single call that shows a privacy dialog on an Activity.
 */
package com.ss.android.ugc.aweme.friends.service;

import android.app.Activity;

public interface ILinkPrivacyService {

    void showPrivacyDialog(
            Activity activity,
            boolean showWithGuidePopup);
}
