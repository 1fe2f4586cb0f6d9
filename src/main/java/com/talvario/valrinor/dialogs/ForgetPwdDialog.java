/*
 * Shows a full-screen popup with an email field. It passes the typed address to the caller's
 * listener when the user confirms. The confirm button is enabled while the field has text and
 * disabled when it is empty. The dialog does no request and no validation itself.
 */
package com.talvario.valrinor.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.impl.FullScreenPopupView;
import com.talvario.valrinor.beans.HSForgetPasswordVO;
import com.talvario.valrinor.databinding.LayoutForgetPwdBinding;

public class ForgetPwdDialog extends FullScreenPopupView {

    /**
     * May be null, in which case tapping confirm does nothing.
     */
    public CustomDialogClickListener mConfirmListener = null;

    public interface CustomDialogClickListener {
        void onClick(HSForgetPasswordVO data);
    }

    public LayoutForgetPwdBinding binding;

    /**
     * Builds the popup with autoFocusEditText on, so the email field can receive focus when the
     * dialog shows.
     */
    public static BasePopupView show(Context context, CustomDialogClickListener confirmClickListener) {
        return new XPopup.Builder(context).autoFocusEditText(true)
                .asCustom(new ForgetPwdDialog(context, confirmClickListener))
                .show();
    }

    public ForgetPwdDialog(@NonNull Context context, CustomDialogClickListener confirmClickListener) {
        super(context);
        mConfirmListener = confirmClickListener;
    }

    @Override
    public void addInnerContent() {
        // The root is inflated without attaching and then added by hand, so that it can become
        // contentView.
        binding = LayoutForgetPwdBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer, false);
        contentView = binding.getRoot();
        fullPopupContainer.addView(contentView);
    }

    @Override
    public void init() {
        super.init();

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog. The listener is not called.
                dismiss();
            }
        });

        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here. It stays open unless the listener closes it.
                if (mConfirmListener != null) {
                    final HSForgetPasswordVO forgetPasswordVO = new HSForgetPasswordVO();
                    // The text is passed as typed. Nothing here trims it or checks its format.
                    forgetPasswordVO.email = binding.editTextEmail.getText().toString();
                    mConfirmListener.onClick(forgetPasswordVO);
                }
            }
        });

        binding.editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables confirm, even a single space. Clearing the field
                // disables it.
                binding.btnPositive.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
