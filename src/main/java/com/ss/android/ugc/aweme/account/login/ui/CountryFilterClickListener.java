/*
 * Click handler, set on the search button, that re-runs MusCountryListActivity.filterCountries
 * with the current search text and the adapter it was built with.
 */
package com.ss.android.ugc.aweme.account.login.ui;

import app.feed.CountryListAdapter;

import android.view.View;

public final class CountryFilterClickListener implements View.OnClickListener {
    public final MusCountryListActivity activity;
    public final CountryListAdapter adapter;

    public CountryFilterClickListener(MusCountryListActivity activity, CountryListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        activity.filterCountries(adapter);
    }
}
