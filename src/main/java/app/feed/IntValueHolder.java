/*
 * Declares an int value that can be read and written through a getter and a setter.
 */
package app.feed;

public interface IntValueHolder {

    int getValue();

    void setValue(int i);
}
