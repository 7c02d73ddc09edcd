/*
 * Caches the compliance setting in memory over a key-value repo, where it is stored as Gson JSON.
 * Reads try the in-memory copies before parsing storage. Writes update both copies, then either
 * store JSON or wipe the repo.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;

public final class ComplianceSettingCache {
    public final com.bytedance.keva.Keva storage = com.bytedance.keva.KevaImpl.getRepo("compliance_setting", 0);
    public ComplianceSetting cachedSetting;
    public ComplianceSetting memorySetting;
    public String pendingValue;


    public final ComplianceSetting getSetting() {
        // While both copies are null, each call reads and parses storage again, for example when
        // nothing is stored or the JSON fails to parse.
        if (memorySetting != null) return memorySetting;
        if (cachedSetting != null) return cachedSetting;
        String value = storage.getString("cached_setting", "");
        boolean nonEmpty = value != null && value.length() > 0;
        if (nonEmpty) {
            // A parse failure is swallowed, so cachedSetting keeps its previous value and that
            // value is returned.
            try {
                cachedSetting = new com.google.gson.Gson().fromJson(value, ComplianceSetting.class);
            } catch (Throwable ignore) {}
        }
        return cachedSetting;
    }

    /**
     * The encrypted compliance value ("cmpl_enc") feed requests carry: the one saved last in this
     * run, else the stored one; null when there is none.
     */
    public final String getSettingValue() {
        return pendingValue != null ? pendingValue : storage.getString("cmpl_enc", null);
    }

    public final void setSetting(ComplianceSetting newSetting) {
        memorySetting = newSetting;
        cachedSetting = newSetting;
        if (newSetting == null) {
            // A null setting clears the whole repo, which also removes the cmpl_enc value that
            // getSettingValue falls back to.
            storage.clear();
        } else {
            storage.storeString("cached_setting", new com.google.gson.Gson().toJson(newSetting));
        }
    }
}
