package app.feed;

/**
 * Client AI initialisation, implemented in the client AI module and loaded by name once that
 * module is installed.
 */
public interface ClientAiInitTask {
    void tryInit();
}
