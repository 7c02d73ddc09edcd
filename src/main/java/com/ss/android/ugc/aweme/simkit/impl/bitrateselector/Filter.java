package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import java.util.List;

/**
 * Which gears (bit rates) the selector may pick: gears named by quality type that are forbidden or
 * allowed, and groups of conditions that forbid or allow a gear. A missing list does not restrict.
 */
public final class Filter {
    public List<String> forbiddenGears;
    public List<String> allowGears;
    public List<FilterGroup> forbiddenGroup;
    public List<FilterGroup> allowGroup;
}
