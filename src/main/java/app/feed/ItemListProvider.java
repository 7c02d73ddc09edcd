/*
 * Supplies two lists of buffer configs, a primary and a secondary.
 */
package app.feed;

import java.util.List;

public interface ItemListProvider {
   List<BufferConfig> getPrimaryList();

   List<BufferConfig> getSecondaryList();
}
