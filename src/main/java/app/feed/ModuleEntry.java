/*
 * Pairs a FragmentProvider with its name; both fields are final and not null-checked.
 */
package app.feed;

/**
 * 模块注册条目
 */
public final class ModuleEntry {
    public final FragmentProvider handler;
    public final String name;

    public ModuleEntry(FragmentProvider handler, String name) {
        this.handler = handler;
        this.name = name;
    }

}
