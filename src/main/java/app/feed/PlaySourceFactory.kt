package app.feed

/**
 * Makes the source of a play request for a PlayBuilder. PlaySource itself is the stats interface of
 * the player, so the source LynxVideoFeedUI builds with `PlaySource(builder)` is a PlayBuilder.Source.
 */
fun PlaySource(builder: PlayBuilder): PlayBuilder.Source = PlayBuilder.Source(builder)
