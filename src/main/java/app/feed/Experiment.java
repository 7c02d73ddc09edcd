package app.feed;

/**
 * The network client a converter factory works for, handed to it with each lookup; the factories
 * of this app convert the same way for every client.
 */
public class Experiment {
}
