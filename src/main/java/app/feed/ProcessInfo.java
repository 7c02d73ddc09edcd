/*
 * getStart seeds ProcessGate.currentProcess in Lego.init, and a getEnd equal to ProcessMode.WILD
 * opens the gate.
 */
package app.feed;

public interface ProcessInfo {
    int getStart();
    int getEnd();
}
