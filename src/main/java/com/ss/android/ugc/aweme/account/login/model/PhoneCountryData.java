/*
 * Immutable record of one country entry: a key, an en string, an int code and a display name. It
 * offers positional componentN accessors and a copy method that takes all four values. equals,
 * hashCode and toString all read the same four-element array in declaration order. Keeping
 * getObjects in step with the fields keeps all three consistent.
 */
package com.ss.android.ugc.aweme.account.login.model;

import app.feed.FormatUtils;

import java.util.Objects;

public final class PhoneCountryData {
    public final String key;
    public final String en;
    public final int code;
    public final String displayname;

    public PhoneCountryData(String key, String en, int code, String displayname) {
        this.key = key;
        this.en = en;
        this.code = code;
        this.displayname = displayname;
    }

    public final String component1() {
        return this.key;
    }

    public final String component2() {
        return this.en;
    }

    public final int component3() {
        return this.code;
    }

    public final String component4() {
        return this.displayname;
    }

    public final PhoneCountryData copy(String key, String en, int code, String displayname) {
        return new PhoneCountryData(key, en, code, displayname);
    }

    private Object[] getObjects() {
        // code is boxed to Integer here, so it is compared and hashed as an object alongside the
        // three strings.
        return new Object[]{key, en, code, displayname};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PhoneCountryData)) {
            return false;
        }

        return FormatUtils.arrayEquals(
                ((PhoneCountryData) o).getObjects(),
                this.getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getObjects());
    }

    @Override
    public final String toString() {
        String text = "PhoneCountryData:%s,%s,%s,%s";
        // The four %s slots take the array elements in order: key, en, code, displayname.
        return FormatUtils.format(text, this.getObjects());
    }
}
