/*
 * Opens the conversation list or a one-to-one chat by building a page link and handing it to the
 * app router. Both open methods collect values into an insertion-ordered map, copy the incoming
 * schema's query parameters, add a click timestamp, then append every entry to a resolved base URL
 * in map order. getInstance prefers a registered implementation and otherwise lazily creates one
 * shared instance of this class. Any exception during building or opening is swallowed, so callers
 * get no failure signal.
 */
package com.ss.android.ugc.aweme.im.service;

import app.feed.PlayerKitAppContext;
import app.feed.AppRouter;
import app.feed.LynxUrlResolver;
import app.feed.UrlKey;
import app.feed.ErrorResult;
import app.feed.LocalTestFeatureFlags;
import app.feed.ImageUrlPicker;
import app.feed.LynxUrlPageType;
import app.feed.ResultUtils;
import app.feed.ServiceRegistry;

import android.net.Uri;
import android.widget.Toast;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class IMRouterServiceImpl implements IIMRouterService {

    /**
     * A registered service wins; otherwise the null check is repeated inside the lock so
     * concurrent first calls create only one instance, kept in the registry's static field.
     */
    public static IIMRouterService getInstance() {
        Object service = ServiceRegistry.getService(IIMRouterService.class, false);
        if (service != null) {
            return (IIMRouterService) service;
        }
        if (ServiceRegistry.imRouterInstance == null) {
            synchronized (IIMRouterService.class) {
                if (ServiceRegistry.imRouterInstance == null) {
                    ServiceRegistry.imRouterInstance = new IMRouterServiceImpl();
                }
            }
        }
        return (IMRouterServiceImpl) ServiceRegistry.imRouterInstance;
    }

    @Override
    public final void openConversations(String schema) {
        try {
            System.currentTimeMillis();
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            boolean hasQuery = false;
            // Only a non-null, non-empty schema is parsed; otherwise the link carries just
            // click_start_time.
            if (schema != null && schema.length() > 0) {
                hasQuery = true;
            }
            if (hasQuery) {
                Object result;
                // Copy the incoming link's query parameters, empty values become null
                try {
                    Uri parsedUri = Uri.parse(schema);
                    for (String key : parsedUri.getQueryParameterNames()) {
                        String queryParameter = parsedUri.getQueryParameter(key);
                        String value = null;
                        if (queryParameter != null && queryParameter.length() > 0) {
                            value = queryParameter;
                        }
                        linkedHashMap.put(key, value);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = new ErrorResult(throwable);
                }
                ResultUtils.isSuccess(result);
            }
            // Written after the schema parameters, so a schema value named click_start_time is
            // replaced, while the key keeps its earlier position in the map.
            linkedHashMap.put("click_start_time", String.valueOf(System.currentTimeMillis()));
            Uri.Builder buildUpon = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DM_CONVERSATIONS)).buildUpon();
            for (Map.Entry next : linkedHashMap.entrySet()) {
                buildUpon.appendQueryParameter((String) next.getKey(), (String) next.getValue());
            }
            String uri = buildUpon.build().toString();
            System.currentTimeMillis();
            AppRouter.INSTANCE.open(uri);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void openChatWithUser(String schema, User user, String enterFrom, String enterMethod, String previousPage, String buttonType) {
        try {
            System.currentTimeMillis();
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            // User fields go in first so that same-named parameters copied from the schema next
            // replace them.
            if (user != null) {
                linkedHashMap.put("uid", user.getUid());
                linkedHashMap.put("unique_id", user.uniqueId);
                // Prefers the medium avatar and falls back to the thumbnail only when no URL is
                // picked from the medium one.
                String pickUrl = ImageUrlPicker.pickUrl(user.avatarMedium);
                if (pickUrl == null) {
                    pickUrl = ImageUrlPicker.pickUrl(user.avatarThumb);
                }
                linkedHashMap.put("avatar_url", pickUrl);
                linkedHashMap.put("nickname", user.nickname);
                linkedHashMap.put("is_blocked", String.valueOf(user.isBlock));
            }
            boolean uidMissing = true;
            if (schema != null && schema.length() > 0) {
                Object result;
                try {
                    Uri parsedUri = Uri.parse(schema);
                    for (String key : parsedUri.getQueryParameterNames()) {
                        String queryParameter = parsedUri.getQueryParameter(key);
                        // Empty values are stored as null, so a schema containing "uid=" clears
                        // the uid taken from the user.
                        linkedHashMap.put(key, (queryParameter == null || queryParameter.length() <= 0) ? null : queryParameter);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = new ErrorResult(throwable);
                }
                ResultUtils.isSuccess(result);
            }
            // The four tracking fields are written after the schema parameters, so they override
            // schema values of the same name, with null arguments becoming empty strings.
            Map<String, String> map = linkedHashMap;
            if (enterFrom == null) {
                enterFrom = "";
            }
            map.put("enter_from", enterFrom);
            String enterMethodValue = enterMethod == null ? "" : enterMethod;
            linkedHashMap.put("enter_method", enterMethodValue);
            String previousPageValue = previousPage == null ? "" : previousPage;
            linkedHashMap.put("previous_page", previousPageValue);
            String buttonTypeValue = buttonType == null ? "" : buttonType;
            linkedHashMap.put("button_type", buttonTypeValue);
            linkedHashMap.put("click_start_time", String.valueOf(System.currentTimeMillis()));
            // Entries are appended in insertion order, e.g. uid, unique_id, avatar_url, nickname,
            // is_blocked, then schema-only keys, then the tracking keys and click_start_time.
            Uri.Builder buildUpon = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DM_MESSAGES)).buildUpon();
            for (Map.Entry next : linkedHashMap.entrySet()) {
                buildUpon.appendQueryParameter((String) next.getKey(), (String) next.getValue());
            }
            String uri = buildUpon.build().toString();
            System.currentTimeMillis();
            AppRouter.INSTANCE.open(uri);
            // Only under this flag, and after the page is already opened, a missing or empty uid
            // entry shows a long toast; a null user with no uid in the schema is one such case.
            if (LocalTestFeatureFlags.isRealApi()) {
                CharSequence charSequence = (CharSequence) linkedHashMap.get("uid");
                if (charSequence != null && charSequence.length() != 0) {
                    uidMissing = false;
                }
                if (uidMissing) {
                    Toast.makeText(PlayerKitAppContext.application, "Something Wrong, Contact RD", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
