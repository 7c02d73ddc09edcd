package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pages find their services through a tree of modules: a component is found from any ancestor, built once,
 * kept private to its owner when asked, and gone with its module's lifecycle. A fragment's resume shows
 * its listeners, and a view model factory builds the class asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceModuleTest {

    static final class Page implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void componentsResolveThroughTheTreeOnceAndDieWithTheirPage() {
        Page app = new Page();
        Page feed = new Page();
        app.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        feed.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ServiceModule root = new ServiceModule("app", app.registry, null);
        ServiceModule child = new ServiceModule("feed", feed.registry, root);
        int[] built = {0};
        child.registerComponent(new ServiceKey(String.class), new ServiceKey(CharSequence.class),
                new ScopeBinding<>(ScopeVisibility.PUBLIC, child, module -> "player" + (++built[0])));
        child.registerComponent(new ServiceKey(Integer.class), new ServiceKey(Number.class),
                new ScopeBinding<>(ScopeVisibility.PRIVATE, child, module -> 42));

        assertEquals("player1", root.<String>getComponent(String.class));
        assertEquals("player1", child.<String>getComponent(String.class));
        assertEquals(1, built[0]);
        assertEquals(Integer.valueOf(42), child.<Integer>getComponent(Integer.class));
        assertThrows(ComponentException.class, () -> root.getComponent(Integer.class));
        // keys and module names are unique across the tree
        assertThrows(ModuleException.class, () -> root.registerComponent(new ServiceKey(String.class),
                new ServiceKey(Object.class), new ScopeBinding<>(ScopeVisibility.PUBLIC, root, module -> "again")));
        assertThrows(ModuleException.class, () -> new ServiceModule("feed", feed.registry, root));

        feed.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertNull(root.getComponent(String.class));
    }

    @Test
    public void fragmentResumeShowsItsListeners() {
        FragmentListenerRegistry registry = new FragmentListenerRegistry();
        List<String> calls = new ArrayList<>();
        registry.listeners.add(new FragmentLifecycleListener() {
            @Override
            public void onShow() {
                calls.add("show");
            }

            @Override
            public void onHide() {
                calls.add("hide");
            }
        });
        registry.dispatchFragmentResume(new PopupHost());
        assertEquals("[show]", calls.toString());
    }

    @Test
    public void liveDataFactoryBuildsTheLiveDataViewModel() {
        LiveDataViewModel model = new LiveDataViewModelFactory().create(LiveDataViewModel.class);
        assertNotNull(model.liveData);
    }
}
