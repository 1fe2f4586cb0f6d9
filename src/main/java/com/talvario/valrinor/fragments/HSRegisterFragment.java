/*
 * Runs the email sign-up screen. initViews looks up each input by id and wires its listeners. The
 * text watchers reset error borders and keep the register button enabled only while email and
 * password are non-empty, and the register click validates both fields before it builds an
 * HSRegisterVO for the presenter. The presenter reports back through showLoading and hideLoading,
 * through onTokenReceived, which opens the activation dialog, and through onRegisterFailed, which
 * shows a toast. A referral code from ClipboardUtils is filled into its field in a task posted to
 * the window's decor view, unless the user has already typed one.
 */
package com.talvario.valrinor.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.businessimpl.common.utils.ClipboardUtils;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.base.IBaseUI;
import com.talvario.base.components.BaseMVPFragment;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.LoadingView;
import com.talvario.valrinor.R;
import com.talvario.valrinor.beans.HSRegisterVO;
import com.talvario.valrinor.dialogs.ActiveDialog;
import com.talvario.valrinor.presenters.HSRegisterPresenter;
import com.taobao.android.nav.Nav;

import java.util.regex.Pattern;

public class HSRegisterFragment extends BaseMVPFragment<HSRegisterPresenter, HSRegisterFragment> implements IBaseUI {
    /**
     * All views start null and are set in initViews from the inflated layout; listeners read these
     * fields when they fire, not when they are registered.
     */
    public EditText mEtEmail = null;
    public EditText mEtPwd = null;
    public EditText mEtFirstName = null;
    public EditText mEtLastName = null;
    public EditText editTextMgmCode = null;
    public ImageView mIvEmailClear = null;
    public TextView mTvErrorEmail = null;
    public TextView mTvErrorPwd = null;

    public View mAreaRegister = null;
    public Button mBtnRegister = null;

    /**
     * True while the password is shown as plain text. It starts false to match the masked field
     * and flips after each toggle click.
     */
    public boolean mPwdVisible = false;

    /**
     * Switched between LOADING and SHOW_CONTENT by showLoading and hideLoading.
     */
    public LoadingView mLoadingView = null;

    public static HSRegisterFragment newInstance() {
        return new HSRegisterFragment();
    }

