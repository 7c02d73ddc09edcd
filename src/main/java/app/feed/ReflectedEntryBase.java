package app.feed;

/** The base of reflected entries such as EmptyEntry. No caller uses anything of it yet beyond the type. */
public class ReflectedEntryBase {
}
