package app.feed;

/** The common type of the items event observers are handed, such as CounterItem. */
public abstract class ItemBase {
}
