/*
 * A DialogFragment whose dialog is a RoundedBottomSheet built with a theme attribute, the
 * touch-outside setting and a set window animation. show and showNow both go through showSheet,
 * which sets two private DialogFragment fields by reflection and then adds or shows the fragment
 * in a transaction that allows state loss. onStart styles the system bars and registers a layout
 * listener with the sheet's background color; the immersionApplied flag limits this to once per
 * showing, and onDismiss clears it. A fragment recreated from saved state dismisses itself at
 * once.
 */
package com.bytedance.tux.sheet;

import androidx.fragment.app.DialogFragment;
import app.feed.RoundedBottomSheet;
import app.feed.DimenConverter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import common.ImmersionHelper;
import app.feed.SheetBackgroundLayoutListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bytedance.tux.system.TuxImmersionBar;
import com.zhiliaoapp.musically.tg.R;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Dialog fragment shown as a RoundedBottomSheet, with system bars styled once per showing.
 */
public class BaseSheet extends DialogFragment {
    /**
     * 12 dp, converted to pixels once when the class loads.
     */
    public static final float defaultRadius = DimenConverter.dpToPx(Integer.valueOf(12));
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists has no effect.
     */
    public boolean cancelableOnTouchOutside = true;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean immersionApplied;
    /**
     * Wall-clock time in milliseconds at which onDestroy ran.
     */
    public long mDestroyTime;

    private final void showSheet(FragmentManager fragmentManager, String str, boolean z) {
        try {
            // These fields are set by name, and any failure is ignored so the show still goes
            // ahead.
            Field declaredField = DialogFragment.class.getDeclaredField("LCC");
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.FALSE);
            Field declaredField2 = DialogFragment.class.getDeclaredField("LCCII");
            declaredField2.setAccessible(true);
            declaredField2.set(this, Boolean.TRUE);
        } catch (Exception unused) {
        }
        FragmentTransaction fragmentTransactionCompat = null;
        // With a null manager there is no transaction, and nothing is shown or committed.
        if (fragmentManager != null) {
            fragmentTransactionCompat = fragmentManager.beginTransaction();
        }
        // A fragment that is not yet added is added under the tag str; one that is already added
        // is shown again instead of being added twice.
        if (!isAdded()) {
            if (fragmentTransactionCompat != null) {
                fragmentTransactionCompat.add(this, str);
            }
        } else if (fragmentTransactionCompat != null) {
            fragmentTransactionCompat.show(this);
        }
        // showNow passes true for a synchronous commit, and show passes false for a queued one;
        // both allow state loss.
        if (z) {
            if (fragmentTransactionCompat != null) {
                fragmentTransactionCompat.commitNowAllowingStateLoss();
            }
        } else if (fragmentTransactionCompat != null) {
            fragmentTransactionCompat.commitAllowingStateLoss();
        }
    }

    /**
     * Passed to the RoundedBottomSheet as its theme attribute; subclasses may override it.
     */
    public int getThemeAttrRes() {
        return R.attr.a8t;
    }

    /**
     * Chooses which of the two system-bar setups onStart uses.
     */
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved-state bundle means the fragment was recreated, and it is then dismissed instead
        // of shown again.
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        this.mDestroyTime = System.currentTimeMillis();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
        // Cleared so that the next showing styles the system bars again.
        this.immersionApplied = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.immersionApplied) {
            Dialog dialog = getDialog();
            // Throws NullPointerException when no dialog exists.
            Objects.requireNonNull(dialog, "");
            // The cast relies on onCreateDialog always returning a RoundedBottomSheet.
            int backgroundColor = ((RoundedBottomSheet) dialog).backgroundColor;
            // The immersive setup makes the status bar transparent, and the other setup leaves the
            // status bar unchanged. Both color the navigation bar with the sheet background and
            // use dark bar icons.
            if (isImmersive()) {
                TuxImmersionBar bar = ImmersionHelper.create(this, false);
                bar.immersionBar.transparentStatusBar();
                bar.immersionBar.navigationBarColor(backgroundColor);
                bar.setDarkFont(true);
                bar.immersionBar.init();
            } else {
                TuxImmersionBar bar = ImmersionHelper.create(this, true);
                bar.immersionBar.navigationBarColor(backgroundColor);
                bar.setDarkFont(true);
                bar.immersionBar.init();
            }
            View view = this.getView();
            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new SheetBackgroundLayoutListener(this, backgroundColor));
                }
            }
            this.immersionApplied = true;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        int themeAttrRes = getThemeAttrRes();
        RoundedBottomSheet bottomSheet2 = new RoundedBottomSheet(requireContext, themeAttrRes);
        // Uses the value the field holds at the time the dialog is created.
        bottomSheet2.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        Window window = bottomSheet2.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.xc);
        }
        return bottomSheet2;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        showSheet(fragmentManager, str, false);
    }

    @Override
    public final void showNow(FragmentManager fragmentManager, String str) {
        showSheet(fragmentManager, str, true);
    }
}
