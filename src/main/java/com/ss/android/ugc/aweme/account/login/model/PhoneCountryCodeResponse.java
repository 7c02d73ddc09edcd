/*
 * Value holder for lists of PhoneCountryData grouped under string keys, with a positional accessor
 * and a copy method. equals, hashCode and toString all work from a one-element array that holds
 * the map. Two responses are therefore equal when FormatUtils.arrayEquals finds their maps equal.
 */
package com.ss.android.ugc.aweme.account.login.model;

import app.feed.FormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class PhoneCountryCodeResponse {
    public final HashMap<String, List<PhoneCountryData>> map;

    public PhoneCountryCodeResponse(HashMap<String, List<PhoneCountryData>> hashMap) {
        map = hashMap;
    }

    public final HashMap<String, List<PhoneCountryData>> component1() {
        return this.map;
    }

    /**
     * Builds a new response around the given map; the constructor stores the reference as is, so
     * the map is shared, not cloned.
     */
    public final PhoneCountryCodeResponse copy(HashMap<String, List<PhoneCountryData>> map) {
        return new PhoneCountryCodeResponse(map);
    }

    private Object[] getObjects() {
        return new Object[]{map};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PhoneCountryCodeResponse)) {
            return false;
        }

        return FormatUtils.arrayEquals(
                ((PhoneCountryCodeResponse) o).getObjects(),
                this.getObjects());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array itself as its varargs, so the hash follows the map's
        // contents and changes if the map is modified later.
        return Objects.hash(this.getObjects());
    }

    @Override
    public final String toString() {
        String text = "PhoneCountryCodeResponse:%s";
        return FormatUtils.format(text, this.getObjects());
    }
}
