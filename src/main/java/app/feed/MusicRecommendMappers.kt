package app.feed

/** The music panel's call forms of MusicRecommendMapper's translators. */
fun MusicList.toMusicItems(): List<MusicItemData> = MusicRecommendMapper.toMusicItems(this)

fun MusicPanelConfig.toSearchParams(): FetchRecommendMusicParams = MusicRecommendMapper.buildSearchParams(this)
