// Stand-in for the outside Gecko library: the body of a settings request.
package com.bytedance.geckox.settings.model;

import com.bytedance.geckox.model.Common;

import java.util.Map;

public class SettingsRequestBody {
    public Common common;
    public Map custom;
    public Settings settings;

    public static class Settings {
        public int version;
        public int env;

        public Settings(int version, int env) {
            this.version = version;
            this.env = env;
        }
    }
}
