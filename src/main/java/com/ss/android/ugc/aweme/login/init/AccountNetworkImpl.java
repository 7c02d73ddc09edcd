package com.ss.android.ugc.aweme.login.init;

import app.feed.AccountNetwork;

/**
 * The host's account network. It keeps the last token and the device ticket of the latest
 * login for the account pages; both are null until a login sets them.
 */
public final class AccountNetworkImpl implements AccountNetwork {
    public static String lastToken;
    public static String dTicket;
}
