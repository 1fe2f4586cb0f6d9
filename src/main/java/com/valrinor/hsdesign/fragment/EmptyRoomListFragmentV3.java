/*
 * Lists a contest's empty rooms in a paged MtopListView, with this fragment acting as the page
 * builder the list view calls back into. For each page, doRequest sends an EmptyRoomListV3Request
 * and hands the response straight to the list's callback. buildAdapter renders the rows: each
 * shows a rounded cover image and a design count. Tapping a row opens that room through
 * HSToolV2Hub together with the contestId read from the arguments.
 */
package com.valrinor.hsdesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.businessimpl.toolv2.HSToolV2Hub;
import com.allemex.businessimpl.widget.BindingAdapter;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.bean.EmptyListV3Response;
import com.valrinor.hsdesign.bean.EmptyRoomDataV3;
import com.valrinor.hsdesign.databinding.HsEmptyRoomV3Binding;
import com.valrinor.hsdesign.model.request.EmptyRoomListV3Request;
import com.talvario.base.components.BaseFragment;
import com.talvario.commonview.mtoplist.IMtopListPageBuilder;
import com.talvario.commonview.mtoplist.IPageResponse;
import com.talvario.commonview.mtoplist.MtopListView;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;

import java.util.List;

public class EmptyRoomListFragmentV3 extends BaseFragment implements IMtopListPageBuilder<EmptyRoomDataV3> {

    /**
     * Read from the arguments in onCreate; it stays null when the fragment has no arguments, and
     * is then passed on as null when a room is opened.
     */
    public String contestId;

    /**
     * Putting the ID in the arguments bundle lets onCreate read it back, including after the
     * fragment is recreated from saved state.
     */
    public static EmptyRoomListFragmentV3 newInstance(String contestId) {
        Bundle args = new Bundle();
        args.putString("contestId", contestId);
        EmptyRoomListFragmentV3 fragment = new EmptyRoomListFragmentV3();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MtopListView mtopListView = MtopListView.newInstance(getContext(), this);
        mtopListView.getRefreshLayout().setEnableRefresh(false);
        return mtopListView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contestId = getArguments().getString("contestId");
        }
    }

    @Override
    public void doRequest(int pageNo, IRequestCallback<IPageResponse<EmptyRoomDataV3>> callback) {
        // The page number goes into the request unchanged. Success and error are both forwarded to
        // the list's callback, with the EmptyListV3Response passed where an IPageResponse is
        // expected.
        TalvarioMtopfit.request(new EmptyRoomListV3Request(pageNo, 1), new IRequestCallback<EmptyListV3Response>() {
            @Override
            public void onSuccess(EmptyListV3Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public RecyclerView.Adapter buildAdapter(List<EmptyRoomDataV3> dataList) {
        return new BindingAdapter<HsEmptyRoomV3Binding, EmptyRoomDataV3>(dataList) {
            @Override
            public HsEmptyRoomV3Binding onCreateBinding(ViewGroup parent) {
                HsEmptyRoomV3Binding binding = HsEmptyRoomV3Binding.inflate(getLayoutInflater(), parent, false);
                // Corner rounding and the placeholder are applied once per created row view, not
                // on every bind.
                ImageUtils.setImageRoundFeature(binding.image, DimensionUtil.dip2px(12), 0F, 0);
                binding.image.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false));
                return binding;
            }

            @Override
            public void onBind(HsEmptyRoomV3Binding binding, EmptyRoomDataV3 emptyRoomDataV3, GetPosition position) {
                binding.image.setImageUrl(emptyRoomDataV3.clientCoverUrl);
                // The listener is reset on each bind, so a recycled row opens the room it
                // currently shows.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HSToolV2Hub.handleOpenToolV2(emptyRoomDataV3.id, contestId);
                    }
                });
                // sceneAnchorCount is formatted through the design_count_format string resource.
                binding.tvCount.setText(getString(R.string.design_count_format, emptyRoomDataV3.sceneAnchorCount));
            }
        };
    }

    @Override
    public String getCacheKey() {
        // A fixed key that does not vary with contestId or page number.
        return "EMPTY_ROOM_LIST_V3_1";
    }

    @Override
    public boolean useCache() {
        return true;
    }
}
