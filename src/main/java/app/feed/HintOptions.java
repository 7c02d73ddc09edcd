/*
 * Mutable hint settings; the picker config defaults to a PickerConfigBuilder build, the other
 * fields to false and null.
 */
package app.feed;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class HintOptions {
    public CredentialPickerConfig pickerConfig;
    public boolean showAccounts;
    public String[] accountTypes;

    public HintOptions() {
        this.pickerConfig = new PickerConfigBuilder().build();
    }
}
