/*
 * Side index handler that scrolls the country list so the first country in filteredCountries whose
 * indexLetter equals the picked letter sits at the top; with no match the list stays where it is.
 */
package com.ss.android.ugc.aweme.account.login.ui;

import app.feed.SideIndexListener;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class IndexSelectListener implements SideIndexListener {
    public final MusCountryListActivity activity;

    public IndexSelectListener(MusCountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectIndexItem(String paramString) {
        for (int i = 0; i < activity.filteredCountries.size(); i++) {
            if (TextUtils.equals(activity.filteredCountries.get(i).indexLetter, paramString)) {
                ((LinearLayoutManager) activity.countryList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
