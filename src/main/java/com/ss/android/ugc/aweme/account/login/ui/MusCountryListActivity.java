/*
 * Shows a searchable, letter-indexed list of phone countries and reports the one the user taps.
 * When the "choose_phone_country_list" setting exists, onCreate turns it into typed
 * PhoneCountryData in the static CountryCodeCache.countryMap, converts each entry to an
 * AccountResult, sorts them and stores them in AccountResult.cachedList. It then copies cachedList
 * into allCountries and filteredCountries and wires the views. filteredCountries goes to the
 * adapter and is only cleared and refilled by filterCountries, which typing, the search button and
 * the clear button all call. A tapped row goes to every live callback in
 * CountrySelectListenerRegistry before onBackPressed runs.
 */
package com.ss.android.ugc.aweme.account.login.ui;

import app.feed.AccountResult;
import app.feed.AccountResultCallback;
import app.feed.ActivityUtils;
import app.feed.BaseEventActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.KeyboardUtils;
import app.feed.CountrySelectListenerRegistry;
import app.feed.ListSorter;
import app.feed.LocaleManager;
import app.feed.RtlUtils;
import app.feed.StringReplaceKt;
import app.feed.StatusBarHelper;
import app.feed.CountryComparator;
import app.feed.CountryConverter;
import app.feed.CountryCodeCache;
import app.feed.SideIndexBar;
import app.feed.CountryListTypeToken;
import app.feed.CountryListAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryCodeResponse;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MusCountryListActivity extends BaseEventActivity {
    public RecyclerView countryList;
    public EditText searchEditText;
    public TextView searchButton;
    /**
     * Rows given to the adapter and searched by IndexSelectListener, whose loop index is used as
     * the scroll position.
     */
    public ArrayList<AccountResult> filteredCountries = new ArrayList<>();
    /**
     * Every loaded country, filled once in onCreate; filterCountries reads it as its source and
     * never changes it.
     */
    public ArrayList<AccountResult> allCountries = new ArrayList<>();
    public ImageView backButton;
    public RelativeLayout clearButton;
    public SideIndexBar indexBar;

    /**
     * Rebuilds filteredCountries in place from allCountries using the lowercased query. A country
     * matches if the query is a substring of its stored name, its name from nameResId (when it has
     * one), or its dial
     * code with "+" and spaces removed. An empty query matches every country. For example, query
     * "44" matches dial code "+44".
     */
    public final void filterCountries(CountryListAdapter adapter) {
        // toLowerCase uses the default locale, the same as the name comparisons below.
        String query = searchEditText.getText().toString().toLowerCase();

        // Cleared before the loop so each call starts from an empty result rather than adding to
        // the previous one.
        filteredCountries.clear();

        for (AccountResult country : allCountries) {
            if (country.name.toLowerCase().contains(query) || (country.nameResId != 0 && getString(country.nameResId).toLowerCase().contains(query))) {
                filteredCountries.add(country);
            } else {
                try {
                    // Dial code "+1 684" becomes "1684", so queries "1", "168" and "684" all
                    // match; a query containing "+" or a space cannot match through this check.
                    if (StringReplaceKt.replace(StringReplaceKt.replace(country.dialCode, "+", "", false), " ", "", false).contains(query)) {
                        filteredCountries.add(country);
                    }
                } catch (NumberFormatException e) {
                    // Fall back to the default country's dial code
                    String defaultCode = StringReplaceKt.replace(AccountResult.DEFAULT_COUNTRY.dialCode, "+", "", false);
                    if (defaultCode.contains(query)) {
                        filteredCountries.add(country);
                    }
                }
            }
        }

        // One full refresh after the whole list is rebuilt, whatever the number of matches,
        // including none.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Deep link activities get the plain base context; if the check itself throws, the code
        // falls through to the locale and SplitCompat setup.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase);
                return;
            }
        } catch (Throwable ignored) {
        }

        // The locale wrap comes first, so SplitCompat and super both receive the wrapped context.
        newBase = LocaleManager.wrapContext(newBase);
        // With the "split_compat_leak" flag on, the per-activity install is used and its errors
        // are swallowed; otherwise SplitCompat.install runs and any exception it throws
        // propagates.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(newBase);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(newBase);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish: no enter animation and R.anim.at as the exit animation.
        overridePendingTransition(0, R.anim.at);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 19 goes to InAppUpdateManager, with the result code; super runs for
        // every request.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        // SplitCompat is installed again before super handles the change, and the locale is
        // reapplied afterwards.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(newConfiguration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (DebugModeChecker.isDebug()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }

        super.onCreate(bundle);

        // enable becomes true only when the setting lookup returns a non-null value without
        // throwing.
        boolean enable = false;

        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            Object value = settingsManager.getSetting("choose_phone_country_list", HashMap.class);
            enable = value != null;
        } catch (Throwable ignored) {
        }

        if (enable) {
            PhoneCountryCodeResponse response;

            try {
                // countryMap is static, so it is filled from settings only while empty; later
                // openings reuse it, and a setting changed afterwards is not read again here.
                if (CountryCodeCache.countryMap.isEmpty()) {
                    SettingsManager settingsManager = SettingsManager.getInstance();
                    HashMap hashMap_old = (HashMap) settingsManager.getSetting("choose_phone_country_list", HashMap.class);
                    if (hashMap_old != null) {
                        Set<String> keySet = hashMap_old.keySet();
                        for (String key : keySet) {
                            List list_old = (List) hashMap_old.get(key);
                            if (list_old != null) {
                                // Round-trip through JSON to convert the raw settings into typed country data
                                String jsonStr = CountryCodeCache.gson.toJson(list_old);
                                // The type token supplies the generic list type Gson needs to
                                // build typed entries.
                                Type type = new CountryListTypeToken().getType();
                                List list = (List) CountryCodeCache.gson.fromJson(jsonStr, type);
                                // Each settings key keeps its own list; the key is later passed to
                                // CountryConverter along with each item.
                                CountryCodeCache.countryMap.put(key, list);
                            }
                        }
                    }
                }
                response = new PhoneCountryCodeResponse(CountryCodeCache.countryMap);
            } catch (Throwable ignored) {
                response = new PhoneCountryCodeResponse(CountryCodeCache.countryMap);
            }

            HashMap<String, List<PhoneCountryData>> hashMap = response.map;
            ArrayList<AccountResult> resultList = new ArrayList<>();
            // A null or empty map gives an empty resultList, which still replaces cachedList
            // below.
            if (hashMap != null && !hashMap.isEmpty()) {
                Set<String> keySet = hashMap.keySet();

                for (final String key : keySet) {
                    List<PhoneCountryData> list = hashMap.get(key);

                    if (list != null && !list.isEmpty()) {
                        for (PhoneCountryData item : list) {
                            // Items with neither a display name nor a key are skipped; null
                            // conversions are dropped too.
                            if (TextUtils.isEmpty(item.displayname) && TextUtils.isEmpty(item.key)) {
                                continue;
                            }

                            if (CountryConverter.convert(item, key) != null) {
                                AccountResult accountResult = CountryConverter.convert(item, key);
                                if (accountResult != null) {
                                    resultList.add(accountResult);
                                }
                            }
                        }
                    }
                }

                // Sorted with CountryComparator only when there are two or more countries.
                if (resultList.size() > 1) {
                    List<AccountResult> countryList = resultList;
                    ListSorter.sort(countryList, new CountryComparator());
                }
            }
            // cachedList gets a new copy of the list; when the setting is absent this block is
            // skipped and the earlier cachedList is shown unchanged.
            AccountResult.cachedList = new ArrayList<>(resultList);
        }

        List<AccountResult> value2 = AccountResult.cachedList;
        // Both lists start with the same countries, so before any search every country is visible.
        allCountries.addAll(value2);
        filteredCountries.addAll(value2);

        setContentView(R.layout.vk);
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setDarkMode(true);
        statusBar.setColor(R.color.sj);
        statusBar.apply();
        countryList = findViewById(R.id.cmq);
        searchEditText = findViewById(R.id.cnq);
        searchButton = findViewById(R.id.cnu);
        backButton = findViewById(R.id.bnb);
        clearButton = findViewById(R.id.cnp);
        // IndexSelectListener casts the layout manager to LinearLayoutManager, so this must stay
        // one.
        countryList.setLayoutManager(new LinearLayoutManager(this));
        final CountryListAdapter adapter = new CountryListAdapter(filteredCountries);
        countryList.setAdapter(adapter);
        // A null account does nothing and leaves the screen open.
        adapter.itemClickListener = (AccountResult account) -> {
            if (account != null) {
                // The registry class is locked while iterating; cleared weak references are
                // removed through the iterator as they are found, and each live callback receives
                // the tapped account.
                synchronized (CountrySelectListenerRegistry.class) {
                    Iterator<WeakReference<AccountResultCallback>> it = CountrySelectListenerRegistry.listeners.iterator();
                    while (it.hasNext()) {
                        Reference<AccountResultCallback> reference = it.next();
                        AccountResultCallback callback = reference.get();
                        if (callback == null) {
                            it.remove();
                        } else {
                            callback.onResult(account);
                        }
                    }
                }
                // Called after every callback has run, so they all see the choice before the
                // screen is left.
                onBackPressed();
            }
        };

        indexBar = findViewById(R.id.cpf);
        // 1 is passed when the system layout is right-to-left and 0 otherwise.
        indexBar.setPosition(RtlUtils.isSystemRtl() ? 1 : 0);
        indexBar.indexListener = new IndexSelectListener(this);

        ActivityUtils.focusInput(this, searchEditText);

        searchButton.setOnClickListener(new CountryFilterClickListener(this, adapter));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while there is text; every edit, including clearing,
                // re-filters the list.
                if (editable != null && !editable.toString().isEmpty()) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }

                filterCountries(adapter);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText fires afterTextChanged, which hides the clear button and filters; the
                // next call filters once more with the same empty query.
                searchEditText.setText("");
                filterCountries(adapter);
            }
        });

        backButton.setOnClickListener(new BackClickListener(this));
        KeyboardUtils.showKeyboard(searchEditText);
        LocaleManager.updateLocale(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when EnterTransitionCrashOptimizer.sContext is set is a pre-draw pass dispatched on
        // the decor view after super.onStop, with any error swallowed.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
