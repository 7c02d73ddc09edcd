// Stand-in for Play Core's IntegrityErrorCode tables: each error code's description (L) and its
// constant name, the anchor of its reference page (LB).
package com.google.android.play.core.b.a;

import java.util.HashMap;
import java.util.Map;

public final class a {
    public static final Map<Integer, String> L = new HashMap<>();
    public static final Map<Integer, String> LB = new HashMap<>();

    private static void put(int code, String name, String description) {
        L.put(code, description);
        LB.put(code, name);
    }

    static {
        put(-1, "API_NOT_AVAILABLE", "Integrity API is not available.");
        put(-2, "PLAY_STORE_NOT_FOUND", "No official Play Store app was found on the device.");
        put(-3, "NETWORK_ERROR", "No available network was found.");
        put(-4, "PLAY_STORE_ACCOUNT_NOT_FOUND", "No Play Store account was found on the device.");
        put(-5, "APP_NOT_INSTALLED", "The calling app is not installed.");
        put(-6, "PLAY_SERVICES_NOT_FOUND", "Play services is unavailable or needs to be updated.");
        put(-7, "APP_UID_MISMATCH", "The calling app UID does not match the one from Package Manager.");
        put(-8, "TOO_MANY_REQUESTS", "The calling app is making too many requests to the API.");
        put(-9, "CANNOT_BIND_TO_SERVICE", "Binding to the service in the Play Store has failed.");
        put(-10, "NONCE_TOO_SHORT", "The nonce is too short.");
        put(-11, "NONCE_TOO_LONG", "The nonce is too long.");
        put(-12, "GOOGLE_SERVER_UNAVAILABLE", "An unknown internal Google server error happened.");
        put(-13, "NONCE_IS_NOT_BASE64", "The nonce is not encoded as base64 web-safe no-wrap.");
        put(-100, "INTERNAL_ERROR", "An unknown internal error happened.");
    }
}
