/*
 * Single-method contract that maps two int arguments to one int result.
 */
package app.feed;

public interface IntSettings {
    int select(int a, int b);
}
