/*
 * A type-5 task that walks MetaStore.dirtyFlags. For each channel flagged true that has data in
 * MetaStore.metaData, it clears the flag and serializes that data to
 * <workspace>/<channel>/metaData.json, where workspace is the channel's entry in accessKeyDirs.
 * Despite the .json name, the file holds Java-serialized bytes, not JSON text. Resolved files are
 * kept in MetaStore.metaFiles, so later flushes skip the path building.
 */
package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes the meta data of each changed channel into its metaData.json.
 */
public final class MetaFlushTask extends BaseTask<Void> {

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void execute() {
        Iterator i = MetaStore.dirtyFlags.entrySet().iterator();
        Iterator iterator = i;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String channelName = (String) entry.getKey();
            if (!((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            if (MetaStore.metaData.get(channelName) == null) {
                continue;
            }
            // The flag is cleared before the write, so a failed write is not retried until the
            // channel is flagged again, while a change flagged after this point stays pending for
            // the next run.
            MetaStore.dirtyFlags.put(channelName, false);
            ObjectOutputStream oos = null;
            try {
                File of = MetaStore.metaFiles.get(channelName);
                // Example path: workspace /data/ws and channel news give
                // /data/ws/news/metaData.json. An existing file is reused as it is; otherwise
                // parent directories and an empty file are created first.
                if (of == null) {
                    Object workspace = GeckoManagerHolder.manager.accessKeyDirs.get(channelName);
                    String path = workspace + File.separator
                            + channelName + File.separator + "metaData.json";
                    File f = new File(path);
                    if (f.exists()) {
                        MetaStore.metaFiles.put(channelName, f);
                    } else {
                        Object workspace2 = GeckoManagerHolder.manager.accessKeyDirs.get(channelName);
                        String path2 = workspace2 + File.separator
                                + channelName + File.separator + "metaData.json";
                        File f2 = new File(path2);
                        File parent = f2.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        f2.createNewFile();
                        MetaStore.metaFiles.put(channelName, f2);
                    }
                }
                File f2 = MetaStore.metaFiles.get(channelName);
                // Opening the stream truncates the file. An exception affects only this channel,
                // and the loop moves on to the next one.
                FileOutputStream fos = new FileOutputStream(f2);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(MetaStore.metaData.get(channelName));
            } catch (Exception e) {
                // ignored
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        }
    }
}
