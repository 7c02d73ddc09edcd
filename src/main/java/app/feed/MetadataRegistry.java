/*
 * Loads native library metadata from text assets once per process and indexes it for lookup.
 * getInstance lazily builds a single instance with double-checked locking; the constructor keeps
 * the application context, resolves the current process name, parses metadata through ConfigParser
 * and registers each entry. Registration fills two maps: libraries maps a library name to its
 * metadata, limited to keys for this process, and packageRegistry maps a package prefix to the
 * first metadata seen for it. I/O and parse failures are recorded in ErrorCollector instead of
 * propagating, while a malformed key throws MetadataFormatException.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MetadataRegistry {
    /**
     * volatile so that a thread reading it outside the lock sees a fully constructed object.
     */
    public static volatile MetadataRegistry instance;

    static {
        new ThreadLocal<>();
    }

    public Context context;
    public Map<String, NativeLibraryMetadata> libraries = new HashMap<String, NativeLibraryMetadata>();
    public Map<String, NativeLibraryMetadata> packageRegistry = new HashMap<String, NativeLibraryMetadata>();
    public String processName;

    public static MetadataRegistry getInstance(Context context) {
        // Checked again inside the lock so two racing threads create only one instance; the
        // context passed on later calls is ignored.
        if (instance == null) {
            synchronized (MetadataRegistry.class) {
                if (instance == null) {
                    instance = new MetadataRegistry(context);
                }
            }
        }
        return instance;
    }

    public MetadataRegistry(Context context) {
        // An Application is kept as is; any other context is replaced by its application context.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
        processName = ProcessNameUtils.getProcessName(this.context);
        // The set passed is empty, so only the default lib/metadata.txt asset is read here.
        List<NativeLibraryMetadata> list = loadMetadata(this.context, new HashSet<String>());
        registerMetadata(list);
    }

    public static InputStream openMetadataStream(Context context, String metaName) {
        String resName;
        InputStream ret = null;
        // A null name selects the default file; otherwise a name x becomes lib/metadata_x.txt.
        if (metaName == null) {
            resName = "lib/metadata.txt";
        } else {
            resName = String.format("lib/metadata_%s.txt", metaName);
        }
        // Retries the asset once, then searches the APK directly.
        try {
            ret = context.getResources().getAssets().open(resName);
        } catch (IOException e) {
            try {
                // If the retry also fails, only the first exception is recorded.
                ret = context.getResources().getAssets().open(resName);
            } catch (IOException e2) {
                ErrorCollector.addError(e);
            }
        }
        if (ret == null) {
            try {
                // Inside the APK, assets sit under assets/, so entry names are compared with that
                // prefix.
                String pn = "assets/" + resName;
                if (context != null) {
                    String pkg = context.getPackageResourcePath();
                    if (pkg != null) {
                        File apkFile = new File(pkg);

                        ZipFile apkZip = new ZipFile(apkFile);

                        Enumeration<?> entries = apkZip.entries();

                        ZipEntry assetEntry;
                        while (entries.hasMoreElements()) {
                            assetEntry = (ZipEntry) entries.nextElement();
                            if (pn.equals(assetEntry.getName())) {
                                // The matching stream is returned with its ZipFile left open,
                                // because closing the ZipFile would also close the stream.
                                return apkZip.getInputStream(assetEntry);
                            }
                        }
                        // Reached only when no entry matched; ret is still null, so the method
                        // returns null.
                        apkZip.close();
                    }
                }
            } catch (IOException e3) {
                ErrorCollector.addError(e3);
                e3.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Parses one asset per name in metaNames, then the default asset labelled application, and
     * concatenates the results in that order. A missing asset is skipped, a failing parse is
     * recorded and skipped, and each stream is closed in finally.
     */
    public static List<NativeLibraryMetadata> loadMetadata(Context context, Set<String> metaNames) {
        List<NativeLibraryMetadata> metadataList = new ArrayList<NativeLibraryMetadata>();
        for (String metaName : metaNames) {
            InputStream in = openMetadataStream(context, metaName);
            if (in != null) {
                try {
                    List<NativeLibraryMetadata> list = ConfigParser.parseConfig(in, metaName);
                    metadataList.addAll(list);
                } catch (IOException e) {
                    ErrorCollector.addError(e);
                    e.printStackTrace();
                } finally {
                    InputStreamCloser.closeQuietly(in);
                }
            }
        }

        InputStream in2 = openMetadataStream(context, null);
        if (in2 != null) {
            try {
                List<NativeLibraryMetadata> list = ConfigParser.parseConfig(in2, "application");
                metadataList.addAll(list);
            } catch (IOException e2) {
                ErrorCollector.addError(e2);
                e2.printStackTrace();
            } finally {
                InputStreamCloser.closeQuietly(in2);
            }
        }
        return metadataList;
    }

    private void registerMetadata(List<NativeLibraryMetadata> list) {
        NativeLibraryMetadata metadata;
        for (NativeLibraryMetadata metaItem : list) {
            for (String key : metaItem.binaryPoints.keySet()) {
                // Keys must have exactly three slash-separated parts: the second is a process name
                // and the third a library name. Example: a/main/libx gives process main and name
                // libx, while a/b throws.
                String[] arr = key.split("/");
                if (arr.length != 3) {
                    throw new MetadataFormatException();
                } else if (arr[1].equals(processName)) {
                    String name = arr[2];
                    if (name != null) {
                        // A later entry with the same name overwrites the earlier one.
                        libraries.put(name, metaItem);
                    }
                }
            }
            // Unlike libraries, here the first entry for a package wins.
            metadata = packageRegistry.get(metaItem.getPackageName());
            if (metadata == null) {
                packageRegistry.put(metaItem.getPackageName(), metaItem);
            }
        }
    }
}
