/*
 * Shows the new-design page of a V1 contest contribution. A rounded entry asks the nearest
 * IToolV1Conductor to open the gallery, and a container holds an EmptyRoomListFragmentV1 listing
 * empty rooms. Both are set up in onViewCreated, once the binding exists.
 */
package com.valrinor.hsdesign.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.databinding.FragmentV1ContestContributeNewDesignBinding;
import com.valrinor.hsdesign.interf.IToolV1Conductor;
import com.talvario.base.utils.FragmentHelper;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;

/**
 * New design page of the V1 contest contribution.
 * Users can start a design with a photo or
 * select an empty room to open HSToolV1 directly.
 */
public class V1ContestContributeNewDesignFragment extends Fragment {
    public FragmentV1ContestContributeNewDesignBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in a field so onViewCreated can reach the entry view, its image and the list
        // container.
        binding = FragmentV1ContestContributeNewDesignBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click the design entry to start HSToolV1 with a photo
        binding.flProContestContributeDesign.setOnClickListener(v -> {
            // If no ancestor implements IToolV1Conductor, the tap is ignored.
            IToolV1Conductor conductor = FragmentHelper.findInstanceParent(V1ContestContributeNewDesignFragment.this, IToolV1Conductor.class);
            if (conductor != null) {
                conductor.toGallery();
            }
        });

        ImageUtils.setImageRoundFeature(binding.ivProContestContributeDesign, DimensionUtil.dip2px(12));

        // replace puts a new list fragment into the container, tagged EmptyRoomListFragmentV1,
        // each time the view is created. commitAllowingStateLoss lets the commit run even after
        // state has been saved, though the change may then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flProContestContributeEmptyRoomList,
                        new EmptyRoomListFragmentV1(),
                        "EmptyRoomListFragmentV1")
                .commitAllowingStateLoss();
    }
}
