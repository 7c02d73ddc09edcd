/*
 * Holds the arguments for a filter of type 1 named "composer filter": a mode code, node paths,
 * tags and, in mode 16, new float values for the nodes. Each setter first clears all four fields
 * through reset, so values from an earlier call never carry over into the new mode.
 */
package app.feed;

public final class ComposerFilterParam extends FilterParam {

    public int actionMode;

    public String[] nodePaths;

    public String[] tags;

    public float[] updateNodeValues;

    public ComposerFilterParam() {
        filterName = "composer filter";
        filterType = 1;
        reset();
    }

    public final void setPaths(String[] resIds, String[] tags) {
        reset();
        actionMode = 1;
        nodePaths = resIds;
        this.tags = tags;
    }

    public final void setPathsAndValues(String[] resIds, String[] tags, float[] newValues) {
        reset();
        // Mode 16 is the only mode that carries updateNodeValues; setPaths leaves them null.
        actionMode = 16;
        nodePaths = resIds;
        this.tags = tags;
        updateNodeValues = newValues;
    }

    private void reset() {
        actionMode = 0;
        nodePaths = null;
        tags = null;
        updateNodeValues = null;
    }

    @Override
    public final String toString() {
        return "VEComposerFilterParam{mode=0, orderType=0, action='" + actionMode +
                "', nodePaths='" + nodePaths + "', tags='" + tags +
                "', updateNodeValues='" + updateNodeValues + "'}";
    }
}
