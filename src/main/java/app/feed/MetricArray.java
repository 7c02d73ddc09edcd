package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/** An array entry of a MetricNode tree: a list of nodes, reached by "key[index]" path segments. */
public class MetricArray extends NodeBase<MetricArray> {
    private final CopyOnWriteArrayList<MetricNode> elements = new CopyOnWriteArrayList<>();

    public MetricArray(String sessionId, String key) {
        this(sessionId, key, null);
    }

    public MetricArray(String sessionId, String key, NodeBase<?> parent) {
        super(sessionId, key, parent);
    }

    public int size() {
        return elements.size();
    }

    public MetricNode get(int index) {
        return elements.get(index);
    }

    @Override
    public boolean isEmpty() {
        return elements.isEmpty();
    }

    /** Elements that report empty are left out, as MetricNode leaves out empty children. */
    @Override
    public Object toJsonValue() {
        JSONArray array = new JSONArray();
        for (MetricNode element : elements) {
            if (!element.isEmpty()) {
                array.put(element.toJsonValue());
            }
        }
        return array;
    }
}
