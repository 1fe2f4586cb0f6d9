/*
 * Builds the community home screen: a horizontal hashtag strip above three feed pages in a
 * ViewPager2 with matching tabs, all under one pull-to-refresh layout. Hashtags are shown from the
 * database cache first and then from the network, with the network result written back to the
 * cache. Each page is a SjjDXCFragment configured by getDXCFragment with the design type at its
 * position in designTypes, and pages are later found by the "f" + position tag for refreshing.
 * Pull-to-refresh reloads the hashtags and the visible page, and the refresh indicator is closed
 * when a page's response arrives.
 */
package com.valrinor.hscommunity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.common.HSTrackFragment;
import com.allemex.businessimpl.login.HSLoginHub;
import com.allemex.businessimpl.profile.HSProfileHub;
import com.allemex.businessimpl.relationship.HsRelationshipManager;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.BindingAdapter;
import com.valrinor.hscommunity.databinding.CommunityItemHashTagBinding;
import com.valrinor.hscommunity.databinding.FragmentCommunityBinding;
import com.valrinor.hscommunity.dx.CommunityToFollow;
import com.valrinor.hscommunity.request.HashTagRequest;
import com.talvario.base.features.IRefreshable;
import com.talvario.cache.CacheManager;
import com.talvario.commonview.DesignerTabLayout;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.talvario.designerdxc.utils.GlobalTextUtils;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CommunityFragment extends HSTrackFragment implements IRefreshable {
    public FragmentCommunityBinding binding;
    /**
     * Indexed by page position 0 to 2, matching getItemCount and the three tab titles; each entry
     * becomes the designType request parameter and the suffix of that page's cache key.
     */
    public List<String> designTypes = Arrays.asList("featured", "following", "novice");
    public JSONArray hashTags = new JSONArray();
    /**
     * Empty-state UI for the following page; a tap starts login when the session is not valid and
     * then navigates to the recommended-users page either way.
     */
    public CommunityToFollow communityToFollow = new CommunityToFollow(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!HSLoginHub.isSessionValid()){
                HSLoginHub.login();
            }
            Nav.from(getActivity()).toUri("valrinor://m.valrinor.com/recommendUsers");
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommunityBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView has already put placeholder tags on screen.
        requestHashTags();
    }

    public final void requestHashTags() {
        // The cached list, if any, is shown first; the network reply later replaces it and
        // refreshes the cache.
        CacheManager.getDBCache().getCacheAsync("HS_CACHE_HASH_TAG_LIST", tags -> showHashTags((JSONArray) tags));
        TalvarioMtopfit.rawRequest(new HashTagRequest(), new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse iMtopResponse) {
                // Only a response whose data object has a "data" key updates the strip and cache;
                // other responses and errors leave the current tags in place.
                if (iMtopResponse.getData() != null && iMtopResponse.getData().containsKey("data")) {
                    showHashTags(iMtopResponse.getData().getJSONArray("data"));
                    CacheManager.getDBCache().setCacheAsync("HS_CACHE_HASH_TAG_LIST", iMtopResponse.getData().getJSONArray("data"));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public final void showHashTags(JSONArray hashTags) {
        // Empty placeholders keep the tag row laid out until real data arrives
        if (hashTags == null || hashTags.size() == 0) {
            hashTags = new JSONArray();
            for (int i = 0; i < 10; i++) {
                hashTags.add(new JSONObject());
            }
        }
        // Skips rebinding when the new list equals the one shown, for example when the network
        // returns the same tags that came from the cache.
        if (this.hashTags.equals(hashTags)) {
            return;
        }
        // Copied in place because the adapter was built around this same array, so clearing and
        // refilling it followed by notifyDataSetChanged keeps the adapter's data current.
        this.hashTags.clear();
        this.hashTags.addAll(hashTags);
        // The adapter and the horizontal layout manager are created only on the first call, which
        // initView makes with null.
        if (bindingAdapter == null) {
            bindingAdapter = new BindingAdapter<CommunityItemHashTagBinding, Object>(this.hashTags) {
                @Override
                public CommunityItemHashTagBinding onCreateBinding(ViewGroup parent) {
                    CommunityItemHashTagBinding binding = CommunityItemHashTagBinding.inflate(getLayoutInflater(), parent, false);
                    ImageUtils.setImageRoundFeature(binding.image, DimensionUtil.dip2px(12), 0, Color.TRANSPARENT);
                    return binding;
                }

                @Override
                public void onBind(CommunityItemHashTagBinding binding, Object data, GetPosition position) {
                    JSONObject hashTag = (JSONObject) data;
                    // Placeholder objects have neither key, so they bind with no image or name and
                    // their clicks do nothing.
                    if (hashTag.containsKey("backgroundImage") && hashTag.containsKey("tagName")) {
                        binding.image.setImageUrl(hashTag.getString("backgroundImage"));
                        binding.name.setText("#" + hashTag.getString("tagName"));
                    }
                    binding.root.setOnClickListener(v -> {
                        if (hashTag.containsKey("id") && hashTag.containsKey("tagName")) {
                            HashMap<String, String> args = new HashMap<>();
                            args.put("hashtag_id", hashTag.getString("id"));
                            args.put("hashtag_name", hashTag.getString("tagName"));
                            AnalyticsUtils.getInstance().trackClickEvent(getTrackPageName(), "click_hashtag", args);
                            NavUtils.nav(v.getContext(), "valrinor://m.valrinor.com/tagDetail", "tagId", hashTag.getString("id"), "tagName", hashTag.getString("tagName"), "tagBg", hashTag.getString("backgroundImage"));
                        }
                    });
                }
            };
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerview.setAdapter(bindingAdapter);
        } else {
            bindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created lazily by showHashTags; null until its first call.
     */
    public BindingAdapter bindingAdapter;

    public void initView() {
        // Fills the strip with ten empty placeholders before any data arrives.
        showHashTags(null);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableOverScrollBounce(false);
        // Reloads hashtags and asks the visible page to refresh; the refresh indicator is finished
        // in the pages' beforeResponse hook.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestHashTags();
            // ViewPager2's FragmentStateAdapter tags its fragments as "f" + position
            @SuppressLint("RestrictedApi") SjjDXCFragment dxcFragment = (SjjDXCFragment) getChildFragmentManager().findFragmentByTag("f" + binding.viewpager.getCurrentItem());
            if (dxcFragment != null) {
                dxcFragment.refresh(false);
            }
        });
        binding.iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/searchUser");
            }
        });
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return getDXCFragment(position);
            }

            @Override
            public int getItemCount() {
                // Must stay equal to the size of designTypes and the number of tab titles, since
                // getDXCFragment indexes designTypes by position.
                return 3;
            }
        });
        binding.tabLayout.setUpWithViewPager2(binding.viewpager, new String[]{
                GlobalTextUtils.get("community_tab_featured"),
                GlobalTextUtils.get("community_tab_following"),
                GlobalTextUtils.get("community_tab_new")});
        binding.tabLayout.setOnTabItemClickListener(new DesignerTabLayout.OnTabItemClickListener() {
            @Override
            public boolean onTabClick(int tabPosition) {
                // Page 0 has no click event; pages 1 and 2 log their own events.
                switch (tabPosition) {
                    case 1:
                        AnalyticsUtils.getInstance().trackClickEvent(getTrackPageName(), "click_following", null);
                        break;
                    case 2:
                        AnalyticsUtils.getInstance().trackClickEvent(getTrackPageName(), "click_new", null);
                        break;
                }
                return false;
            }
        });

        // A change to the follow list refreshes the following page, tagged "f1", with
        // refresh(true), unlike the false used by pull-to-refresh.
        HsRelationshipManager.observeFollowListChange(this, () -> {
            @SuppressLint("RestrictedApi") SjjDXCFragment dxcFragment = (SjjDXCFragment) getChildFragmentManager().findFragmentByTag("f1");
            if (dxcFragment != null) {
                dxcFragment.refresh(true);
            }
        });

        binding.imgFeedback.setOnClickListener(v -> {
            HSProfileHub.feedback(getContext());
            AnalyticsUtils.getInstance().trackClickEvent("community_main", "feedback_click", null);
        });
    }

    public final SjjDXCFragment getDXCFragment(int position) {
        // Each call builds a new page; the cache key appends the design type, so position 1 uses
        // the key ending in "following".
        SjjDXCFragment dxcFragment = SjjDXCFragment.newInstance("community_home_feeds_page_TPDesigner_community");
        dxcFragment.setUtPageName("community_main");
        dxcFragment.setRequestInParams(false);
        dxcFragment.useCache();
        dxcFragment.setNeedLogin(true);
        dxcFragment.setCacheKey("community_home_feeds_page_TPDesigner_community" + designTypes.get(position));
        dxcFragment.setFeedSectionName("container_community_home_feeds_sec_TPDesigner_community");
        dxcFragment.setLoadingViewCustomizer(loadingView -> {
            // Only the following page swaps in the follow-suggestion empty UI.
            if (position == 1) {
                loadingView.setEmptyUIKit(communityToFollow);
            }
        });
        dxcFragment.setRequestWrapper(new SjjDXCFragment.RequestWrapper() {
            @Override
            public boolean beforeRequest(int page, JSONObject params, int tabIndex) {
                // Adds the page's design type to every request, e.g. designType=novice for
                // position 2.
                params.put("designType", designTypes.get(position));
                return false;
            }

            @Override
            public boolean beforeResponse(int page, int tabIndex, JSONObject request, JSONObject response) {
                // Ends the pull-to-refresh animation as soon as any page's response comes in,
                // whether or not that page is visible.
                binding.refreshLayout.finishRefresh();
                return false;
            }
        });
        // Leaves 92dp of bottom padding below the load-more view and tags the builder with the
        // same page name.
        dxcFragment.setBuilderWrapper(builder -> builder.setLoadMoreViewPaddingBottom(DimensionUtil.dip2px(92)).setUtPageName("community_main"));
        return dxcFragment;
    }

    @Override
    public void refresh() {
        // binding is null before onCreateView, so earlier calls do nothing; otherwise the header
        // is expanded and autoRefresh starts the refresh handled by the listener set in initView.
        if (binding != null) {
            binding.ablCommunity.setExpanded(true, false);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public String getSPM() {
        return "a21deg.b55933979";
    }

    @Override
    public String getTrackPageName() {
        return "community_main";
    }
}
