package app.feed;

/** How a page engine spreads its rendering over threads; value is the engine's code. */
public enum RenderMode {
    ALL_ON_UI(0),
    MOST_ON_TASM(1),
    PART_ON_LAYOUT(2),
    MULTI_THREADS(3);

    public final int value;

    RenderMode(int value) {
        this.value = value;
    }
}
