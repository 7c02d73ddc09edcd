package app.feed;

/** The known video definitions in order, smallest first (VodQualityV1 and V2 search this table). */
public final class DefinitionTable {
    public static final VideoDefinition[] definitions = VideoDefinition.values();

    private DefinitionTable() {
    }
}
