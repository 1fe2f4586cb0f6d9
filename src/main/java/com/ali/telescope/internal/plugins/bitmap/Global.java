/*
 * Lazily created process-wide singleton holding a Context; setContext must run before callers of
 * context(), such as UiErgodicImpl.ID, or they get null.
 */
package com.ali.telescope.internal.plugins.bitmap;

import android.content.Context;

/**
 * 全局使用类
 * 
 */
public class Global {

    private Context mContext;

    private Global() {
    }

    public static class Holder {
        public static final Global INSTANCE = new Global();

        private Holder() {
        }
    }

    public static Global instance() {
        return Holder.INSTANCE;
    }

    public Context context() {
        return mContext;
    }

    public Global setContext(Context context) {
        mContext = context;
        return this;
    }

}
