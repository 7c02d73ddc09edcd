/*
 * Builds a ThirdPartyAuthHelper with its argument bundle already set: the schema string under
 * bullet_schema and the request config under panel_param. The config goes in through
 * putSerializable, so LoginRequestConfig has to be Serializable.
 */
package app.feed;

import android.os.Bundle;

public final class LoginPanelFactory {
    public static ThirdPartyAuthHelper createPanel(String str, LoginRequestConfig loginRequestConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("bullet_schema", str);
        bundle.putSerializable("panel_param", loginRequestConfig);
        ThirdPartyAuthHelper thirdPartyAuthHelper = new ThirdPartyAuthHelper();
        thirdPartyAuthHelper.setArguments(bundle);
        return thirdPartyAuthHelper;
    }
}
