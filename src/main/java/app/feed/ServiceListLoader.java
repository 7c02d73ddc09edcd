package app.feed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service list: implementation class names declared in META-INF/services/&lt;interface name&gt;.
 * Each list is read once; its entries keep their instance, so one implementation is created per
 * interface.
 */
public final class ServiceListLoader {
    private static final ConcurrentHashMap<String, List<ServiceEntry>> lists = new ConcurrentHashMap<>();

    private ServiceListLoader() {
    }

    public static List<ServiceEntry> load(Class<?> c, ClassLoader classLoader) {
        String name = c.getName();
        List<ServiceEntry> entries = lists.get(name);
        if (entries == null) {
            entries = read(name, classLoader != null ? classLoader : ServiceListLoader.class.getClassLoader());
            List<ServiceEntry> previous = lists.putIfAbsent(name, entries);
            if (previous != null) {
                entries = previous;
            }
        }
        return entries;
    }

    private static List<ServiceEntry> read(String name, ClassLoader classLoader) {
        List<ServiceEntry> entries = new ArrayList<>();
        try {
            Enumeration<URL> urls = classLoader.getResources("META-INF/services/" + name);
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // As in java.util.ServiceLoader: '#' starts a comment, blank lines are skipped.
                        int comment = line.indexOf('#');
                        String className = (comment >= 0 ? line.substring(0, comment) : line).trim();
                        if (!className.isEmpty()) {
                            entries.add(new ServiceEntry(className, true));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An unreadable list counts as empty, so the chain goes on to its next step.
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(entries);
    }
}
