package app.feed;

/**
 * Key of a Gecko update pipeline input: the UpdatePackage being fetched is held under this class
 * (see PipelineChain.getInput; ZstdFallbackCallback reads it when a step fails).
 */
public final class UpdatePackageKey {
    private UpdatePackageKey() {
    }
}
