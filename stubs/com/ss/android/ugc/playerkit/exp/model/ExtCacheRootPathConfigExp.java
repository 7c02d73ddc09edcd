// Stand-in for the outside player kit: the experiment naming which cache root each cache uses.
package com.ss.android.ugc.playerkit.exp.model;

import java.util.Map;

public class ExtCacheRootPathConfigExp {
    public Map<String, Integer> rootPathTypeConfig;
}
