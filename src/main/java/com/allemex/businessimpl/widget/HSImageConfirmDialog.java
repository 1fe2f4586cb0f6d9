/*
 * Shows a centered promotional dialog with a title, image, subtitle and gradient confirm button,
 * all taken from a Builder passed through build(). The confirm button navigates to the builder's
 * jump URL with NavUtils and then dismisses; the close icon only dismisses. Colors arrive as
 * strings and each goes through ColorUtil.safeParseColor together with a default color string.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDialog;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.HsDialogImageConfirmBinding;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.NavUtils;
import com.talvario.utils.WindowUtils;

public class HSImageConfirmDialog extends AppCompatDialog {

    public Builder builder;

    public HsDialogImageConfirmBinding binding;

    public HSImageConfirmDialog(Context context,
                                Builder builder) {
        super(context, R.style.HSDialogTheme);
        this.builder = builder;
        setUpWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HsDialogImageConfirmBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        // Without a builder, the layout's own content is shown and neither the close icon nor the
        // confirm button gets a click handler.
        if (null != builder) {
            // The background string is parsed as given with #ffffff as the default argument,
            // unlike the button colors, which get a # prepended below.
            binding.getRoot().setBackground(confirmDialogBg(ColorUtil.safeParseColor(builder.bgColor, "#ffffff")));
            binding.tvTitle.setText(builder.title);
            binding.ivImage.setImageUrl(builder.imageUrl);
            binding.tvConfirm.setText(builder.confirmText);
            binding.tvSubtitle.setText(builder.subtitle);
            binding.ivClose.setOnClickListener(v -> {
                dismiss();
            });
            final String jumpUrl = builder.jumpUrl;
            binding.tvConfirm.setOnClickListener(v -> {
                NavUtils.nav(v.getContext(), jumpUrl);
                dismiss();
            });

            // Color strings are expected without #, so FF5500 becomes #FF5500; the builder's own
            // field is overwritten with the prefixed value.
            if (!TextUtils.isEmpty(builder.startColor)) {
                builder.startColor = "#" + builder.startColor;
            }
            if (!TextUtils.isEmpty(builder.endColor)) {
                builder.endColor = "#" + builder.endColor;
            } else {
                // A missing end color reuses the already prefixed start color, so a single color
                // gives a flat button.
                builder.endColor = builder.startColor;
            }
            final int[] colorArray = new int[]{
                    ColorUtil.safeParseColor(builder.startColor, "#222222"),
                    ColorUtil.safeParseColor(builder.endColor, "#999999")
            };
            // Draws a left-to-right gradient from the start color to the end color. The corner
            // radius of 8 is in raw pixels, unlike the 12dp converted radius of the dialog
            // background.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
            gradientDrawable.setCornerRadius(8);
            binding.tvConfirm.setBackground(gradientDrawable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the builder when the dialog stops; the confirm listener keeps its own copy
        // of jumpUrl taken in onCreate.
        this.builder = null;
    }

    @Override
    public void show() {
        // Throwables from showing are printed and swallowed, so a failed show gives the caller no
        // error.
        try {
            super.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void setUpWindow() {
        Window window = this.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 89% of the window width; for example, 1080 px gives (int) 961.2 = 961 px.
            attributes.width = (int) (WindowUtils.getWindowSize().x * 0.89f);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    public static Drawable confirmDialogBg(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DimensionUtil.dip2px(12f));
        return drawable;
    }

    /**
     * Holds optional strings with chaining setters. onCreate reads each field once and rewrites
     * startColor and endColor in place.
     */
    public static class Builder {
        public CharSequence title;
        public CharSequence subtitle;
        public CharSequence confirmText;
        public String startColor;
        public String endColor;
        public String imageUrl;
        public String bgColor;
        public String jumpUrl;


        public Builder setBgColor(String color) {
            this.bgColor = color;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setStartColor(String startColor) {
            this.startColor = startColor;
            return this;
        }

        public Builder setEndColor(String endColor) {
            this.endColor = endColor;
            return this;
        }


        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public HSImageConfirmDialog build(Context context) {
            return new HSImageConfirmDialog(context, this);
        }
    }
}
