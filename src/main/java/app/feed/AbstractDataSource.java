/*
 * Leaves open to subclasses and gives addParams an empty body, so it adds no report parameters.
 */
package app.feed;

import java.util.Map;

public abstract class AbstractDataSource implements PlayerDataSource {
    @Override
    public void addParams(Map map) {
    }
}
