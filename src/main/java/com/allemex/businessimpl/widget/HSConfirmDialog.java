/*
 * Shows a centered confirm dialog whose title, message, button labels and callbacks come from a
 * Builder. build() passes the builder to the constructor, which sizes the window; onCreate then
 * inflates the binding and applies the builder. An empty title or message hides that view, an
 * empty label hides that button, and each button runs its callback before dismissing. onStop moves
 * the builder into a private field, and onStart moves it back.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.HsDialogConfirmBinding;
import com.talvario.commonview.interf.IDialogKit;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;

public class HSConfirmDialog extends AppCompatDialog {

    public Builder builder;

    private Builder stoppedBuilder;

    public HsDialogConfirmBinding binding;

    public HSConfirmDialog(Context context,
                           Builder builder) {
        super(context, R.style.HSDialogTheme);
        this.builder = builder;
        setUpWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HsDialogConfirmBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        binding.getRoot().setBackground(confirmDialogBg());
        binding.btnConfirmDialogConfirm.getPaint().setFakeBoldText(true);
        binding.btnConfirmDialogCancel.getPaint().setFakeBoldText(true);
        // With no builder, the layout's own texts stay and neither button gets a click handler, so
        // neither one dismisses the dialog.
        if (null != builder) {
            binding.tvConfirmDialogTitle.setText(builder.title);
            binding.tvConfirmDialogTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
            binding.tvConfirmDialogMessage.setText(builder.message);
            binding.tvConfirmDialogMessage.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
            binding.btnConfirmDialogConfirm.setVisibility(TextUtils.isEmpty(builder.confirmText) ? View.GONE : View.VISIBLE);
            if(!TextUtils.isEmpty(builder.confirmText)){
                binding.btnConfirmDialogConfirm.setText(builder.confirmText);
            }
            binding.btnConfirmDialogConfirm.setOnClickListener(v -> {
                // The handler reads the builder field at click time instead of capturing it, which
                // is why builder is null-checked again: onStop may have cleared it.
                if (null != builder && null != builder.onConfirm) {
                    builder.onConfirm.onClick();
                }
                // Dismiss runs after the callback, so the callback sees the dialog still showing.
                dismiss();
            });

            binding.btnConfirmDialogCancel.setVisibility(TextUtils.isEmpty(builder.cancelText)
                    ? View.GONE : View.VISIBLE);
            if(!TextUtils.isEmpty(builder.cancelText)){
                binding.btnConfirmDialogCancel.setText(builder.cancelText);
            }
            binding.btnConfirmDialogCancel.setOnClickListener(v -> {
                if (null != builder && null != builder.onCancel) {
                    builder.onCancel.onClick();
                }
                dismiss();
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The saved builder is restored only when the field is null, so a builder assigned to the
        // public field while the dialog was stopped wins over the saved one.
        if (null == this.builder) {
            this.builder = stoppedBuilder;
        }
        stoppedBuilder = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the listeners held by the builder once the dialog stops; onStart() puts them
        // back when the same instance is shown again.
        stoppedBuilder = this.builder;
        this.builder = null;
    }

    @Override
    public void show() {
        // Any Throwable from showing is printed and swallowed, so the caller gets no error when
        // the dialog fails to appear.
        try {
            super.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void setUpWindow() {
        Window window = this.getWindow();
        if (null != window) {
            // Clearing the decor view's padding lets the width set below span the content itself.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 78% of the window width from WindowUtils; for example, 1080 px gives (int)
            // 842.4 = 842 px. Height follows the content.
            attributes.width = (int) (WindowUtils.getWindowSize().x * 0.78f);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    public static Drawable confirmDialogBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(DimensionUtil.dip2px(12f));
        return drawable;
    }

    /**
     * Holds optional values, and each setter returns this for chaining. A null title, message or
     * label counts as empty in onCreate, so that element is hidden.
     */
    public static class Builder {
        public CharSequence title;
        public CharSequence message;
        public CharSequence confirmText;
        public CharSequence cancelText;

        public IDialogKit.OnDialogClickListener onConfirm;
        public IDialogKit.OnDialogClickListener onCancel;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnConfirm(IDialogKit.OnDialogClickListener onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }

        public Builder setOnCancel(IDialogKit.OnDialogClickListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public HSConfirmDialog build(Context context) {
            return new HSConfirmDialog(context, this);
        }
    }
}
