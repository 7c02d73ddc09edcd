package app.feed;

/**
 * The parts of the record page; their names tag the part's fragment.
 */
public enum RecordPart {
    RecordCamera,
    RecordLogic,
    PermissionLogic,
    RecordCountdown,
    RecordToolbar,
    RecordTopTab,
    RecordBottomTab,
    RecordBtn,
    RecordUploadBtn,
    RecordDeleteBtn,
    RecordSpeed,
    ReverseCamera,
    RecordFlashPanel,
    RecordFlashFrontHover,
    RecordBeautyPanel,
    FilterPanel,
    FilterBoxPanel,
    PropPanel,
    DuetPanel,
    RecordMusic,
    RecordMusicRecommend,
    RecordMusicTrim,
    RecordTrim
}
