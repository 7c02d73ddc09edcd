package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.android.rigger.impl.ActivityRigger;
import com.bytedance.android.rigger.impl.BaseRigger;
import com.bytedance.android.rigger.impl.FragmentRigger;

import java.util.Stack;

import kotlin.jvm.functions.Function1;

/**
 * Attaches a rigger (the fragment page stack) to an activity or a fragment and hands it out again.
 * The rigger is kept in the owner's RiggerViewModel, so it outlives configuration changes. The
 * instance is a thin handle on one owner's rigger; its methods run stack operations on it.
 */
public final class FragmentStackHelper {
    public final Rigger rigger;

    private FragmentStackHelper(Rigger rigger) {
        this.rigger = rigger;
    }

    private static RiggerViewModel model(LifecycleOwner owner) {
        return new ViewModelProvider((ViewModelStoreOwner) owner).get(RiggerViewModel.class);
    }

    /**
     * Creates the owner's rigger on first use and registers the pages that config adds to the
     * PanelList. A non-null containerId is the container of the pages that name none.
     */
    public static void attach(LifecycleOwner owner, Integer containerId, Function1 config) {
        RiggerViewModel vm = model(owner);
        if (vm.rigger == null) {
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                vm.rigger = new FragmentRigger(fragment.getTag(), fragment);
            } else {
                vm.rigger = new ActivityRigger((FragmentActivity) owner);
            }
        }
        PanelList panels = new PanelList();
        panels.containerId = containerId;
        config.invoke(panels);
        if (containerId != null) {
            for (FragmentRecord record : panels.records) {
                if (record.containerId == 0) {
                    record.containerId = containerId;
                }
            }
        }
        ((BaseRigger) vm.rigger).initTransaction(owner, panels);
    }

    public static void setup(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void init(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void bind(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void register(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void configure(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void createModel(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    public static void addFragment(LifecycleOwner owner, Integer containerId, Function1 config) {
        attach(owner, containerId, config);
    }

    /** The fragment's rigger, or null when none was attached to it. */
    public static Rigger forFragment(Fragment fragment) {
        return model(fragment).rigger;
    }

    public static Rigger getRigger(Fragment fragment) {
        return forFragment(fragment);
    }

    /**
     * Binds the fragment's RiggerViewModel: a tagged fragment gets its own rigger (so a page part
     * the rigger adds counts as active, CreationFragment.checkPageResponse), and the rigger that
     * holds the fragment (its parent fragment's, else its activity's) is the root rigger the
     * fragment's own rigger closes through.
     */
    public static void bindFragment(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (model(fragment).rigger == null && fragment.getTag() != null) {
            model(fragment).rigger = new FragmentRigger(fragment.getTag(), fragment);
        }
        model(fragment).backupRigger = parent != null ? forFragment(parent) : forActivity(fragment.requireActivity());
    }

    /** The activity's rigger, or null when none was attached to it. */
    public static Rigger forActivity(FragmentActivity activity) {
        return model(activity).rigger;
    }

    /** The fragment's rigger when it has one, else the fragment itself when it handles back. */
    public static BackPressable asBackPressable(Fragment fragment) {
        Rigger rigger = forFragment(fragment);
        if (rigger instanceof BackPressable) {
            return (BackPressable) rigger;
        }
        return fragment instanceof BackPressable ? (BackPressable) fragment : null;
    }

    /** The fragment on top of the activity's page stack; null when the stack is empty. */
    public static Fragment getTopFragment(FragmentActivity activity) {
        Rigger rigger = forActivity(activity);
        if (rigger == null) {
            return null;
        }
        Stack<String> stack = rigger.createCallback().getBackStack();
        return stack.isEmpty() ? null : rigger.findFragmentByTag(stack.peek());
    }

    /** The handle on the owner's rigger; the rigger must have been attached first. */
    public static FragmentStackHelper getStack(LifecycleOwner owner) {
        Rigger rigger = model(owner).rigger;
        if (rigger == null) {
            throw new IllegalStateException("No rigger attached to " + owner);
        }
        return new FragmentStackHelper(rigger);
    }

    public static FragmentStackHelper of(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper get(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper getHelper(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper controller(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper from(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper getModel(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper getModelOwner(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper getModelProvider(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper getActiveFragment(LifecycleOwner owner) {
        return getStack(owner);
    }

    public static FragmentStackHelper widgetsOf(LifecycleOwner owner) {
        return getStack(owner);
    }

    public void dispatch(Function1 block) {
        setPage(block);
    }

    public void attach(TypedClassRef provider, Function1 block) {
        add(provider, block);
    }

    /** Whether the page registered under tag is showing. */
    public boolean isShowing(String tag) {
        return rigger.isFragmentVisible(tag);
    }

    public Rigger getRigger() {
        return rigger;
    }

    public Rigger getContext() {
        return rigger;
    }

    public Rigger getViewModel() {
        return rigger;
    }

    /** Runs block on the stack's ActionBuilder (show, hide, pop pages). */
    public void setPage(Function1 block) {
        rigger.configureStack(block);
    }

    public void push(Function1 block) {
        setPage(block);
    }

    public void addHandler(Function1 block) {
        setPage(block);
    }

    public void init(Function1 block) {
        setPage(block);
    }

    public void addCallback(Function1 block) {
        setPage(block);
    }

    public void setCallback(Function1 block) {
        setPage(block);
    }

    public void setBackHandler(Function1 block) {
        setPage(block);
    }

    /** Registers the fragment page of provider; block sets its record (container, part name). */
    public void add(TypedClassRef provider, Function1 block) {
        rigger.registerFragment(provider, block);
    }

    public void push(TypedClassRef provider, Function1 block) {
        add(provider, block);
    }

    /** Offers a back press to the stack; true when it was consumed. */
    public boolean handleBackPressed() {
        return ((BackPressable) rigger).interceptBackPressed();
    }

    public boolean consumeBack() {
        return handleBackPressed();
    }
}
