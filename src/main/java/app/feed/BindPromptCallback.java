/*
 * Handles an account API reply by taking the bind_prompt entry out of the response JSON, parsing
 * it into a BindPromptEntity and storing it in the login session's BindPromptStore; errors change
 * nothing.
 */
package app.feed;

import org.json.JSONObject;

public final class BindPromptCallback extends AccountApiCallback {

    @Override
    public final void onError(AccountUserApiResult response, int i) {
    }

    @Override
    public final void onSuccess(AccountUserApiResult response) {
        AccountUserApiResult result = (AccountUserApiResult) response;
        BindPromptStore store = LoginSessionProvider.getSession();
        // A null result leaves the stored setting as it was, but a prompt that parses to null is
        // still stored.
        if (result != null) {
            store.setBindPromptSetting(readPrompt(result));
        }
    }

    // Reads "bind_prompt" as an object, falling back to its string form.
    static BindPromptEntity readPrompt(AccountUserApiResult result) {
        BindPromptEntity bindPromptEntity = null;
        JSONObject json;
        JSONObject data;
        ItemInfo item = result.item;
        Object bindPrompt;
        // item, json, data and bind_prompt are checked in turn, and the first missing one sends
        // control to the string fallback.
        if (!(item == null || (json = item.json) == null || (data = json.optJSONObject("data")) == null || (bindPrompt = data.optJSONObject("bind_prompt")) == null)) {
            bindPromptEntity = (BindPromptEntity) JsonParser.parse(bindPrompt.toString(), BindPromptEntity.class);
        } else {
            JSONObject fallbackJson;
            String bindPromptText;
            ItemInfo fallbackItem = result.item;
            // The fallback covers bind_prompt holding JSON text, e.g.
            // {"data":{"bind_prompt":"{...}"}}, which optJSONObject does not return as an object;
            // with no data object, both branches leave the result null.
            if (!(fallbackItem == null || (fallbackJson = fallbackItem.json) == null || (fallbackJson = fallbackJson.optJSONObject("data")) == null || (bindPromptText = fallbackJson.optString("bind_prompt")) == null)) {
                bindPromptEntity = (BindPromptEntity) JsonParser.parse(bindPromptText.toString(), BindPromptEntity.class);
            }
        }
        return bindPromptEntity;
    }
}
