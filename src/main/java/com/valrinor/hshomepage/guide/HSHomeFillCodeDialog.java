/*
 * Shows a dialog where the user types or confirms an invitation code and applies it to their own
 * account. On creation it rounds the panel and wires the close, cancel and submit controls. It
 * prefills the input from the constructor's code, starts a request for the rule text and records
 * an exposure event. Submitting sends the code with the current user's uid. On the matching error
 * code, or when the debug flag is set, the dialog dismisses and calls mgmGuide on
 * HSHomePageGuider.getInstance(); otherwise the server's message is shown as a toast.
 */
package com.valrinor.hshomepage.guide;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.HSToast;
import com.valrinor.hshomepage.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.model.ApplyMgmCodeResponse;
import com.valrinor.hsprofile.model.ResAppMgmResponse;
import com.valrinor.hsprofile.request.ApplyMgmCodeRequest;
import com.valrinor.hsprofile.request.ResAppMgmRequest;
import com.talvario.base.BaseDialog;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;
import com.talvario.widget.TalvarioRoundRectFeature;
import com.taobao.uikit.feature.view.TLinearLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HSHomeFillCodeDialog extends BaseDialog {
    /**
     * Optional code to prefill; it may be null or empty, in which case the input starts as the
     * layout defines it.
     */
    public final String code;

    public HSHomeFillCodeDialog(@NonNull Context context, String code) {
        super(context);
        // Together with the next line, back press and outside touches do not close the dialog, so
        // it closes through its own close, cancel or submit-success paths.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.code = code;
    }

    @Override
    public void setUpWindow(@NonNull Window window) {
        // Decor padding is cleared so the content fills the width computed below instead of being
        // inset by the window's default padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 89% of the window width, truncated: a 1080 px window gives (int) 961.2 =
        // 961 px.
        final int width = (int) (0.89f * WindowUtils.getWindowSize().x);
        attributes.width = width;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624072);
        // The root layout is null-checked before its corners are rounded with rootFeature().
        TLinearLayout container = findViewById(2131428674);
        if (container != null) {
            container.addFeature(rootFeature());
        }
        ImageView ivClose = findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> {
                // Close logs a click event before dismissing, while cancel below dismisses without
                // any analytics.
                analytics("invitation_code_pop_close");
                dismiss();
            });
        }
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> dismiss());
        }
        EditText etCode = findViewById(R.id.et_code);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        if (etCode != null && tvSubmit != null) {
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Submit is enabled only once the code has at least 8 characters
                    tvSubmit.setBackgroundResource(
                            s.toString().length() >= 8 ? 2131230911
                                    : 2131230909);
                    tvSubmit.setEnabled(s.toString().length() >= 8);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The current text is read at click time; submit() still returns early if it is empty.
            tvSubmit.setOnClickListener(v -> {
                analytics("invitation_code_submit");
                submit(etCode.getText().toString());
            });
            // The prefill runs after the watcher is attached, so setText fires onTextChanged and a
            // prefilled code of 8 or more characters enables submit at once.
            if (!TextUtils.isEmpty(code)) {
                etCode.setText(code);
            }
        }
        // Rule text loads asynchronously after the views are wired; the exposure event below is
        // sent without waiting for it.
        initRequest();
        Map<String, String> data = new HashMap<>(2);
        data.put("source_page", "profile");
        data.put("user_id", UserProfileManager.getInstance().getMyUid());
        AnalyticsUtils.getInstance().trackExposureEvent("design_main", "invitation_code_pop_enter", data);
    }

    /**
     * Requests the "appMgm" resource for the current uid, parses it into ResAppMgmResponse and
     * handles the result on the main thread, where the view can be touched. It fills tvRule from
     * the first entry's code-popup text, and it does nothing if tvRule is missing.
     */
    public final void initRequest() {
        TextView tvRule = findViewById(R.id.tv_rule);
        if (tvRule != null) {
            String uid = UserProfileManager.getInstance().getMyUid();
            ResAppMgmRequest resAppMgmRequest = new ResAppMgmRequest(uid, "appMgm");
            TalvarioMtopRxfit.singleRequest(resAppMgmRequest)
                    .compose(new CommonMtopDataParseTransformer<ResAppMgmResponse>(ResAppMgmResponse.class))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ResAppMgmResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(ResAppMgmResponse resAppMgmResponse) {
                    // A null response, a null or empty list, or a first entry without resource
                    // content leaves the rule text unchanged.
                    if (resAppMgmResponse != null && resAppMgmResponse.getData() != null && resAppMgmResponse.getData().size() > 0 && resAppMgmResponse
                            .getData().get(0).getResourceContent() != null) {
                        tvRule.setText(resAppMgmResponse.getData().get(0).getResourceContent().getMgmCodePopupMdsKeyValue());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Applies an invitation code for the current uid and sends no request when the code is empty.
     * It can be called directly, so the 8-character check in the text watcher does not cover it.
     */
    public final void submit(String invitationCode) {
        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }
        String uid = UserProfileManager.getInstance().getMyUid();
        ApplyMgmCodeRequest applyMgmCodeRequest = new ApplyMgmCodeRequest(uid, invitationCode);
        TalvarioMtopRxfit.singleRequest(applyMgmCodeRequest)
                .compose(new CommonMtopDataParseTransformer<ApplyMgmCodeResponse>(ApplyMgmCodeResponse.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApplyMgmCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApplyMgmCodeResponse applyMgmCodeResponse) {
                if (applyMgmCodeResponse != null && applyMgmCodeResponse.getData() != null) {
                    // The success path is taken when the error code equals this fixed string, or
                    // whenever DEBUG_MODE_MGM is true regardless of the server's answer. It
                    // dismisses before starting the guide step.
                    if ("1001000010".equals(applyMgmCodeResponse.getData().getErrorCode()) || HSHomePageGuider.DEBUG_MODE_MGM) {
                        dismiss();
                        HSHomePageGuider.getInstance().mgmGuide();
                    } else if (applyMgmCodeResponse.getStatus() != null) {
                        HSToast.showShort(applyMgmCodeResponse.getData().getErrorMsgMdsKeyValue(), Gravity.BOTTOM);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends a click event under "design_main" with the same two fields the exposure event uses,
     * source_page "profile" and the current uid.
     */
    public final void analytics(String eventName) {
        Map<String, String> data = new HashMap<>(2);
        data.put("source_page", "profile");
        data.put("user_id", UserProfileManager.getInstance().getMyUid());
        AnalyticsUtils.getInstance().trackClickEvent("design_main", eventName, data);
    }


    /**
     * Each call returns a new feature with 12 dp corner radii on both axes, converted to pixels
     * for the current density.
     */
    public static TalvarioRoundRectFeature rootFeature() {
        TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
        roundRectFeature.setRadiusX(DimensionUtil.dip2px(12));
        roundRectFeature.setRadiusY(DimensionUtil.dip2px(12));
        return roundRectFeature;
    }
}
