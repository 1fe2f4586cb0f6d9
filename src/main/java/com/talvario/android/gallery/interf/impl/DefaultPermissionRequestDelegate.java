/*
 * Asks the user for runtime permissions and reports one result through OnPermissionResult.
 * requestPermission first drops permissions that are already granted. If none are left, or the API
 * level is below 23, it calls onAllow at once. Otherwise it adds a headless
 * RequestPermissionFragment that carries the missing permissions and the callback. The fragment
 * asks when it attaches, turns the grant results into onAllow or onDeny, then removes itself, and
 * onDetach clears its fields. An activity that is not a FragmentActivity gets onDeny without the
 * user being asked.
 */
package com.talvario.android.gallery.interf.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talvario.android.gallery.interf.IPermissionRequestDelegate;

import java.util.ArrayList;
import java.util.List;

public class DefaultPermissionRequestDelegate implements IPermissionRequestDelegate {

    public static class InstanceHolder {
        public static final DefaultPermissionRequestDelegate INSTANCE = new DefaultPermissionRequestDelegate();
    }

    public static DefaultPermissionRequestDelegate getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * 私有本地构造器
     */
    private DefaultPermissionRequestDelegate() {

    }


    /**
     * 请求权限流程
     *
     * @param activity             触发环境
     * @param toBeRequestPermission 待请求权限
     * @param result               回调
     */
    @Override
    public void requestPermission(final Activity activity, String[] toBeRequestPermission, final OnPermissionResult result) {
        // Before API 23 permissions are granted at install time, so there is nothing to ask at
        // runtime.
        if (Build.VERSION.SDK_INT >= 23) {
            // 先获取未允许的权限
            List<String> noPermissionStringList = new ArrayList<>();
            // A null array throws NullPointerException here. Example: asking for A and B when only
            // A is granted leaves just B in the list, and only B is requested.
            for (String a : toBeRequestPermission) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, a)) {
                    noPermissionStringList.add(a);
                }
            }
            // 如果已经全部允许,回调直接允许
            if (noPermissionStringList.isEmpty()) {
                result.onAllow();
                return;
            }
            // 未允许则建立Fragment回调结果
            if (activity instanceof FragmentActivity) {
                // Each request gets its own fragment holding its permissions and callback, so a
                // second request before the first finishes is asked and answered on its own.
                RequestPermissionFragment fragment = new RequestPermissionFragment();
                // The fields must be set before the add transaction, because onAttach reads them
                // as soon as the fragment attaches.
                fragment.toBeRequestPermission = new String[noPermissionStringList.size()];
                noPermissionStringList.toArray(fragment.toBeRequestPermission);
                fragment.onPermissionResult = result;
                // 从ActivityStack 发起权限请求
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // The commit runs later, so the callback always fires after requestPermission has
                // returned. commitAllowingStateLoss lets the add go through even after the
                // activity has saved its state. Every fragment shares this tag, and nothing here
                // looks fragments up by it.
                fm.beginTransaction().add(fragment, "RequestPermissionFragment").commitAllowingStateLoss();
            } else {
                // Without a FragmentActivity there is no support FragmentManager to host the
                // fragment, so the request is denied.
                result.onDeny();
            }
        } else {
            result.onAllow();
        }
    }

    /**
     * 请求权限Fragment
     */
    public static class RequestPermissionFragment extends Fragment {

        /**
         * 通知权限请求的Fragment当前发起的权限组
         */
        public String[] toBeRequestPermission;

        /**
         * 回调
         */
        public OnPermissionResult onPermissionResult;

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // Reads the state set before the add transaction; empty or null (as in a fragment
            // recreated by the system) means there is nothing to ask and the fragment removes itself.
            String[] toBeRequestPermission = this.toBeRequestPermission;
            if (toBeRequestPermission == null || toBeRequestPermission.length == 0) {
                detachSelf();
                return;
            }
            // The request code 587 must match the check in onRequestPermissionsResult, or the
            // result is ignored.
            requestPermissions(toBeRequestPermission, 587);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes return early; the fragment stays attached and no
            // callback fires.
            if (requestCode != 587) {
                return;
            }
            OnPermissionResult onPermissionResult = this.onPermissionResult;
            // An empty grantResults array is treated as a deny.
            if (grantResults.length > 0) {
                boolean isAllGrant = true;
                // A single denied entry makes the whole request a deny; for example, {GRANTED,
                // DENIED} leads to onDeny.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        isAllGrant = false;
                        break;
                    }
                }
                if (isAllGrant) {
                    // The null checks cover a callback that was never set or was already cleared
                    // by onDetach.
                    if (onPermissionResult != null) {
                        onPermissionResult.onAllow();
                    }
                } else {
                    if (onPermissionResult != null) {
                        onPermissionResult.onDeny();
                    }
                }
            } else {
                if (onPermissionResult != null) {
                    onPermissionResult.onDeny();
                }
            }
            // Removing the fragment triggers onDetach, which clears its state.
            detachSelf();
        }

        @Override
        public void onDetach() {
            // Clearing here drops the callback reference so the Activity-held callback is not kept
            // by the fragment.
            toBeRequestPermission = null;
            onPermissionResult = null;
            super.onDetach();
        }

        public final void detachSelf() {
            // A fragment that is no longer attached has no activity, so nothing is removed in that
            // case.
            if (getActivity() != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
