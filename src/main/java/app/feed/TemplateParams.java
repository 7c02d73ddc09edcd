package app.feed;

import com.lynx.tasm.LynxBackgroundRuntime;
import com.lynx.tasm.o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a hybrid page view is built from: its view group, size, modules, providers and flags. */
public final class TemplateParams {

    /** A named module of the page: its class (none for a custom one) and its parameter. */
    public static final class Module {
        public final String name;
        public final Class<?> moduleClass;
        public final Object param;

        public Module(String name, Class<?> moduleClass, Object param) {
            this.name = name;
            this.moduleClass = moduleClass;
            this.param = param;
        }
    }

    /** The plugins of the page, in registration order. */
    public static final class Plugins {
        public final List<Plugin> plugins = new ArrayList<>();

        public void register(List<? extends Plugin> list) {
            plugins.addAll(list);
        }
    }

    public Map<String, String> params;
    public o group;
    public Integer widthMeasureSpec;
    public Integer heightMeasureSpec;
    public boolean renderEnabled;
    public RenderMode renderMode = RenderMode.ALL_ON_UI;
    public final Map<String, Module> modules = new LinkedHashMap<>();
    public final Plugins pluginRegistry = new Plugins();
    public float aspectRatio;
    public Object callback;
    public int offsetFirst;
    /** Whether the page is still active; cleared once its load has been handled. */
    public boolean active;
    public int offsetSecond;
    public final Map<String, Object> providers = new LinkedHashMap<>();
    public boolean fullscreen;
    public boolean enableBackground = true;
    public boolean autoDestroy;
    public boolean enableLazy;
    public boolean cacheEnabled;
    public String url;
    public Map<String, String> imageSource;
    public LynxBackgroundRuntime backgroundRuntime;

    public void setView(o group) {
        this.group = group;
    }

    public void setMeasure(Integer widthMeasureSpec, Integer heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    /** A later module of the same name replaces the earlier one. */
    public void addModule(String name, Class<?> moduleClass, Object param) {
        modules.put(name, new Module(name, moduleClass, param));
    }

    public void setOffset(int first, int second) {
        this.offsetFirst = first;
        this.offsetSecond = second;
    }

    public void addProvider(String name, Object provider) {
        providers.put(name, provider);
    }

    public void enableCache() {
        this.cacheEnabled = true;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
