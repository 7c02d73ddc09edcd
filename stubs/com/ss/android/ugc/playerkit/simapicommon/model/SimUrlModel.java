// Stand-in for the outside player kit: a play address model.
package com.ss.android.ugc.playerkit.simapicommon.model;

public class SimUrlModel {
    public String logLabel;
}
