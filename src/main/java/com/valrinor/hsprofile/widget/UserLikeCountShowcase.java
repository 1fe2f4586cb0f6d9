/*
 * Bottom dialog that shows a user's like count with a message that differs for the current user
 * and for others. newInstance fills userId, fullName and count, and onCreate reads them to fill
 * the layout, so they must be set before the dialog is first shown. The window's width, height and
 * bottom placement are set in the constructor.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.databinding.LayoutLikeCountShowcaseBinding;
import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.WindowUtils;

public class UserLikeCountShowcase extends AppCompatDialog {

    public static UserLikeCountShowcase newInstance(Context context, String userId, String fullName, int count) {
        UserLikeCountShowcase showcase = new UserLikeCountShowcase(context);
        showcase.userId = userId;
        showcase.fullName = fullName;
        showcase.count = count;
        return showcase;
    }

    public UserLikeCountShowcase(@NonNull Context context) {
        super(context, R.style.HSBottomShowDialogTheme);
        setUpWindow();
    }

    public LayoutLikeCountShowcaseBinding binding;
    public String userId;
    public String fullName;
    public int count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutLikeCountShowcaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivLikeShowcaseClose.setOnClickListener(v -> {
            dismiss();
        });
        final TextPaint textPaint = binding.tvLikeShowcaseCount.getPaint();
        textPaint.setFakeBoldText(true);
        binding.tvLikeShowcaseCount.setText(String.valueOf(count));
        // For another user the message is formatted with fullName; for the current user a fixed
        // message is used and fullName is ignored.
        if (UserProfileManager.getInstance().isMySelf(userId)) {
            binding.tvLikeShowcaseDesc.setText(R.string.profile_main_like_showcase_message);
        } else {
            binding.tvLikeShowcaseDesc.setText(AppGlobals.getApplication().getString(R.string.profile_other_like_showcase_message, fullName));
        }
        binding.tvLikeShowcaseDesc.getPaint().setFakeBoldText(true);
    }

    public final void setUpWindow() {
        final Window window = getWindow();
        if (null != window) {
            // Zero decor padding lets the MATCH_PARENT width reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 54 percent of the window height truncated to int, for example 2000 px
            // gives 1080.
            layoutParams.height = (int) (WindowUtils.getWindowSize().y * 0.54f);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }
}
