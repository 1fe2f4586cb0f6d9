/*
 * Reports page appear and disappear events to UTUtil for an Activity or a Fragment's view. track
 * attaches a lifecycle observer that sends an appear event on resume and a disappear event on
 * pause, using the stored page name and spm value. Each observer removes itself when its lifecycle
 * is destroyed. PageTrackData holds the two strings.
 */
package com.talvario.utils;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * UT页面
 */
public class PageTrackHelper {

    public static void track(@NonNull ComponentActivity activity, String pageName, String spmAB){
        Lifecycle lifecycle = activity.getLifecycle();
        // A destroyed lifecycle will never resume, so no observer is attached.
        if(lifecycle.getCurrentState() == Lifecycle.State.DESTROYED){
            return;
        }
        // If the activity is already resumed, addObserver brings the new observer up to that
        // state, so the appear event is sent right away.
        lifecycle.addObserver(new ActivityTrackObserver(activity, new PageTrackData(pageName, spmAB)));
    }

    public static void track(@NonNull Fragment fragment, String pageName, String spmAB){
        // Uses the view lifecycle, so this must run while the fragment has a view
        // (getViewLifecycleOwner throws otherwise), and must run again for each new view.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        if(lifecycle.getCurrentState() == Lifecycle.State.DESTROYED){
            return;
        }
        lifecycle.addObserver(new FragmentTrackObserver(fragment, new PageTrackData(pageName, spmAB)));
    }

    public static class ActivityTrackObserver implements DefaultLifecycleObserver {

        public ComponentActivity activity;
        public PageTrackData pageTrackData;
        /**
         * Private, so observers for activities are created only through track.
         */
        private ActivityTrackObserver(ComponentActivity activity, PageTrackData pageTrackData){
            this.activity = activity;
            this.pageTrackData = pageTrackData;
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            if(null != activity) {
                UTUtil.pageEventTrack(activity, pageTrackData.getPageName(), true, pageTrackData.getSpmAB());
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            if(null != activity) {
                UTUtil.pageEventTrack(activity, pageTrackData.getPageName(),false, pageTrackData.getSpmAB());
            }

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Removed here so the lifecycle stops holding the observer and its activity.
            owner.getLifecycle().removeObserver(this);
        }
    }

    public static class FragmentTrackObserver implements DefaultLifecycleObserver {

        public Fragment fragment;
        public PageTrackData pageTrackData;
        public FragmentTrackObserver(Fragment fragment, PageTrackData pageTrackData){
            this.fragment = fragment;
            this.pageTrackData = pageTrackData;
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            if(null != fragment) {
                // The fragment itself is passed to the tracker as the page controller.
                UTUtil.pageEventTrack(fragment, pageTrackData.getPageName(), true, pageTrackData.getSpmAB());
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            if(null != fragment) {
                UTUtil.pageEventTrack(fragment, pageTrackData.getPageName(), false, pageTrackData.getSpmAB());
            }

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Ends with the view lifecycle, so a recreated view needs a new track call.
            owner.getLifecycle().removeObserver(this);
        }
    }

    public static class PageTrackData {

        public String pageName;
        public String spmAB;

        public PageTrackData(String pageName, String spmAB) {
            this.pageName = pageName;
            this.spmAB = spmAB;
        }

        public String getPageName() {
            return pageName;
        }

        public String getSpmAB() {
            return spmAB;
        }
    }
}
