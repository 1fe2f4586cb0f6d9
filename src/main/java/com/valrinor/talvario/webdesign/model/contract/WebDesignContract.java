package com.valrinor.talvario.webdesign.model.contract;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.valrinor.sdk.views.LoadListView;
import com.valrinor.talvario.webdesign.model.DesignDetail;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.WebComment;
import com.valrinor.talvario.webdesign.model.WebDesign;

import java.util.List;

/**
 * The web design detail screen: a user's web designs in a pager, the selected one's detail,
 * comments and like.
 */
public interface WebDesignContract {
    interface WebDesignView {
        /** The designs are there: build the image pager from getImageList(). */
        void showImages();

        void showDesign(WebDesign webDesign);

        void showComments(boolean isFirst, int totalCount, List<WebComment> list);

        void showLike(boolean isLike, int likes);

        void showNoMore(boolean noMore);

        void showDetail(DesignDetail bean);

        void showInput(boolean isComment);

        void hideInput();

        void onLikeClick();

        void onSendClick();
    }

    interface WebDesignPresenter {
        LoadListView.OnLoadMoreListener getLoadMoreListener();

        /**
         * 0 comment input on/off, 1 like, 2 send, 3 author, 4 share.
         */
        View.OnClickListener getClickListener(int id);

        View.OnTouchListener getTouchListener();

        ViewPager.OnPageChangeListener getPageChangeListener();

        int getStartPosition();

        List<LeafBean> getImageList();

        void onImageSelected(int position);

        void setLike(boolean isLike);

        void sendComment(WebComment replyTarget, String text);

        void handleComment(WebComment comment);
    }
}
