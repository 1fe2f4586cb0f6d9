/*
 * Hosts the document detail screen as a thin shell: every public setter and lifecycle hook
 * forwards to one DocumentDetailPresenter, which builds and owns the actual view. Launch options
 * travel through the argument Bundle written by newInstance and are read back in onCreateView, so
 * they survive the system recreating the fragment. Lifecycle events are also reported to the
 * VdsAgent analytics hooks, and onActivityCreated decides when the translate guide is shown.
 */
package com.valrinor.talvario.document.views.detail;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.util.PrefsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.sdk.core.SdkManager;
import com.valrinor.talvario.designing.hashtag.HashTagItem;
import com.valrinor.talvario.social.model.DocumentComment;
import com.valrinor.talvario.social.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view class
 */
@Instrumented
public class HSDocumentDetailFragment extends Fragment {

    /**
     * Made together with the fragment, so the forwarding setters below can be called as soon as
     * newInstance returns, before any view has been built.
     */
    private DocumentDetailPresenter presenter = new DocumentDetailPresenter();

    /**
     * Options are kept in the arguments Bundle rather than in fields; each key written here must
     * match the key read in onCreateView exactly, including scrollToCommit being stored as
     * "scroll_to_comment".
     */
    public static HSDocumentDetailFragment newInstance(int[] hiddenViewIds, boolean isPrivate, boolean scrollToCommit, boolean likedDocument, DesignNotice saveDesign) {
        HSDocumentDetailFragment fragment = new HSDocumentDetailFragment();

        Bundle args = new Bundle();
        args.putIntArray("hidden_view_ids", hiddenViewIds);
        args.putBoolean("private_document", isPrivate);
        args.putBoolean("scroll_to_comment", scrollToCommit);
        args.putBoolean("likedDocument", likedDocument);
        args.putParcelable("saveDesign", saveDesign);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDocumentListener(DocumentListener listener) {
        presenter.setDocumentListener(listener);
    }

    public void setComments(ArrayList<DocumentComment> comments, boolean isLast10) {
        presenter.setComments(comments, isLast10);
    }

    public void setShareInfo(View target, String shareContent, String shareUrl) {
        presenter.setShareInfo(target, shareContent, shareUrl);
    }

    public void setEditable(boolean editable) {
        presenter.setEditable(editable);
    }

    public void reloadData() {
        presenter.reloadData();
    }

    public void setHiddenViews(int[] hiddenViewIds, boolean hidden) {
        presenter.setHiddenViews(hiddenViewIds, hidden);
    }

    public void refreshContent() {
        presenter.refreshContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is used without a null check, so this fragment must be created through
        // newInstance.
        int[] hiddenViewIds = getArguments().getIntArray("hidden_view_ids");
        boolean isPrivate = getArguments().getBoolean("private_document");
        boolean likedDocuemnt = getArguments().getBoolean("likedDocument");
        DesignNotice saveDesign = getArguments().getParcelable("saveDesign");
        View rootView = presenter.createView(getActivity(), hiddenViewIds, isPrivate, likedDocuemnt, saveDesign);
        // Runs only after createView has returned, so the presenter already has its view when
        // asked to scroll.
        if (getArguments().getBoolean("scroll_to_comment"))
            presenter.scrollToComment();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //显示翻译提示框
        final boolean guideShown = PrefsUtils.getBoolean("has_translate_guide");
        if (guideShown) {
            presenter.showTranslateGuide();
        }

        // Translation is switched on for the activity only when the API reports it enabled; the
        // guide checks before and after do not depend on this.
        if (com.valrinor.talvario.newfunction.api.TranslateApi.isEnabled()) {
            SdkManager.getInstance().enableTranslate(getActivity());
        }

        // Checked again once the SDK is ready, so the guide can also show on a first launch where
        // the preference is set only by then.
        SdkManager.getInstance().runWhenReady(new Runnable() {
            @Override
            public void run() {
                // Example: a flag that is false when first read and true once the SDK is ready
                // shows the guide once, from here; a flag that is true at both points shows it
                // only from the earlier call.
                if (!guideShown && PrefsUtils.getBoolean("has_translate_guide")) {
                    presenter.showTranslateGuide();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // VdsAgent is notified before super.onResume, and the presenter only after it.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public void updateComment(DocumentComment comment, int position) {
        presenter.updateComment(comment, position);
    }

    public void showShareMenu() {
        presenter.showShareMenu();
    }

    public void setHashtags(ArrayList<HashTagItem> hashtags) {
        presenter.setHashtags(hashtags);
    }

    public void setProducts(List<Product> products, int count) {
        presenter.setProducts(products, count);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
