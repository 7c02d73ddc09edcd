/*
 * Builds a CredentialPickerConfig with version 2, showCancelButton and allowAllAccounts fixed
 * false, and the builder's showAddAccount and pickerStyle, which default to true and 1.
 */
package app.feed;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class PickerConfigBuilder {
    public boolean showAddAccount;
    public int pickerStyle;

    public PickerConfigBuilder() {
        this.showAddAccount = true;
        this.pickerStyle = 1;
    }

    public final CredentialPickerConfig build() {
        return new CredentialPickerConfig(2, false, this.showAddAccount, false, this.pickerStyle);
    }
}
