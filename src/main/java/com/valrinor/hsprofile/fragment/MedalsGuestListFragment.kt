/*
 * Shows another user's medals in a three-column grid, read from a MedalListGuestResponse passed as
 * the MEDELS_GUEST_DATA argument. A tap opens the medal detail page with that medal and then tells
 * the owner through clickCallBack.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valrinor.hsdesignapi.model.MedalListGuestResponse
import com.valrinor.hsprofile.adapter.MedelsListHorizonAdapter
import com.valrinor.hsprofile.databinding.FragmentMedelsGuestListBinding
import com.taobao.android.nav.Nav

class MedalsGuestListFragment : Fragment() {
    var clickCallBack: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMedelsGuestListBinding.inflate(inflater, container, false)
        // A missing or differently typed argument gives null, and the grid then stays empty.
        val data = arguments?.getSerializable("MEDELS_GUEST_DATA") as? MedalListGuestResponse
        binding.rvRoot.layoutManager = GridLayoutManager(context, 3)
        binding.rvRoot.adapter = MedelsListHorizonAdapter().apply {
            clickCallBack = { medal ->
                Nav.from(context).withExtras(Bundle().apply { putSerializable("MEDAL_LIST_DATA", medal) })
                    .toUri("valrinor://m.valrinor.com/medelsDetail")
                this@MedalsGuestListFragment.clickCallBack?.invoke()
            }
            submitList(data?.result.orEmpty())
        }
        return binding.root
    }
}