    @Override
    public HSRegisterPresenter createPresenter() {
        return new HSRegisterPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_register, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Order matters here: editTextMgmCode must be set before getMgmCode posts its read. The error
     * labels, clear button and loading view are found last, which works because the listeners look
     * them up at event time and null-check them.
     */
    public final void initViews(View rootView) {
        if (null == rootView)
            return;

        View backBtn = rootView.findViewById(R.id.portal_btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }
            });
        }

        View signInView = rootView.findViewById(R.id.sign_in);
        if (signInView != null) {
            signInView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the account login screen through Nav; this activity is not finished
                    // here.
                    Nav.from(HSRegisterFragment.this.getContext()).toUri("valrinor://m.valrinor.com/account_login");
                }
            });
        }

        mAreaRegister = rootView.findViewById(R.id.register_area);
        if (mAreaRegister != null) {
            mAreaRegister.setVisibility(View.VISIBLE);
        }

        mEtEmail = (EditText) rootView.findViewById(R.id.editTextUserNameSignIn);
        editTextMgmCode = (EditText) rootView.findViewById(R.id.editTextMgmCode);
        // Called once editTextMgmCode is found, because the posted runnable reads that field.
        getMgmCode();
        mEtEmail.setFocusable(true);
        mEtEmail.setFocusableInTouchMode(true);
        mEtEmail.requestFocus();
        if (null != mEtEmail) {
            mEtEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear button appears only while the email has text, and the field drops
                    // any error border at the first edit after a failed submit.
                    if (mIvEmailClear != null) {
                        mIvEmailClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                    mEtEmail.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                    updateRegisterBtnState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        mEtPwd = (EditText) rootView.findViewById(R.id.editTextPasswordSignIn);
        if (null != mEtPwd) {
            mEtPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    return;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Editing the password clears its error border the same way the email watcher
                    // does.
                    mEtPwd.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                    updateRegisterBtnState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    return;
                }
            });
        }

        mEtFirstName = (EditText) rootView.findViewById(R.id.editTextFirstName);
        if (null != mEtFirstName) {
            mEtFirstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    return;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Name edits re-run the button check, although its outcome depends only on
                    // email and password.
                    updateRegisterBtnState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    return;
                }
            });
        }

        mEtLastName = (EditText) rootView.findViewById(R.id.editTextLastName);
        if (null != mEtLastName) {
            mEtLastName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    return;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateRegisterBtnState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    return;
                }
            });
        }

        if (null != editTextMgmCode) {
            editTextMgmCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    return;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    return;
                }
            });
        }

        mBtnRegister = (Button) rootView.findViewById(R.id.btnRegister);
        if (mBtnRegister != null) {
            mBtnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged before validation, so every tap counts, valid or not.
                    AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_up", "click_sign_up", null);
                    // 验证邮箱
                    Pattern emailer = android.util.Patterns.EMAIL_ADDRESS;
                    // Needs at least one ASCII letter, at least one digit and a total length of 8
                    // to 20: "abc12345" passes, "abcdefgh" fails for lack of a digit, and "a1"
                    // fails on length.
                    Pattern pwd = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$");

                    // Both values are trimmed before matching, and the trimmed strings are what
                    // gets sent, so " abc12345 " registers as "abc12345".
                    String emailValid = mEtEmail.getText().toString().trim();
                    String pwdValid = mEtPwd.getText().toString().trim();

                    // Only when both match are the error markers reset and the request built; the
                    // password label returns to its normal color rather than being hidden.
                    if (pwd.matcher(pwdValid).matches() && emailer.matcher(emailValid).matches()) {

                        if (mTvErrorEmail != null) {
                            mTvErrorEmail.setVisibility(View.GONE);
                        }

                        if (mTvErrorPwd != null) {
                            mTvErrorPwd.setTextColor(Color.parseColor("#999999"));
                        }

                        if (mEtPwd != null) {
                            mEtPwd.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                        }

                        if (mEtEmail != null) {
                            mEtEmail.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                        }

                        HSRegisterVO regVO = new HSRegisterVO();
                        regVO.email = emailValid;
                        regVO.password = pwdValid;
                        // First and last name are sent untrimmed and are not validated, so they
                        // may be empty.
                        regVO.firstName = mEtFirstName.getText().toString();
                        regVO.lastName = mEtLastName.getText().toString();
                        // registerCode is set, trimmed, only for a non-blank code; otherwise it
                        // keeps its HSRegisterVO default.
                        if (!TextUtils.isEmpty(editTextMgmCode.getText().toString().trim())) {
                            regVO.registerCode = editTextMgmCode.getText().toString().trim();
                        }

                        getPresenter().doRegister(regVO);
                    } else {
                        if (!emailer.matcher(emailValid).matches()) {
                            if (mTvErrorEmail != null) {
                                mTvErrorEmail.setVisibility(View.VISIBLE);
                            }

                            if (mEtEmail != null) {
                                mEtEmail.setBackgroundResource(R.drawable.hs_text_input_bg_border_error);
                            }
                        } else {
                            if (mTvErrorEmail != null) {
                                mTvErrorEmail.setVisibility(View.GONE);
                            }

                            if (mEtEmail != null) {
                                mEtEmail.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                            }
                        }

                        if (!pwd.matcher(pwdValid).matches()) {
                            if (mTvErrorPwd != null) {
                                mTvErrorPwd.setTextColor(Color.parseColor("#EB5D46"));
                            }

                            if (mEtPwd != null) {
                                mEtPwd.setBackgroundResource(R.drawable.hs_text_input_bg_border_error);
                            }
                        } else {
                            if (mTvErrorPwd != null) {
                                mTvErrorPwd.setTextColor(Color.parseColor("#999999"));
                            }

                            if (mEtPwd != null) {
                                mEtPwd.setBackgroundResource(R.drawable.hs_text_input_bg_border);
                            }
                        }
                    }
                }
            });
        }

        mIvEmailClear = (ImageView) rootView.findViewById(R.id.hs_login_btn_clear);
        // Emptying the email fires its watcher, which hides this button and disables register.
        mIvEmailClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mEtEmail) {
                    mEtEmail.setText("");
                }
            }
        });

        ImageView pwdVisBtn = (ImageView) rootView.findViewById(R.id.hs_login_pwd_btn_visibility);
        pwdVisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cursor end is saved and restored so that switching transformation methods
                // keeps the caret where it was.
                int sel = mEtPwd.getSelectionEnd();

                // mPwdVisible still holds the state from before this click. If the password was
                // visible it goes back to masking; if it was hidden it switches to plain text and
                // the show action is tracked.
                if (mPwdVisible) {
                    pwdVisBtn.setImageResource(R.drawable.ic_visibility_off);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_up", "show_password", null);
                    pwdVisBtn.setImageResource(R.drawable.ic_visibility);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                mEtPwd.setSelection(sel);

                mPwdVisible = !mPwdVisible;
            }
        });

        TextView protocol = (TextView) rootView.findViewById(R.id.register_protocal);
        if (protocol != null) {
            // getText keeps the styled links from the string resource, and LinkMovementMethod lets
            // them respond to taps; the click listener only logs an analytics event.
            protocol.setText(getText(R.string.account_signup_protocal));
            protocol.setMovementMethod(LinkMovementMethod.getInstance());
            protocol.setOnClickListener(v -> AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_up", "privacy", null));
        }

        mTvErrorEmail = (TextView) rootView.findViewById(R.id.error_email);
        mTvErrorPwd = (TextView) rootView.findViewById(R.id.error_hint_pwd);

        mLoadingView = (LoadingView) rootView.findViewById(R.id.loadingview);
    }

    public void onTokenReceived(String token) {
        // The loading state is cleared before the activation dialog opens with the token from the
        // presenter.
        hideLoading();
        startActivate(token);
    }

    /**
     * Both outcomes close the host activity when it is attached and not already finishing, so the
     * screen ends whether activation succeeds or is cancelled.
     */
    public final void startActivate(String token) {
        ActiveDialog.startByToken(getActivity(), token, new ActiveDialog.ActiveListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The check uses untrimmed text, so whitespace-only input enables the button and is then
     * rejected by the click validation.
     */
    public final void updateRegisterBtnState() {
        if (TextUtils.isEmpty(mEtEmail.getText()) || TextUtils.isEmpty(mEtPwd.getText())) {
            mBtnRegister.setEnabled(false);
        } else {
            mBtnRegister.setEnabled(true);
        }
    }

    public void onRegisterFailed(String error) {
        hideLoading();
        // A null or empty message falls back to the default sign-up failure string.
        if (TextUtils.isEmpty(error)) {
            error = getResources().getString(R.string.account_signup_failed);
        }
        CommonWidgetManager.defaultToastKit().showLong(error);
    }

    @Override
    public HSRegisterFragment getUi() {
        return this;
    }

    /**
     * Switches the loading view to its loading state. Like hideLoading, it does nothing when the
     * layout has no loading view.
     */
    public void showLoading() {
        if (null != mLoadingView) {
            mLoadingView.setLoadType(LoadingView.LOADING);
        }
    }

    public void hideLoading() {
        if (null != mLoadingView) {
            mLoadingView.setLoadType(LoadingView.SHOW_CONTENT);
        }
    }

    public final void getMgmCode() {
        // Needs an attached activity. The read runs later on the UI thread through the decor view,
        // and the code is filled in only if the helper returns one and the field is still empty,
        // so a code the user typed is kept.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String code = ClipboardUtils.getMgmCode();
                if (!TextUtils.isEmpty(code) && TextUtils.isEmpty(editTextMgmCode.getText().toString())) {
                    editTextMgmCode.setText(code);
                }
            }
        });
    }
}
