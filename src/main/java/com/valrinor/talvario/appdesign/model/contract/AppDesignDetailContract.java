package com.valrinor.talvario.appdesign.model.contract;

import com.valrinor.common.event.InputEvent;
import com.valrinor.talvario.appdesign.model.AppDesignComment;

/**
 * The design detail page's requests: comments (paged, posted as CommentsEvent), suggested designs
 * (paged, SuggestsEvent), the design's products, like, comment and delete.
 */
public interface AppDesignDetailContract {
    interface Presenter {
        void resume();

        void onDesignChanged(String designId);

        void loadComments(String designId, int offset, boolean isNotice);

        void loadMoreComments();

        /** Suggested designs for designId from offset (0: the first page). */
        void load(String designId, int offset);

        void loadMoreSuggestions();

        /** The products placed in the design, posted as a list of HSShoppingListProduct. */
        void load(String designId, String type);

        void toggleLike(String designId, boolean isLiked);

        void sendComment(String designId, InputEvent event, String text);

        void deleteComment(String designId, AppDesignComment comment);
    }
}
