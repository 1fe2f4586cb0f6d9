/*
 * Shows the login entry screen: it embeds an HSSnsLoginFragment in snsContainer, registers itself
 * with HSLogin for login state changes and starts its presenter, which calls back through the
 * HSLoginPortalUI methods to fill the banner or to swap in a history login view. A successful
 * login finishes the host activity. Destroying the fragment unregisters the listener and, if no
 * login succeeded, reports a cancel to HSLogin. Activity results that reach this fragment are
 * passed on to the SNS child fragment.
 */
package com.talvario.valrinor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talvario.base.components.BaseMVPFragment;
import com.talvario.valrinor.HSLogin;
import com.talvario.valrinor.R;
import com.talvario.valrinor.beans.HSResAppLoginBannerItem;
import com.talvario.valrinor.databinding.LayoutLoginPortalBinding;
import com.talvario.valrinor.presenters.HSLoginPortalPresenter;
import com.talvario.valrinor.ui.HSLoginPortalUI;
import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageStrategyUtil;
import com.talvario.utils.ImageUtils;
import com.taobao.phenix.compat.effects.BlurBitmapProcessor;
import com.taobao.uikit.extend.feature.features.PhenixOptions;

import java.util.Objects;

public class HSLoginPortalFragment extends BaseMVPFragment<HSLoginPortalPresenter, HSLoginPortalUI>
        implements HSLoginPortalUI, ILoginStateChangeListener {
    public LayoutLoginPortalBinding binding;
    /**
     * Set only in onLoginSucceed, and read in onDestroy to decide whether HSLogin is told the
     * login was cancelled.
     */
    public boolean loginSucceed;
    /**
     * Created with the fragment rather than in onViewCreated, so loginBySNS and onActivityResult
     * have an instance even before the view exists; the same instance is placed in snsContainer.
     */
    public HSSnsLoginFragment hsSnsLoginFragment = new HSSnsLoginFragment();

    public static HSLoginPortalFragment newInstance() {
        return new HSLoginPortalFragment();
    }

    @Override
    public HSLoginPortalPresenter createPresenter() {
        return new HSLoginPortalPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is registered in onViewCreated. Removing it here stops callbacks once the
        // fragment is gone, and a false loginSucceed means the screen closed without a login.
        HSLogin.getInstance().unregisterLoginListener(this);
        if (!loginSucceed) {
            HSLogin.getInstance().onLoginCancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutLoginPortalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction().replace(R.id.snsContainer, hsSnsLoginFragment).commit();
        HSLogin.getInstance().registerLoginListener(this);
        getPresenter().init();
        // Tapping tvTest asks the presenter to request the background image again.
        binding.tvTest.setOnClickListener(v -> getPresenter().resBgImageRequest());
    }

    @Override
    public void showHistoryLoginView(String avatar, String name, String type) {
        // The SNS buttons are hidden, and any earlier history fragment in loginContainer is
        // replaced by a new one built from these values.
        hideSns();
        getChildFragmentManager().beginTransaction().replace(R.id.loginContainer, HSHistoryLoginFragment.newInstance(avatar, name, type)).commit();
    }

    public void hideHistoryLogin() {
        binding.loginContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSns() {
        binding.snsContainer.setVisibility(View.VISIBLE);
    }

    public void hideSns() {
        binding.snsContainer.setVisibility(View.GONE);
    }

    public void loginBySNS(String type) {
        hsSnsLoginFragment.doLogin(type);
    }

    @Override
    public void setBannerData(HSResAppLoginBannerItem item) {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached. The view updates are
        // posted to the UI thread, so this can be called from any thread.
        Objects.requireNonNull(activity);
        activity.runOnUiThread(() -> {
            // A null item leaves the views as they were, and an empty phone image hides the whole
            // user block instead.
            if (item != null) {
                ImageUtils.setImageRoundFeature(binding.ivAvatar, DimensionUtil.dip2px(26.0f));
                ImageUtils.setImageRoundFeature(binding.ivUserShadow, DimensionUtil.dip2px(16.0f));
                if(TextUtils.isEmpty(item.getImagePhone())) {
                    binding.llUser.setVisibility(View.GONE);
                } else {
                    binding.llUser.setVisibility(View.VISIBLE);
                    binding.ivBg.setImageUrl(item.getImagePhone());
                    binding.ivAvatar.setImageUrl(item.getAvatar());
                    binding.tvName.setText(item.getName());
                    // The shadow reuses the phone image, requested through ImageStrategyUtil at
                    // 200 by 100 and blurred by BlurBitmapProcessor.
                    binding.ivUserShadow.setImageUrl(ImageStrategyUtil.getFinalUrl(item.getImagePhone(), 200, 100));
                    binding.ivUserShadow.setPhenixOptions(new PhenixOptions().bitmapProcessors(new BlurBitmapProcessor(getContext(), 25, 4)));
                }
            }
        });
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onLoginSucceed() {
        loginSucceed = true;
        // Finishing is skipped when the fragment is detached or the activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the SNS child and its presenter receive results delivered to this fragment.
        if (hsSnsLoginFragment != null) {
            hsSnsLoginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public HSLoginPortalUI getUi() {
        return this;
    }
}
