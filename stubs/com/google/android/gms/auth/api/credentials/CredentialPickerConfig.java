// Stand-in for Google Play services' CredentialPickerConfig: options of the credential picker.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CredentialPickerConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = creator(CredentialPickerConfig[]::new);

    public final int versionCode;
    public final boolean showCancelButton;
    public final boolean showAddAccountButton;
    public final boolean forNewAccount;
    public final int promptInternalId;

    public CredentialPickerConfig(int versionCode, boolean showCancelButton, boolean showAddAccountButton, boolean forNewAccount, int promptInternalId) {
        this.versionCode = versionCode;
        this.showCancelButton = showCancelButton;
        this.showAddAccountButton = showAddAccountButton;
        this.forNewAccount = forNewAccount;
        this.promptInternalId = promptInternalId;
    }
}
