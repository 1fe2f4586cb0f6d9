/*
 * Shows a set of documents as a full-screen, landscape image pager with a top bar and a bottom bar
 * trimmed to like and share. A DocumentFullScreenListener passed to setDataSource supplies the
 * documents and each page's like state, and receives like, share, page and closing callbacks. The
 * activity's requested orientation is saved on attach, forced to landscape, and restored on
 * detach. currentPosition and likeChanged record what the user did while the pager is open, and
 * onDestroy reports them to the listener only when they differ from the start.
 */
package com.valrinor.talvario.document.views.fullscreen;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.anim.ViewAnimUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.document.views.detail.DocumentPagerAdapter;
import com.valrinor.talvario.helpers.ui.ActivityHelper;
import com.valrinor.talvario.helpers.ui.PageListener;

@Instrumented
public class HSDocumentFullScreenFragment extends Fragment {

    /**
     * Built in the constructor, before any listener or view exists, so setDataSource can hand it
     * documents whether or not the view has been created yet.
     */
    private DocumentPagerAdapter adapter = null;

    private View topBar;

    private ViewGroup bottomBar;

    public static HSDocumentFullScreenFragment newInstance(int initPos) {
        HSDocumentFullScreenFragment fragment = new HSDocumentFullScreenFragment();

        Bundle args = new Bundle();
        args.putInt("initial_position", initPos);
        fragment.setArguments(args);
        return fragment;
    }

    private DocumentFullScreenListener listener = null;

    private int currentPosition = 0;

    private boolean likeChanged = false;

    public HSDocumentFullScreenFragment() {
        // The adapter starts with null items until setDataSource fills them; a tap on any page
        // toggles the bars through this callback.
        adapter = new DocumentPagerAdapter(null, true, new DocumentPagerAdapter.Listener() {
            @Override
            public void onClick(View v) {
                toggleBars(v);
            }
        });
        adapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adapter.init();
    }

    final void toggleBars(View v) {
        // Only the top bar's visibility decides the direction, so both bars are hidden or shown
        // together; topBar is assigned in onCreateView, so this must not run before the view
        // exists.
        if (topBar.getVisibility() == View.VISIBLE) {
            ViewAnimUtils.hideTop(topBar);
            ViewAnimUtils.hideBottom(bottomBar);
        } else {
            ViewAnimUtils.showTop(topBar);
            ViewAnimUtils.showBottom(bottomBar);
        }
    }

    public void setDataSource(DocumentFullScreenListener listener) {
        // The documents are loaded into the adapter at once; if the view already exists the pager
        // is moved to currentPosition and refreshed, otherwise onCreateView does that later with
        // this same listener.
        this.listener = listener;
        adapter.setItems(listener.getDocuments());
        if (getView() != null) {
            ViewPager pager = (ViewPager) getView().findViewById(R.id.document_view_pager);
            pager.setCurrentItem(currentPosition);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Portrait is only the fallback; onAttach overwrites it with the activity's real setting,
     * which onDetach puts back.
     */
    private int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    @Override
    public void onDetach() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(originalOrientation);
        }
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saved before landscape is forced, so onDetach restores whatever orientation the activity
        // had and not simply portrait.
        originalOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments the pager starts at page 0.
        if (getArguments() != null)
            currentPosition = getArguments().getInt("initial_position", 0);

        final LayoutInflater inflater2 = inflater;
        final Resources resources = inflater2.getContext().getResources();
        // Both bars share the popup background colour.
        int background = resources.getColor(R.color.general_bg_popup);
        View rootView = inflater2.inflate(R.layout.document_full_screen, container, false);

        topBar = rootView.findViewById(R.id.hs_topbar_container);
        topBar.setBackgroundColor(background);

        View bottomBarContainer = rootView.findViewById(R.id.document_bottom_bar);
        bottomBar = (ViewGroup) bottomBarContainer.findViewById(R.id.viewBottomMenu);
        bottomBar.setBackgroundColor(background);

        // Every child of the bottom menu other than like and share is hidden, so the shared bottom
        // bar layout shows only those two buttons on this screen.
        int count = bottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = bottomBar.getChildAt(i);
            switch (v.getId()) {
                case R.id.document_detail_like:
                case R.id.document_detail_share:
                    break;
                default:
                    v.setVisibility(View.GONE);
                    break;
            }
        }

