package app.feed;

import java.io.Serializable;

/**
 * A module of a post's mask (birthday edit, policy, pop window). The client reads none of its
 * contents; VideoMaskInfo only carries it.
 */
public final class MaskModule implements Serializable {
}
