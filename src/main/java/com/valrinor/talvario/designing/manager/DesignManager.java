package com.valrinor.talvario.designing.manager;

import com.valrinor.common.bean.DesignNotice;
import com.valrinor.common.provider.NoticeProvider;
import com.valrinor.talvario.designing.callback.DesignCallback;

/**
 * Resumes an unfinished design: a saved notice is shown to the user; the user's answer
 * ("open" or "discard") then clears the saved notice and the manager goes idle.
 */
public class DesignManager {
    private final DesignCallback callback;

    public DesignManager(DesignCallback callback) {
        this.callback = callback;
    }

    public void handleNotice(DesignNotice data) {
        callback.onDesignNotice(data);
    }

    public void handleEvent(String event, int idx) {
        if ("open".equals(event) || "discard".equals(event)) {
            NoticeProvider.getInstance().clearNotice();
            callback.onIdle();
        }
    }
}
