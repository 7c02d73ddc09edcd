/*
 * Declares one accessor that returns the login delegate as a BindPromptManager.
 */
package com.ss.android.ugc.aweme.login;

public interface TPLoginService {
    app.feed.BindPromptManager getLoginDelegate();
}
