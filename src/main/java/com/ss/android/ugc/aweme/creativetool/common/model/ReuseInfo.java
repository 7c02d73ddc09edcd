package com.ss.android.ugc.aweme.creativetool.common.model;

/**
 * What a creation reuses (ExternalContext.reuseInfo): its id, its type and extra data, as the
 * record page's CreativeViewModel holds them (reuseId, reuseType, reuseExtra()).
 */
public final class ReuseInfo {
    public String reuseId;
    public String reuseType;
    public String reuseExtra;
}
