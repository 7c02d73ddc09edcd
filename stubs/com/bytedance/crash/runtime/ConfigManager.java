// Stand-in for the outside crash SDK (Npth): its runtime configuration holder; the app only makes one.
package com.bytedance.crash.runtime;

public final class ConfigManager {
}
