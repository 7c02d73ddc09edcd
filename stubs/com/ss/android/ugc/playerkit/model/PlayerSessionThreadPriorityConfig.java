// Stand-in for the outside player kit: thread priorities for the steps of a play session.
package com.ss.android.ugc.playerkit.model;

public class PlayerSessionThreadPriorityConfig {
    public int preprepareStory;
    public int prepareStory;
    public int releaseStory;
    public int recycleStory;
}
