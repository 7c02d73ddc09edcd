/*
 * Keeps a Fragment through a weak reference and a tag, and acts as that fragment's rigger. The
 * constructor sets the rig level from the fragment's arguments. The root rigger comes from a
 * RiggerViewModel looked up for the live fragment. A chain of riggers is resolved through parent
 * fragments and the hosting activity. Closing, transaction setup and back presses are routed
 * either to the base class or to the root rigger, using this rigger's tag.
 */
package com.bytedance.android.rigger.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import app.feed.ViewModelLookup;
import app.feed.BackPressable;
import app.feed.Rigger;
import app.feed.PageAction;
import app.feed.PanelList;
import app.feed.FragmentStackHelper;
import app.feed.RiggerLevel;
import app.feed.LoggerHolder;
import app.feed.RiggerViewModel;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 为 Fragment 使用。
 */
public final class FragmentRigger extends BaseRigger {
    /**
     * Held weakly, so the rigger does not keep the fragment alive; once it is collected,
     * getRootRigger returns null.
     */
    public final WeakReference<Fragment> fragmentRef;
    public final String tag;

    public FragmentRigger(String tag, Fragment fragment) {
        this.tag = tag;
        fragmentRef = new WeakReference<>(fragment);
        BaseBundle args = ((androidx.fragment.app.Fragment) fragment).getArguments();
        RiggerLevel riggerLevel = RiggerLevel.Widget;
        if (args != null) {
            // When the argument is absent, the default is the Widget level's name, so the rigger
            // ends up at Widget level.
            String levelName = args.getString("@rigger.level", riggerLevel.name());
            if (levelName != null) {
                // valueOf throws IllegalArgumentException when the stored name is not a
                // RiggerLevel constant.
                riggerLevel = RiggerLevel.valueOf(levelName);
            }
        }

        setRigLevel(riggerLevel);
    }

    private Fragment getPageStack() {
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            return fragment;
        }

        // Fallback path; it asks the root rigger to find a fragment by this rigger's tag.
        Rigger rigger = getRootRigger();
        return rigger != null ? rigger.findFragmentByTag(tag) : null;
    }

    @Override
    public final Rigger getRootRigger() {
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return null;
        }

        // The root rigger is the backupRigger field of the RiggerViewModel found for this
        // fragment.
        RiggerViewModel viewModel = ViewModelLookup.of(fragment, null).get(RiggerViewModel.class);
        return viewModel.backupRigger;
    }

    @Override
    public final void initTransaction(LifecycleOwner lifecycleOwner, PanelList panels) {
        LoggerHolder.logger.i("FragmentRigger", "initTransaction, fragmentInitialized: " + getFragmentInitialized());
        // Only a Fragment has the child fragment manager that the transaction needs, so any other
        // owner is rejected.
        if (!(lifecycleOwner instanceof Fragment)) {
            throw new IllegalArgumentException("");
        } else {
            FragmentManager fragmentManager = ((androidx.fragment.app.Fragment) lifecycleOwner).getChildFragmentManager();
            // The child manager is stored before the base class runs its own transaction setup
            // with the same owner and panels.
            this.setFragmentManager(fragmentManager);
            super.initTransaction(lifecycleOwner, panels);
        }
    }

    @Override
    public final void close(Function1<? super PageAction, Unit> callback) {
        // The flag is set before the root check, so it stays true even when the exception below is
        // thrown.
        ready = true;
        LoggerHolder.logger.i("Rigger", "close, tag: " + tag);
        if (getRootRigger() == null) {
            throw new IllegalStateException("");
        }

        Rigger rigger = getRootRigger();
        // The close is done by the root rigger: it runs the callback against the entry registered
        // under this tag, and the cast requires the root to be a BaseRigger.
        Objects.requireNonNull(rigger, "");
        ((BaseRigger) rigger).runOnTag(tag, callback);
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final Rigger getParentRigger() {
        Rigger rigger;
        // A Page-level rigger answers with itself, which ends the upward search.
        if (getRigLevel() == RiggerLevel.Page) {
            rigger = this;
        } else {
            Fragment fragment = getFragment();
            if (fragment != null) {
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    Rigger r = FragmentStackHelper.forFragment(parentFragment);
                    // Recursion climbs through ancestor fragments' riggers until a Page-level
                    // rigger returns itself, or null when an ancestor has no rigger.
                    return r != null ? r.getParentRigger() : null;
                }
            }

            Fragment frag = getFragment();
            if (frag != null) {
                FragmentActivity activity = frag.getActivity();
                if (activity != null) {
                    // Reached when there is no parent fragment; the activity's rigger becomes the
                    // parent.
                    Rigger grandParent = FragmentStackHelper.forActivity(activity);
                    rigger = grandParent;
                } else {
                    rigger = null;
                }
            } else {
                rigger = null;
            }
        }

        return rigger;
    }

    @Override
    public final Fragment getFragment() {
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            Rigger r = getRootRigger();
            return r != null ? r.findFragmentByTag(tag) : null;
        } else {
            return fragment;
        }
    }

    @Override
    public final LifecycleOwner getOwner() {
        // The owner is the same fragment that getFragment resolves, through the same weak
        // reference and tag fallback.
        return getPageStack();
    }

    @Override
    public final boolean interceptBackPressed() {
        LoggerHolder.logger.d("Rigger", "FragmentBackPressed intercept, tag: " + tag);
        // Back handling goes in order: widgets first, then the fragment itself if it implements
        // BackPressable, then the page; the first one that returns true consumes the press.
        if (handleWidgetBackPressed()) {
            return true;
        } else {
            Fragment fragment = fragmentRef.get();
            return fragment != null && fragment instanceof BackPressable && ((BackPressable) fragment).interceptBackPressed() ? true : handlePageBackPressed();
        }
    }

}
