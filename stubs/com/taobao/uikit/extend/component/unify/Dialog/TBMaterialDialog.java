// Stand-in for the maker's uikit SDK (not served): a dialog built around a custom view.
package com.taobao.uikit.extend.component.unify.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class TBMaterialDialog extends Dialog {
    TBMaterialDialog(Context context) { super(context); }

    public static class Builder {
        private final Context context;
        private View custom;
        private boolean scroll, card, cancelable = true;

        public Builder(Context context) { this.context = context; }
        public Builder cardDialog(boolean card) { this.card = card; return this; }
        public Builder customView(View view, boolean wrapInScrollView) { custom = view; scroll = wrapInScrollView; return this; }
        public Builder cancelable(boolean c) { cancelable = c; return this; }

        public TBMaterialDialog build() {
            TBMaterialDialog d = new TBMaterialDialog(context);
            d.setCancelable(cancelable);
            if (custom != null) {
                View v = custom;
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                if (scroll) { ScrollView s = new ScrollView(context); s.addView(v); v = s; }
                d.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return d;
        }
    }
}
