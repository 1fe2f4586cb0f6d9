/*
 * Shows one or more design feeds as swipeable pages. It reads them from the fragment arguments and
 * builds a page adapter over the resulting JSON array. onViewCreated calls parseParams, which
 * fills the fields from the arguments and then either closes the activity when nothing is left to
 * show or calls initView. initView reads array and defaultIndex, so parsing must run first. Each
 * page is its own fragment, chosen per item by its caseFrom value, and a back press in landscape
 * becomes a switch back to portrait.
 */
package com.valrinor.hscommunity.detail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.FragmentDesignDetailBinding
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.base.components.BaseFragment
import com.talvario.utils.NavUtils

class DesignDetailFragment : BaseFragment(R.layout.fragment_design_detail) {
    val binding: FragmentDesignDetailBinding by FragmentViewBindingDelegate(this, FragmentDesignDetailBinding::class.java)
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * Readable from outside but set only inside; parseParams rebuilds it and the adapter reads it
     * on demand, so the page count follows whatever it holds.
     */
    var array : JSONArray? = null
        private set
    private var defaultIndex:Int =0
    private var from :String?=null
    private var commentId :String?=null
    private var feedsId :String?=null
    private var feedsData :String?=null

    companion object{
        @JvmStatic
        fun newInstance(args : Bundle) : DesignDetailFragment{
           val fragment = DesignDetailFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Shared by every instance through the companion; this class only ever sets it to true, on
         * a first creation opened from a comment entry.
         */
        var needShowComment:Boolean = false
    }

    /**
     * In landscape the back press is consumed by forcing portrait, so the first back only rotates
     * and a back in portrait goes to the default handling.
     */
    override fun interceptOnBackPressed(): Boolean {
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            activity?.apply {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            return true
        }
        return super.interceptOnBackPressed()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseParams()
        // savedInstanceState is null only on first creation, so recreating the fragment after a
        // rotation does not raise the flag again.
        if("comment"== from && savedInstanceState == null){
            needShowComment = true
        }
    }

    fun parseParams(){
        feedsData = NavUtils.getKeyValueCompatData(arguments,"feeds")
        // A missing index falls back to "0", the first page; for example, index "2" opens the
        // third page.
        defaultIndex = NavUtils.getKeyValueCompatData(arguments, "index", "0")?.toInt() ?: 0
        from =  NavUtils.getKeyValueCompatData(arguments,"from","")
        commentId = NavUtils.getKeyValueCompatData(arguments,"commentId")
        feedsId = NavUtils.getKeyValueCompatData(arguments,"feedId")
        feedsData?.let {
            if (it.isNotBlank()){
                array = JSON.parseArray(feedsData)
            }
        }
        // A feedId overrides any feeds list: the array becomes a single object holding only that
        // id, for example {"id":"42"}.
        if (feedsId != null){
            val jsonObject = JSONObject()
            jsonObject["id"] = feedsId
            array = JSONArray()
            array?.add(jsonObject)
        }
        // With no items there is nothing to page through, so the host activity is closed instead
        // of showing an empty pager.
        if (array == null || array?.size == 0){
            activity?.finish()
        }else{
            initView()
        }

    }

    fun initView(){
       fragmentStateAdapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int = array?.size?:0

            override fun createFragment(position: Int): Fragment {
                val json = array?.getJSONObject(position)
                // getIntValue yields 0 when the key is absent, so an item built from a feedId
                // alone opens the native page rather than the web one.
                val caseFrom = json?.getIntValue("caseFrom")
                if (caseFrom == 1){
                    return WebDesignDetailItemFragment.newInstance(NavUtils.mapToBundle(json))
                }
                return DesignDetailItemFragment.newInstance(json!!)
            }
       }
        binding.viewpager.adapter = fragmentStateAdapter
        // Passing false jumps straight to the requested page without a scroll animation.
        binding.viewpager.setCurrentItem(defaultIndex,false)
    }

}
