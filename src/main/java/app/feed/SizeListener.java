/*
 * Interface whose single method, setSize, hands over two int values.
 */
package app.feed;

public interface SizeListener extends BaseApi {
    void setSize(int i, int i2);
}
