package app.feed;

/** The answer of the effect id conversion endpoint; no caller reads its fields yet. */
public final class ConvertResponse {
}
