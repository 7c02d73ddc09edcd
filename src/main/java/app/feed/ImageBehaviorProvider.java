/*
 * Returns a new list on each call with three behaviors, registered under the names image,
 * filter-image and inline-image.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ImageBehaviorProvider implements BehaviorBundle {
    @Override
    public final List<ElementBehavior> create() {
        List<ElementBehavior> behaviors = new ArrayList<>();
        behaviors.add(new ImageBehavior("image"));
        behaviors.add(new FilterImageBehavior("filter-image"));
        behaviors.add(new InlineImageBehavior("inline-image"));
        return behaviors;
    }
}
