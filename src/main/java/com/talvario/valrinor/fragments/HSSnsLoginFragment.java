/*
 * Shows the social sign-in buttons and hands each choice to HSSnsLoginPresenter. The Facebook,
 * Google and Twitter clicks go through doLogin, which other fragments can also call directly,
 * while the email option starts HSAccountLoginActivity. The Google button is shown only when
 * HSLoginUtil reports Play services available, and activity results reaching this fragment are
 * passed to the presenter.
 */
package com.talvario.valrinor.fragments;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.base.components.BaseMVPFragment;
import com.talvario.valrinor.activities.HSAccountLoginActivity;
import com.talvario.valrinor.databinding.HsFragmentSnsLoginBinding;
import com.talvario.valrinor.presenters.HSSnsLoginPresenter;
import com.talvario.valrinor.ui.IHSSnsLoginUI;
import com.talvario.valrinor.utils.HSLoginUtil;

public class HSSnsLoginFragment extends BaseMVPFragment<HSSnsLoginPresenter, IHSSnsLoginUI> implements IHSSnsLoginUI {
    public HsFragmentSnsLoginBinding binding;

    @Override
    public HSSnsLoginPresenter createPresenter() {
        return new HSSnsLoginPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HsFragmentSnsLoginBinding.inflate(inflater, container, false);
        // initView is called right after binding is set because it reads the binding's buttons.
        initView();

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    public final void initView() {
        setShadow(binding.loginBtnFacebook);
        binding.loginBtnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin("facebook");
            }
        });
        binding.loginWithEmail.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), HSAccountLoginActivity.class));
        });

        setShadow(binding.loginBtnGoogle);
        // Hiding the Google button does not remove its listener; the button simply cannot be
        // tapped while gone.
        if (HSLoginUtil.isGooglePlayServicesAvailable(getContext())) {
            binding.loginBtnGoogle.setVisibility(View.VISIBLE);
        } else {
            binding.loginBtnGoogle.setVisibility(View.GONE);
        }

        binding.loginBtnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin("google");
            }
        });

        setShadow(binding.loginBtnTwitter);
        binding.loginBtnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin("twitter");
            }
        });
    }

    /**
     * Rounds the outline with a radius of half the width, so a button 120 px wide gets a 60 px
     * radius. It also sets the outline alpha to 0.3, which lightens the shadow the outline casts.
     */
    public final void setShadow(View viewById) {
        viewById.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 2);
                outline.setAlpha(0.3f);
            }
        });
    }

    public void doLogin(String type) {
        // Type strings must match exactly, in lower case. Any other value does nothing, and a null
        // type throws NullPointerException from the string switch.
        switch (type) {
            case "facebook":
                getPresenter().facebookLogin();
                break;
            case "google":
                getPresenter().googleLogin();
                break;
            case "twitter":
                getPresenter().twitterLogin();
                break;
        }
    }

    @Override
    public IHSSnsLoginUI getUi() {
        return this;
    }
}
