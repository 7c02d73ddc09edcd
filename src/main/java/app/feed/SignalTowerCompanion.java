/*
 * Holds no state or methods; its constructor ignores the byte argument.
 */
package app.feed;

/**
 * EntranceSource 的伴生对象
 */
public final class SignalTowerCompanion {

    public SignalTowerCompanion(byte b) {
    }
}
