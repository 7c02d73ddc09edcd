/*
 * Click handler that forwards every click to onBackPressed of the MusCountryListActivity it was
 * built with.
 */
package com.ss.android.ugc.aweme.account.login.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final MusCountryListActivity activity;

    public BackClickListener(MusCountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
