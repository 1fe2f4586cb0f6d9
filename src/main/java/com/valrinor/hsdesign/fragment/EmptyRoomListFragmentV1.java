/*
 * Shows a horizontal strip of room-type tags above a ViewPager2 that has one feed page per type,
 * and keeps the tags, the pager and a room-type dialog in step through currentType. Type names
 * come from HSToolV1Hub and fill datas, which both the tag adapter and the pager's page count
 * read. Each page is an SjjDXCFragment whose request carries a roomType derived from its position.
 * Clicking an empty room in a page asks the nearest IToolV1Conductor ancestor to open it by design
 * ID. Swiping, tapping a tag and picking in the dialog all lead to an updated currentType and
 * redrawn tags.
 */
package com.valrinor.hsdesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.databinding.HsLayoutSelectedTagBinding;
import com.allemex.businessimpl.toolv1.HSToolV1Hub;
import com.allemex.businessimpl.toolv1.OpenToolV1EmptyEvent;
import com.allemex.businessimpl.widget.BindingAdapter;
import com.valrinor.hsdesign.databinding.FragmentEmptyRoomListV1Binding;
import com.valrinor.hsdesign.dialog.RoomTypeDialog;
import com.valrinor.hsdesign.interf.IToolV1Conductor;
import com.talvario.base.components.BaseFragment;
import com.talvario.base.utils.FragmentHelper;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.List;

/**
 * Fragment to show empty room list
 */
public class EmptyRoomListFragmentV1 extends BaseFragment {
    /**
     * Set in onCreateView before initView runs; initView and every listener it installs read it,
     * so inflation must come first.
     */
    public FragmentEmptyRoomListV1Binding binding;

    /**
     * Shared list: the tag adapter renders it and the pager's getItemCount returns its size, so
     * getTypes refilling it changes both.
     */
    public List<String> datas = new java.util.ArrayList<>();

    /**
     * Index of the selected type, used both as the tag position and as the pager page; 0 is the
     * first entry.
     */
    public int currentType = 0;

    /**
     * The adapter is built over datas itself, so later edits to that list appear after a notify
     * call.
     */
    public BindingAdapter<HsLayoutSelectedTagBinding, String> adapter = new BindingAdapter<HsLayoutSelectedTagBinding, String>(
            datas) {
        @Override
        public HsLayoutSelectedTagBinding onCreateBinding(ViewGroup parent) {
            return HsLayoutSelectedTagBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        public void onBind(HsLayoutSelectedTagBinding viewBinding, String roomType, GetPosition getPosition) {
            viewBinding.tvTag.setText(roomType);
            // Only the tag whose position equals currentType is checked; with currentType 2, the
            // third tag is checked and every other tag is unchecked.
            viewBinding.tvTag.setChecked((getPosition.get() == currentType));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEmptyRoomListV1Binding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    public final void initView() {
        // Click to open the room type dialog
        binding.moreType.setOnClickListener(v -> {
            // The dialog callback stores the chosen index first, then redraws the tags, scrolls
            // the strip and moves the pager to that same index.
            RoomTypeDialog.show(getActivity(), currentType, datas, index -> {
                currentType = index;
                adapter.notifyDataSetChanged();
                binding.roomTypeList.scrollToPosition(currentType);
                binding.viewpager.setCurrentItem(currentType);
            });
        });

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tag strip in step with swipes, and with setCurrentItem calls made by
                // the dialog or by tag taps.
                currentType = position;
                adapter.notifyDataSetChanged();
                binding.roomTypeList.scrollToPosition(currentType);
            }
        });

        // Uses the child fragment manager and the view lifecycle, so page fragments are tied to
        // this fragment's view.
        binding.viewpager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                SjjDXCFragment fragment = SjjDXCFragment.newInstance("empty_room_list_v1_page_TPDesigner_community");
                fragment.setRequestInParams(false);
                fragment.useCache();
                fragment.setNeedLogin(true);
                fragment.setUtPageName("design_room_list");
                // Appending the position gives each page its own cache key; page 3, for example,
                // caches under the prefix followed by 3.
                fragment.setCacheKey("empty_room_list_v1_page_TPDesigner_community" + position);
                fragment.setFeedSectionName("container_empty_room_list_v1_sec_TPDesigner_community");
                fragment.setBuilderWrapper(new SjjDXCFragment.LayoutContainerBuilderWrapper() {
                    @Override
                    public void onBuild(TalvarioLayoutContainer.Builder builder) {
                        // Open HSToolV1 with the clicked empty room
                        builder.setOnClickListener(new OpenToolV1EmptyEvent() {
                            @Override
                            public void onOpenToolV1Empty(String designId) {
                                // If no ancestor implements IToolV1Conductor, the click does
                                // nothing.
                                IToolV1Conductor conductor = FragmentHelper.findInstanceParent(EmptyRoomListFragmentV1.this, IToolV1Conductor.class);
                                if (conductor != null) {
                                    conductor.toEmptyV1(designId);
                                }
                            }
                        });
                    }
                });
                fragment.setRequestWrapper(new SjjDXCFragment.RequestWrapper() {
                    @Override
                    public boolean beforeRequest(int pageNo, JSONObject requestParams, int emptySessionId) {
                        // Page 0 sends roomType as null; every other page sends its position, so
                        // page 2 sends roomType 2.
                        if (position == 0) {
                            requestParams.put("roomType", null);
                        } else {
                            requestParams.put("roomType", position);
                        }
                        return false;
                    }

                    @Override
                    public boolean beforeResponse(int pageNo, int emptySessionId, JSONObject requestParams, JSONObject responseData) {
                        return false;
                    }
                });
                return fragment;
            }

            @Override
            public int getItemCount() {
                // The page count is read from datas, the same list the tag strip shows.
                return datas.size();
            }
        });

        binding.roomTypeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.roomTypeList.setAdapter(adapter);
        // Tapping a tag jumps to its page without animation; currentType is updated by the
        // page-change callback, not here.
        binding.roomTypeList.setOnItemClickListener((TRecyclerView parent, View view, int position, long id) -> {
            adapter.notifyDataSetChanged();
            binding.viewpager.setCurrentItem(position, false);
        });

        getTypes();
    }

    public final void getTypes() {
        // If the hub returns null, datas stays empty after clear, leaving no tags or pages;
        // otherwise the names are added and the tags redrawn.
        List<String> roomTypes = HSToolV1Hub.getRoomTypeList();
        datas.clear();
        if (roomTypes != null) {
            datas.addAll(roomTypes);
            adapter.notifyDataSetChanged();
        }
    }
}
