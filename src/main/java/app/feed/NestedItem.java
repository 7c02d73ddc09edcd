/*
 * Tree node whose children are further NestedItem instances, with tags held as strings. The
 * no-argument constructor sets empty strings, -1 for every number and new empty lists, so children
 * and tags can be added without null checks. The full constructor stores the lists it is given.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class NestedItem {
    public String id;
    public String name;
    public int level;
    public int index;
    public int depth;
    public int size;
    public int type;
    public List<String> tags;
    public List<NestedItem> children;

    public NestedItem() {
        this("", "", -1, -1, -1, -1, -1, new ArrayList(), new ArrayList());
    }

    public NestedItem(String id, String name, int level, int index, int depth,
                      int size, int type, List<String> tags, List<NestedItem> children) {

        this.id = id;
        this.name = name;
        this.level = level;
        this.index = index;
        this.depth = depth;
        this.size = size;
        this.type = type;
        this.tags = tags;
        this.children = children;
    }
}
