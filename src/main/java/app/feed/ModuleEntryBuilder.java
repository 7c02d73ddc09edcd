/*
 * Collects entries in call order. add returns this for chaining and passes its arguments to
 * ModuleEntry in (handler, name) order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块注册构建器
 */
public final class ModuleEntryBuilder {
    public final List<ModuleEntry> pairs = new ArrayList<>();

    public final ModuleEntryBuilder add(String name, FragmentProvider handler) {
        pairs.add(new ModuleEntry(handler, name));
        return this;
    }
}
