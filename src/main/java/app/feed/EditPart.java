package app.feed;

/**
 * The parts of the edit page, each named by its constant's name.
 */
public enum EditPart {
    EDITINPUT,
    EDITSETTINGS,
    EditClip,
    EditEffects,
    EditFilter,
    EditLogic,
    EditMusicRecommend,
    EditPreview,
    EditSticker,
    EditStickerControl,
    EditTcm,
    EditTrim,
    EditVoiceOver,
    EditVolume,
    ImageCrop,
    ImageEditFilter,
    ImageEditLogic,
    ImageEditPreview,
    MusicTrim;
}
