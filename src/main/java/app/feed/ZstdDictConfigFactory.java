package app.feed;

import kotlin.jvm.functions.Function0;

/** Reads the zstd dictionary settings (paths and per-version download URLs); null when unset. */
public final class ZstdDictConfigFactory implements Function0<ZstdDictConfig> {
    @Override
    public ZstdDictConfig invoke() {
        return LayeredConfigManager.getObject(false, "UltraLite_zstd_dict_cfg", ZstdDictConfig.class);
    }
}
