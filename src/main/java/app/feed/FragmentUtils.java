/*
 * Removes a fragment from its manager, but only if the manager currently lists it.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class FragmentUtils {

    /**
     * 移除碎片
     *
     * @param fragmentManager 碎片管理器
     * @param fragment        碎片
     */
    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // A fragment the manager does not list is left alone, and no transaction is begun.
        if (fragmentList.contains(fragment)) {
            // Committing with state loss allowed lets this run after the host has saved its state
            // without throwing; the removal may then be lost if that state is restored.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 直接移除
            transaction.remove(fragment);
            // 允许丢失提交
            transaction.commitAllowingStateLoss();
        }
    }
}
