package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

/**
 * Opens the country list from a phone input's country code. The picked country reaches the
 * listeners registered in CountrySelectListenerRegistry, such as the PhoneInputView itself.
 */
public final class PhoneCountryClickListener implements View.OnClickListener {
    public final Context context;

    public PhoneCountryClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, MusCountryListActivity.class));
    }
}
