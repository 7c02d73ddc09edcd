package common;

/** One item the engine preloads; source is where its data comes from (a ModelSource, or another kind). */
public class PreloadItem {
    public Object source;
}
