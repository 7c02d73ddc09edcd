/*
 * An authorization outcome that can cross process boundaries as a Parcelable. It is built from an
 * AuthResultBuilder, either directly through the public byte-tagged constructor or from a parcel.
 * readRequest turns a parcel back into a builder, so both paths share the same defaults for error,
 * retryable and extras. writeToParcel and readRequest must keep the same field order.
 */
package com.ss.android.ugc.aweme.mini_lobby_api.auth_result;

import app.feed.AuthError;
import common.AuthResultBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResult implements Parcelable {
    public boolean success;
    public String authToken = "";
    public String platformName = "";
    public String accountId = "";
    public String nickname = "";
    public long expiresAt;
    public int loginType;
    public Bundle extras;
    public AuthError error;
    public transient boolean retryable;

    /**
     * On failure with no error given, a code-1 AuthError with a fixed message is supplied. On
     * success the error stays null even if the builder carried one.
     */
    private AuthResult(AuthResultBuilder request) {
        success = request.success;
        if (!request.success) {
            if (request.error == null) {
                error = new AuthError(1,
                        "Auth is unsuccessful with no Error Cause");
            } else {
                this.error = request.error;
            }
        }

        // retryable is derived rather than stored: it is true only when there is an error that is
        // marked retryable or has code 4. It is transient and not parceled, and it is recomputed
        // whenever a parcel is read.
        retryable = error != null
                && (error.retryable || error.code == 4);
        authToken = request.authToken;
        platformName = request.platformName;
        accountId = request.accountId;
        nickname = request.nickname;
        expiresAt = request.expiresAt;
        loginType = request.loginType;
        // A null Bundle is replaced by an empty one, so extras is never null after construction.
        extras = request.extras == null ? new Bundle() : request.extras;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns Object's default text, so no token or account values appear in it.
     */
    public String toString() {
        return super.toString();
    }

    /**
     * Write order is success as 1 or 0, error, token, nickname, platform, account id, expiry,
     * login type, then extras, and readRequest reads in exactly this order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.success ? 1 : 0);
        parcel.writeSerializable(this.error);
        parcel.writeString(this.authToken);
        parcel.writeString(this.nickname);
        parcel.writeString(this.platformName);
        parcel.writeString(this.accountId);
        parcel.writeLong(this.expiresAt);
        parcel.writeInt(this.loginType);
        parcel.writeBundle(this.extras);
    }

    private AuthResult(Parcel parcel) {
        this(readRequest(parcel));
    }

    /** The parcel's values, read in writeToParcel's order, as the builder the other constructor takes. */
    private static AuthResultBuilder readRequest(Parcel parcel) {
        boolean success = parcel.readInt() == 1;
        AuthError error = (AuthError) parcel.readSerializable();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        long readLong = parcel.readLong();
        int readInt = parcel.readInt();
        Bundle readBundle = parcel.readBundle(AuthResult.class.getClassLoader());

        // loginType reaches the builder only through this constructor argument, while the other
        // fields are assigned below.
        AuthResultBuilder request = new AuthResultBuilder(readString, readInt);
        request.success = success;
        request.error = error;
        request.authToken = readString;
        request.nickname = readString2;
        request.platformName = readString3;
        request.accountId = readString4;
        request.expiresAt = readLong;
        request.extras = readBundle;
        return request;
    }

    /**
     * The Parcelable creator goes through the byte-tagged constructor, whose byte argument is
     * ignored.
     */
    public static final Creator<AuthResult> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new AuthResult(parcel, (byte) 0);
        }

        public final Object[] newArray(int i) {
            return new AuthResult[i];
        }
    };

    public AuthResult(Parcel parcel, byte b) {
        this(parcel);
    }

    public AuthResult(AuthResultBuilder request, byte b) {
        this(request);
    }
}