        // Both action bar labels are blanked; the left one keeps only a white back arrow as its
        // drawable.
        TextView right = (TextView) topBar.findViewById(R.id.actionbar_operation_right);
        right.setText("");

        TextView left = (TextView) topBar.findViewById(R.id.actionbar_operation_left);
        left.setText("");
        left.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(left.getContext(), R.drawable.ic_arrow_left_white),
                null,
                null,
                null);

        // The back arrow closes this view the same way the system back key does.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        ViewPager pager = (ViewPager) rootView.findViewById(R.id.document_view_pager);

        pager.setAdapter(adapter);

        // likeChanged is reset on every page change, so only a like made on the page shown when
        // the screen closes is reported. Example: open at page 2, swipe to 4, tap like, swipe to 5
        // and close: onPositionChanged(5) is sent but onLikeChanged is not.
        pager.addOnPageChangeListener(new PageListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                likeChanged = false;

                if (listener != null) {
                    listener.onPageChanged(currentPosition);
                    CheckedTextView like = (CheckedTextView) bottomBar.findViewById(R.id.document_detail_like);
                    // Like is hidden for documents the listener marks that way, otherwise it shows
                    // that page's liked state; position and currentPosition are equal at this
                    // point.
                    if (listener.isLikeHidden(currentPosition)) {
                        like.setVisibility(View.GONE);
                    } else {
                        like.setVisibility(View.VISIBLE);
                        like.setChecked(listener.isLiked(position));
                    }
                }
            }
        });

        // The initial page, click handlers and like state are set up only when a data source is
        // already attached at this point; otherwise the pager stays on its first page until
        // setDataSource moves it.
        if (listener != null) {
            pager.setCurrentItem(currentPosition);
            CheckedTextView like = (CheckedTextView) bottomBar.findViewById(R.id.document_detail_like);
            like.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_like_white, 0, 0);

            like.setOnClickListener(new LikeClickListener());

            if (listener.isLikeHidden(currentPosition)) {
                like.setVisibility(View.GONE);
            } else {
                like.setVisibility(View.VISIBLE);
                like.setChecked(listener.isLiked(currentPosition));
            }

            AppCompatImageView share = (AppCompatImageView) bottomBar.findViewById(R.id.document_detail_share);
            share.setOnClickListener(new ShareClickListener());
            share.setImageResource(R.drawable.ic_share_white);
        }

        return rootView;
    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onShareClicked(v);
        }
    }

    private class LikeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onLikeClicked(v);
        }
    }

    final void onHelpClicked(View v) {
        ActivityHelper.openPage(getActivity(), HSDocumentFullScreenFragment.class.getName());
    }

    /**
     * Forwards the click and marks the like as changed for the current page; nothing happens while
     * no listener is set.
     */
    final void onLikeClicked(View v) {
        if (listener != null) {
            listener.onLikeClicked(v);
            likeChanged = true;
        }
    }

    final void onShareClicked(View v) {
        if (listener != null && getView() != null) {
            ViewPager pager = (ViewPager) getView().findViewById(R.id.document_view_pager);
            // The page view is looked up by an id equal to the current index, so the adapter's
            // page views must carry their position as their id; when none matches, the share is
            // dropped.
            View view = pager.findViewById(pager.getCurrentItem());
            if (view != null)
                listener.onShareClicked(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The position is reported only if it differs from the one the screen opened at, and the
        // like change only if like was tapped on the final page. Example: opened at 3, liked, and
        // closed on 3 sends only onLikeChanged(3).
        if (listener != null) {
            int initialPosition = 0;

            Bundle args = getArguments();
            if (args != null)
                initialPosition = args.getInt("initial_position", 0);

            if (initialPosition != currentPosition)
                listener.onPositionChanged(currentPosition);

            if (likeChanged)
                listener.onLikeChanged(currentPosition);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
