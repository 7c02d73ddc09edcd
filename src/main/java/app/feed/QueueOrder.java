package app.feed;

/**
 * SMALL is used by *_MAX types and LAGER by *_MIN types; see VboostCapabilityRequest.compareTo.
 */
public enum QueueOrder {
    FIFO, // first in, first out
    LIFO, // last in, first out

    SMALL, // 最小优先
    LAGER, // 大的先执行

    ;
}
