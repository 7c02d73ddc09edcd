package app.feed;

import java.util.List;

/**
 * Supplies a group of native element behaviors to register with the hybrid page engine.
 */
public interface BehaviorBundle {
    List<ElementBehavior> create();
}
