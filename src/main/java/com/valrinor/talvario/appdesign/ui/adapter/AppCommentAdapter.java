/*
 * Binds comment rows for one design and turns taps on each row's delete, report, reply, share and
 * avatar views into actions. Each click listener carries a type code that onItemClick routes to a
 * handler. Every handler first closes the row's itemLayout. It then opens a profile, posts an
 * EventBus event for reply or report, or removes the comment locally and posts a delete request.
 * Translations are cached in map, keyed by comment id, and that map is handed to
 * AppDesignComment.startTranslate along with this adapter and the row position.
 */
package com.valrinor.talvario.appdesign.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.BaseRecyclerAdapter;
import com.valrinor.common.base.Design;
import com.valrinor.common.bean.ReportObj;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.InputEvent;
import com.valrinor.common.event.LayoutEvent;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.CommentUser;
import com.valrinor.talvario.appdesign.model.viewholder.CommentItemViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AppCommentAdapter extends BaseRecyclerAdapter<CommentItemViewHolder, AppDesignComment> {

    private Design mDesign;
    /**
     * Translated text per comment id; a missing or empty entry means the row shows the original
     * body. The same map is passed to every comment's startTranslate call, so it is shared across
     * all rows for the adapter's lifetime.
     */
    private Map<String, String> map = new HashMap<>();

    public AppCommentAdapter(Design design) {
        this.mDesign = design;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment_view;
    }

    @Override
    public void onBindViewHolder(CommentItemViewHolder holder, int pos) {
        final AppDesignComment bean = getBean(pos);
        final int position = pos;
        holder.fillData(bean, mDesign);
        holder.viewDelete.setOnClickListener(listener(3, bean, holder));
        holder.viewReport.setOnClickListener(listener(2, bean, holder));
        holder.viewReply.setOnClickListener(listener(1, bean, holder));
        holder.viewShare.setOnClickListener(listener(1, bean, holder));
        holder.ivHead.setOnClickListener(listener(0, bean, holder));

        holder.tvContent.setOriginal(bean.getBody());
        holder.tvContent.setTranslation(map.get(bean.getId()));

        // Rows are recycled, so both branches set the text, the original flag and the loading
        // view; skipping one would leave a reused holder showing the previous comment's
        // translation state.
        if (TextUtils.isEmpty(map.get(bean.getId()))) {
            holder.tvContent.setText(bean.getBody());
            holder.tvContent.setOriginal(true);

            holder.tvLoading.show(false);
        } else {
            holder.tvContent.setText(map.get(bean.getId()));
            holder.tvContent.setOriginal(false);

            holder.tvLoading.show(true);
        }

        // When a translation is requested, the loading view starts and the comment receives the
        // shared map, this adapter and its row position.
        holder.tvContent.startTranslate(() -> {

            holder.tvLoading.startLoading();
            bean.startTranslate(map, AppCommentAdapter.this, position);
        });

        holder.tvLoading.bindWithTranslateTextView(holder.tvContent);
    }

    @Override
    protected CommentItemViewHolder createViewHolder(View v) {
        return new CommentItemViewHolder(v);
    }

    private String getUserId(AppDesignComment product) {
        return product.getAuthor().getId();
    }

    private void jumpProfile(View view, AppDesignComment model, CommentItemViewHolder holder) {
        // Every handler closes the row's itemLayout before acting, so the row layout is reset
        // before navigating away or posting an event.
        holder.itemLayout.close();
        String userId = getUserId(model);
        ProfilePageActivity.start(view.getContext(), userId);
    }

    private void toReply(AppDesignComment model, CommentItemViewHolder holder) {
        holder.itemLayout.close();
        EventBus.getDefault().post(new InputEvent(model, false));
    }

    private void toReport(AppDesignComment model, CommentItemViewHolder holder) {
        holder.itemLayout.close();
        CommentUser author = model.getAuthor();
        ReportObj obj = new ReportObj();
        obj.setUserId(author.getId());
        obj.setUserName(author.getDisplayName());
        // Report type 3 with the comment id as object; the design-level report in
        // AppDesignCollapsingFragment uses type 4 with the design id.
        obj.setReportType(3);
        obj.setObjId(model.getId());
        EventBus.getDefault().post(new LayoutEvent(3, obj));
    }

    private void toDelete(AppDesignComment model, CommentItemViewHolder holder) {
        holder.itemLayout.close();
        // The comment is removed from the current list and the adapter refilled first, so the row
        // disappears before whichever subscriber handles the deleteComment DesignRequestEvent acts
        // on it.
        fillData(true, AppDesignHelper.removeComment(false, getData(), model));
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.deleteComment, model));
    }

    private View.OnClickListener listener(int type, AppDesignComment model, CommentItemViewHolder holder) {
        // Each listener captures the bean and holder of the bind that created it; rebinding a
        // recycled holder replaces all five listeners with ones for the new comment.
        return view -> onItemClick(type, model, holder, view);
    }

    // type: 0 = author profile, 1 = reply, 2 = report, 3 = delete
    final void onItemClick(int type, AppDesignComment model, CommentItemViewHolder holder, View view) {

        switch (type) {
            case 2:
                toReport(model, holder);
                break;

            case 3:
                toDelete(model, holder);
                break;

            case 1:
                toReply(model, holder);
                break;

            case 0:
                jumpProfile(view, model, holder);
                break;

            default:

                break;
        }
    }
}
