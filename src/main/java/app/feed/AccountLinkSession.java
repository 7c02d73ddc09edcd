package app.feed;

import org.json.JSONObject;

/**
 * The phone-link state of the current sign-in. The login answer is attached to it; a bind prompt
 * in that answer leaves a link pending, which the login flow opens next. The link dialog stays
 * away while the session is blocked or the user has dismissed it.
 */
public final class AccountLinkSession {
    private static final AccountLinkSession INSTANCE = new AccountLinkSession();

    public boolean pendingLink;
    public boolean blocked;
    public boolean dismissed;

    public static AccountLinkSession getSession() {
        return INSTANCE;
    }

    /**
     * The prompt found in the answer's data is kept in the bind prompt store, where the link page
     * reads it. An answer without one leaves no link pending.
     */
    public void attach(ApiResult2 result) {
        BindPromptEntity prompt = null;
        ItemInfo info = result != null ? result.itemInfo : null;
        JSONObject data = info != null && info.json != null ? info.json.optJSONObject("data") : null;
        JSONObject bindPrompt = data != null ? data.optJSONObject("bind_prompt") : null;
        if (bindPrompt != null) {
            prompt = JsonParser.parse(bindPrompt.toString(), BindPromptEntity.class);
        }
        pendingLink = prompt != null;
        if (prompt != null) {
            LoginSessionProvider.getSession().setBindPromptSetting(prompt);
        }
    }

    /** A sign-up answer is attached the same way as a login answer. */
    public void onLoginSuccess(ApiResult2 result) {
        attach(result);
    }
}
