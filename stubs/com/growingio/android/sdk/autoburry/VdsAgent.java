// Stand-in for the GrowingIO analytics agent (not served): the app mirrors clicks, shows and page
// loads to it after doing them itself, so each call records nothing here.
package com.growingio.android.sdk.autoburry;

public class VdsAgent {
    public static void loadUrl(Object... a) {}
    public static void onBroadcastReceiver(Object... a) {}
    public static void onClick(Object... a) {}
    public static void onFragmentHiddenChanged(Object... a) {}
    public static void onFragmentPause(Object... a) {}
    public static void onFragmentResume(Object... a) {}
    public static void onNewIntent(Object... a) {}
    public static void onNotify(Object... a) {}
    public static void onPendingIntentGetActivityShortAfter(Object... a) {}
    public static void onPendingIntentGetActivityShortBefore(Object... a) {}
    public static void onProgressChangedEnd(Object... a) {}
    public static void onProgressChangedStart(Object... a) {}
    public static void onServiceStartCommand(Object... a) {}
    public static void setFragmentUserVisibleHint(Object... a) {}
    public static void setWebChromeClient(Object... a) {}
    public static void showAlertDialogBuilder(Object... a) {}
    public static void showAtLocation(Object... a) {}
    public static void showDialog(Object... a) {}
    public static void showPopupMenu(Object... a) {}
    public static void showToast(Object... a) {}
}
