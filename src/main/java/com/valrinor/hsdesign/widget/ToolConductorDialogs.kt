package com.valrinor.hsdesign.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talvario.android.common.onClick
import com.talvario.base.utils.FragmentHelper
import com.valrinor.hsdesign.databinding.FragmentToolV1ConductorBinding
import com.valrinor.hsdesign.databinding.FragmentToolV3ConductorBinding
import com.valrinor.hsdesign.interf.IToolV1Conductor
import com.valrinor.hsdesign.interf.IToolV3Conductor
import com.valrinor.hsdesign.interf.impl.DefaultToolV1Conductor
import com.valrinor.hsdesign.interf.impl.DefaultToolV3Conductor
import com.valrinor.hsdesignapi.interf.IRoomListNavController

/** The V1 tool's start page in the room picker: take a photo, pick one from the album, or start from a template room. */
class ToolV1ConductorDialog : Fragment() {
    private val navController get() = FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    private val conductor: IToolV1Conductor
        get() = FragmentHelper.findInstanceParent(this, IToolV1Conductor::class.java) ?: DefaultToolV1Conductor(activity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentToolV1ConductorBinding.inflate(inflater, container, false)
        binding.root.isClickable = true
        binding.groupGuide.visibility = View.GONE
        binding.flTakePhoto.onClick { conductor.toCamera() }
        binding.flChooseFromAlbum.onClick { conductor.toGallery() }
        binding.flChooseFromTemplates.onClick { navController?.navRoomListV1() }
        binding.ivBack.onClick { navController?.navBack() }
        binding.ivClose.onClick { navController?.navExit() }
        return binding.root
    }

    companion object {
        fun newInstance() = ToolV1ConductorDialog()
    }
}

/** The V3 tool's start page in the room picker: take a photo or pick one from the album. */
class ToolV3ConductorDialog : Fragment() {
    private val navController get() = FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    private val conductor: IToolV3Conductor
        get() = FragmentHelper.findInstanceParent(this, IToolV3Conductor::class.java) ?: DefaultToolV3Conductor(activity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentToolV3ConductorBinding.inflate(inflater, container, false)
        binding.root.isClickable = true
        binding.flTakePhoto.onClick { conductor.toCamera() }
        binding.flChooseFromAlbum.onClick { conductor.toGallery() }
        binding.ivBack.onClick { navController?.navBack() }
        binding.ivClose.onClick { navController?.navExit() }
        return binding.root
    }

    companion object {
        fun newInstance() = ToolV3ConductorDialog()
    }
}
