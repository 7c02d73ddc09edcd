package app.feed;

// Stands for a module of the outside crash-protection library; its protection work is not rebuilt here.
public final class GodzillaMemoryModule extends GodzillaModule {
}
