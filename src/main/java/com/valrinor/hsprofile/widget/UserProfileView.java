/*
 * Fills a profile header view from three sources: a user profile model (avatar, counts, name,
 * badges, description and, in main state, a VIP area), banner content, and a medal list fetched
 * over the network. The layout is inflated once in the constructor. Each update call then sets
 * visibility, text, images and click listeners on the shared binding. Every profile update starts
 * an asynchronous medal request, and its callback picks one of three medal panels by the returned
 * total. Clicking any medal panel logs an analytics event using the stored model field and then
 * navigates to the medal list.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.vip.HSVip;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.valrinor.hsdesignapi.IHSDesignApi;
import com.valrinor.hsdesignapi.model.MedalListLimitResponse;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.databinding.LayoutUserProfileBinding;
import com.valrinor.hsprofile.model.ResAppPersonContent;
import com.valrinor.hsprofile.request.GetMedalListLimitRequest;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.model.UserGender;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppConfig;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageStrategyUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class UserProfileView extends ConstraintLayout {
    /**
     * Created in initView, which every constructor reaches through the three-argument one, so it
     * is non-null once construction returns.
     */
    public LayoutUserProfileBinding binding;
    /**
     * Null until the first non-null model arrives; after that it holds the avatar URL sized for
     * 50dp.
     */
    public String avatarFinalUrl;
    /**
     * The last non-null model passed to updateUserProfileModel; goMedelListTrackClick reads it.
     */
    public UserProfileModel model;

    public UserProfileView(@NonNull Context context) {
        this(context, null);
    }

    public UserProfileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflates the layout with this view as its parent, so the child views live inside this
        // ConstraintLayout.
        binding = LayoutUserProfileBinding.inflate(LayoutInflater.from(getContext()), this);

        // A 25dp radius is half of the 50dp size requested for the avatar image, so the avatar is
        // drawn as a circle.
        ImageUtils.setImageRoundFeature(binding.ivUserProfileAvatar, DimensionUtil.dip2px(25));
        ImageUtils.setImageRoundFeature(binding.ivUserProfileVipRenewalBg, DimensionUtil.dip2px(7));
        // only the bottom corners of the monthly label are rounded
        final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(DimensionUtil.dip2px(7)).setBottomRightCornerSize(DimensionUtil.dip2px(7)).build());
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(0xFFFFCD05));
        binding.tvUserProfileVipRenewalMonthly.setBackgroundDrawable(materialShapeDrawable);
        // Rounds two of the four corners by 6dp and leaves the other two square.
        ImageUtils.setImageRoundFeature(binding.ivBanner, 0, DimensionUtil.dip2px(6), 0, DimensionUtil.dip2px(6));
    }

    /**
     * A null model leaves every view as it was. Each non-null call replaces the click listeners
     * set by the previous call, so the listeners capture the newest model.
     */
    public void updateUserProfileModel(@Nullable UserProfileModel model, boolean isMainState) {
        if (model != null) {
            this.model = model;
            avatarFinalUrl = ImageStrategyUtil.getFinalUrl(model.getAvatarUrl(), DimensionUtil.dip2px(50), DimensionUtil.dip2px(50));
            binding.ivUserProfileAvatar.setImageUrl(avatarFinalUrl);
            // Returning false leaves the long click unconsumed, so other long-click handling can
            // still run.
            if (AppConfig.debugToolEnable()) {
                binding.ivUserProfileAvatar.setOnLongClickListener(v -> {
                    ApiCenter.get(IHSDesignApi.class).showAdminUserTool(model.getUid());
                    return false;
                });
            }
            binding.tvUserProfileFollowingCount.setText(HSFormatUtils.formatAmount(model.getFollowingCount()));
            binding.tvUserProfileFollowingCount.getPaint().setFakeBoldText(true);
            binding.tvUserProfileFollowerCount.setText(HSFormatUtils.formatAmount(model.getFollowerCount()));
            binding.tvUserProfileFollowerCount.getPaint().setFakeBoldText(true);
            binding.tvUserProfileLikeCount.setText(HSFormatUtils.formatAmount(model.getLikeCount()));
            binding.tvUserProfileLikeCount.getPaint().setFakeBoldText(true);
            binding.tvUserProfileName.setText(model.getFullName());
            binding.tvUserProfileName.getPaint().setFakeBoldText(true);

            // The ID is shown with a fixed "ID " prefix, for example "ID 12345".
            binding.tvUserProfileHsId.setText("ID " + model.getDisplayValrinorId());
            // update user sex icon
            if (model.getGender() == UserGender.Unspecified) {
                binding.ivUserProfileGender.setVisibility(View.GONE);
            } else {
                binding.ivUserProfileGender.setVisibility(View.VISIBLE);
                // Any gender that is neither Unspecified nor Male gets the female icon.
                binding.ivUserProfileGender.setImageResource(model.getGender() == UserGender.Male ? R.drawable.ic_profile_gender_male : R.drawable.ic_profile_gender_female);
            }
            // update user herostyler icon
            binding.ivUserProfileType.setVisibility(model.getHerostyler() ? View.VISIBLE : View.GONE);
            // Pro icon show
            binding.ivUserProfilePro.setVisibility(model.getMemberType() == 2 ? View.VISIBLE : View.GONE);
            // Master icon show
            binding.ivUserProfileMaster.setVisibility(model.getMemberType() == 3 ? View.VISIBLE : View.GONE);
            // update user vip icon
            binding.ivUserProfileVip.setVisibility((model.getVip() || model.getSubscriptionVip()) ? View.VISIBLE : View.GONE);
            // update user description
            binding.tvUserProfileDescription.setData(model.getUserDescription());
            // A null or empty description hides the view.
            binding.tvUserProfileDescription.setVisibility(TextUtils.isEmpty(model.getUserDescription()) ? View.GONE : View.VISIBLE);
            // 是否是Main tab状态
            if (isMainState) {
                // vip区域show
                binding.flUserProfileVip.setVisibility(View.VISIBLE);
                // update vip expire time
                binding.tvUserProfileVipDeadline.setVisibility((model.getVip() || model.getSubscriptionVip()) ? View.VISIBLE : View.GONE);
                // This is always built, but it is used only when the fixed-monthly branch below is
                // not taken.
                String vipExpireFormat = getContext().getString(R.string.vip_expire_time).replace("{s}", formatVipExpireTime(model.getVipExpireTime()));
                String editTimeFormat;
                // For example, a subscription VIP with fixMonthDurationDay 30 gets the expiry date
                // in {s1} and "30" in {s2}; a value of 0 or a non-subscription VIP falls back to
                // the plain expiry text.
                if (model.getSubscriptionVip() && model.getFixMonthDurationDay() > 0) {
                    //Display membership including the number of fixed monthly payment days
                    editTimeFormat = getContext().getString(R.string.hs_vip_expire_including_time)
                            .replace("{s1}", formatVipExpireTime(model.getVipExpireTime()))
                            .replace("{s2}", String.valueOf(model.getFixMonthDurationDay()));
                } else {
                    editTimeFormat = vipExpireFormat;
                }
                binding.tvUserProfileVipDeadline.setText(editTimeFormat);
                // show monthly text if user is subscription VIP
                binding.tvUserProfileVipRenewalMonthly.setVisibility(model.getSubscriptionVip() ? View.VISIBLE : View.GONE);
                // The monthly tag and the renewal entry are mutually exclusive: subscription VIPs
                // see the tag, and everyone else sees the renewal entry.
                binding.llUserProfileRenewalVip.setVisibility(model.getSubscriptionVip() ? View.GONE : View.VISIBLE);

                binding.llUserProfileRenewalVip.setOnClickListener(v -> {
                    AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_renewal", null);
                    HSVip.showVipSalesPage("profile_renewal");
                });
            } else {
                // Outside main state the whole VIP frame is hidden, so deadline and renewal views
                // are not updated.
                binding.flUserProfileVip.setVisibility(View.GONE);
            }

            // Sends a new request on every update, and the panels change only when the callback
            // returns. Two quick updates can therefore finish in either order.
            getMedelInfo(model);
            // All three medal panels open the same list, for the model passed to this call.
            binding.llProfileMedelFew.setOnClickListener(v -> {
                goMedelList(model);
            });
            binding.rlProfileMedelHas.setOnClickListener(v -> {
                goMedelList(model);
            });
            binding.rlProfileMedelEmpty.setOnClickListener(v -> {
                goMedelList(model);
            });
        }
    }

    /**
     * A null model leaves the banner as it was. A non-null model shows the banner even when it has
     * no resource rule.
     */
    public void updateAppPersonContent(@Nullable ResAppPersonContent model) {
        if (model != null) {
            binding.rlBanner.setVisibility(VISIBLE);
            if (model.getResourceRule() != null) {
                // The font colour is stored without a leading '#', so one is prepended before it
                // is parsed.
                String color = "#" + model.getResourceRule().getFontColor();
                binding.tvBanner.setTextColor(ColorUtil.safeParseColor(color, "#FFFFFF"));
                // When a resource rule is present, the resource content must be non-null as well;
                // otherwise requireNonNull throws here.
                binding.tvBanner.setText(Objects.requireNonNull(model.getResourceContent()).getContentMdsKeyValue());
                binding.ivBanner.setImageUrl(model.getResourceRule().getBgImage());
                binding.ivBanner.setOnClickListener(v -> {
                    // The content is checked again at click time because requireNonNull above does
                    // not guard this lambda.
                    if(model.getResourceContent() != null) {
                        NavUtils.nav(getContext(), model.getResourceContent().getLinkUrlV2());
                    }
                });
            }
            if (model.getResourceContent() != null) {
                binding.ivBannerArrow.setImageTintList(
                        ColorStateList.valueOf(ColorUtil.safeParseColor("#" + model.getResourceContent().getButtonColor(), "#FFFFFF")));
            }
        }
    }

    public LayoutUserProfileBinding getBinding() {
        return binding;
    }

    public String getAvatarFinalUrl() {
        return avatarFinalUrl;
    }

    /**
     * Takes epoch milliseconds and formats them in the default time zone and locale as
     * year/month/day. For example, 0 gives 1970/01/01 where that zone is UTC. A new formatter is
     * built on each call, so no formatter state is shared between calls.
     */
    public static String formatVipExpireTime(long vipExpireTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return formatter.format(new Date(vipExpireTime));
    }

    public final void getMedelInfo(UserProfileModel model){
        // The 3 matches the three few-medal icon slots that setMedelInfo can fill.
        GetMedalListLimitRequest request = new GetMedalListLimitRequest(model.getUid(), 3);
        TalvarioMtopfit.request(request, new IRequestCallback<MedalListLimitResponse>() {
            @Override
            public void onSuccess(MedalListLimitResponse medalListLimitResponse) {
                setMedelInfo(medalListLimitResponse);
            }

            // Errors are ignored, so the medal panels keep whatever state they had before.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The total chooses the panel and the list supplies the icons. A null response, list or total
     * skips all changes.
     */
    private void setMedelInfo(MedalListLimitResponse response) {
        if (response != null && response.getMedalList() != null && response.getTotal() != null) {
            int total = response.getTotal();
            // Everything is hidden first, so a panel or icon from an earlier response cannot stay
            // visible next to the new one.
            binding.rlProfileMedelEmpty.setVisibility(View.GONE);
            binding.llProfileMedelFew.setVisibility(View.GONE);
            binding.rlProfileMedelHas.setVisibility(View.GONE);
            binding.ivProfileMedelFewOne.setVisibility(View.GONE);
            binding.ivProfileMedelFewTwo.setVisibility(View.GONE);
            binding.ivProfileMedelFewThree.setVisibility(View.GONE);

            if (total == 0) {
                binding.rlProfileMedelEmpty.setVisibility(View.VISIBLE);
            } else if (total < 4) {
                binding.llProfileMedelFew.setVisibility(View.VISIBLE);
                // Index 0 is read only when the list is not empty.
                if (response.getMedalList().size() > 0) {
                    binding.ivProfileMedelFewOne.setVisibility(View.VISIBLE);
                    binding.ivProfileMedelFewOne.setImageUrl(response.getMedalList().get(0).getSmallImageUrl());
                }
                // Both the total and the list size are checked, so a total of 3 with a two-item
                // list shows two icons and never reads index 2.
                if (total > 1 && response.getMedalList().size() > 1){
                    binding.ivProfileMedelFewTwo.setVisibility(View.VISIBLE);
                    binding.ivProfileMedelFewTwo.setImageUrl(response.getMedalList().get(1).getSmallImageUrl());
                }
                if (total > 2 && response.getMedalList().size() > 2){
                    binding.ivProfileMedelFewThree.setVisibility(View.VISIBLE);
                    binding.ivProfileMedelFewThree.setImageUrl(response.getMedalList().get(2).getSmallImageUrl());
                }
            } else {
                // A total of 4 or more shows only the count text, built from the string resource
                // with the total passed as a string, and no icons.
                binding.tvProfileMedelHas.setText(String.format(getContext().getString(R.string.medel_total), "" + total));
                binding.rlProfileMedelHas.setVisibility(View.VISIBLE);
            }

        }
    }

    public final void goMedelList(UserProfileModel model) {
        // Tracking uses the model field, while the extras below use the model argument; the two
        // are the same object only when the latest update passed it.
        goMedelListTrackClick();
        Bundle data = new Bundle();
        data.putString("uid", model.getUid());
        data.putString("name", model.getFullName());
        data.putString("avatar", model.getAvatarUrl());
        // The extras give the medal list page the uid, name and raw avatar URL, not the resized
        // avatarFinalUrl.
        Nav.from(getContext()).withExtras(data).toUri("valrinor://m.valrinor.com/medelsList");
    }

    public final void goMedelListTrackClick() {
        // If no model has been stored yet, nothing is logged, but navigation still proceeds in
        // goMedelList.
        if (model != null) {
            boolean isMy = ApiCenter.get(IHSProfileApi.class).isMyself(model.getUid());
            Map<String, String> params = new HashMap<>(2);
            // A stored model whose uid is null makes requireNonNull throw, which stops the click
            // before navigation.
            params.put("member_id", Objects.requireNonNull(model.getUid()));
            params.put("profile_type", isMy ? "self" : "other");
            AnalyticsUtils.getInstance().trackClickEvent("profile_self", "medal_entry_clk", params);
        }
    }
}
