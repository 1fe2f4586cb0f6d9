package com.valrinor.talvario.appdesign.model.contract;

import com.valrinor.common.base.Design;
import com.valrinor.talvario.appdesign.model.AppDesignComments;

/**
 * The header of the design detail page: the design (loaded when the page got only its id) and its
 * first comments.
 */
public interface AppDesignContract {
    interface View {
        void onDesignLoaded(Design design);

        void onCommentsLoaded(AppDesignComments comments);
    }

    interface Presenter {
        void loadComments(Design design);
    }
}
