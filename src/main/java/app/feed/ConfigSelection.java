/*
 * Holds a condition snapshot together with a list of keys.
 */
package app.feed;

import java.util.List;

/**
 * 条件快照与对应的键列表。
 */
public final class ConfigSelection {

    public List<String> keys;

    public ConditionSnapshot snapshot;

}
