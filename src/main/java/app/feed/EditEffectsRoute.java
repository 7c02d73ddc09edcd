package app.feed;

/**
 * The routes of the edit page's effect and image-edit parts, named by their constant's name.
 */
public enum EditEffectsRoute {
    EditEffects,
    EditMusic,
    EditPublishBottom,
    EditRelaceMusic,
    EditTcm,
    ImageCrop,
    ImageEditPreview,
    ImageEditToolbar,
    ImageIndicator,
    ImageSwitch;
}
