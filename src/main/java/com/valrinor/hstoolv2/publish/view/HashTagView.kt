/*
 * Shows an editable set of hashtag chips in a wrapping layout, with the add button always first
 * and then one chip per entry in the tags array. The tags array is the only state: bindData, the
 * add flow and the delete buttons all change it and then call refreshTags, which removes every
 * child and rebuilds them from the array. Adding goes through AddTagActivity, stops at 15 tags,
 * reports the new array through onChange and scrolls an enclosing ScrollView to the bottom.
 */
package com.valrinor.hstoolv2.publish.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.publish.activity.AddTagActivity
import com.talvario.android.common.toDp
import com.talvario.commonview.FlowLabelLayout

class HashTagView : FlowLabelLayout {

    var onChange: ((JSONArray) -> Unit)? = null

    /**
     * Holds JSONObject entries, each needing a "tagId" to be shown and a "tagName" for its label.
     */
    var tags: JSONArray = JSONArray()


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        setChildSpacing(8.toDp())
        setRowSpacing(8.toDp())

        // tags is initialised above this block, so at this point the view holds only the add
        // button.
        refreshTags()
    }

    fun bindData(data: JSONArray?) {
        // The passed array is kept, not copied, so later adds and deletes change the caller's
        // array too.
        this.tags = data ?: JSONArray()
        refreshTags()
    }


    fun refreshTags() {

        removeAllViews()

        addAddTag()

        tags.forEach {
            // Any entry that is not a JSONObject throws ClassCastException here.
            addHashTag(it as JSONObject)
        }
    }

    fun addAddTag() {

        val view =
            LayoutInflater.from(context).inflate(R.layout.hs_layout_item_add_hashtag, null).apply {
                setOnClickListener {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "post",
                        "click_add_hashtag", null
                    )
                    goAdd()
                }
            }

        addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    }

    fun goAdd() {

        // The limit counts every entry, including those without a tagId that addHashTag does not
        // show.
        if (tags.size >= 15) {
            HSToast.showShort(
                context.getString(
                    R.string.tool_add_no_more_than,
                    "15"
                )
            )
            return
        }
        AddTagActivity.start(context, 0, tags) {
            tags.add(it)
            onChange?.invoke(tags)
            refreshTags()
            //滚动到最底部
            this@HashTagView.postDelayed({
                // Runs 100 ms after the rebuild so the new chips are laid out first; only a
                // ScrollView exactly two levels up is scrolled.
                val parent = this@HashTagView.parent
                if (parent.parent is ScrollView) {
                    (parent.parent as ScrollView).fullScroll(ScrollView.FOCUS_DOWN)
                }
            }, 100)
        }
    }


    fun addHashTag(dataItem: JSONObject) {
        if (TextUtils.isEmpty(dataItem.getString("tagId"))) {
            //新增的加不出来
            return
        }
        val tagName = dataItem.getString("tagName")
        val view =
            LayoutInflater.from(context).inflate(R.layout.hs_layout_item_hashtag, null)
        val imageView = view.findViewById<ImageView>(R.id.imgDelete)!!
        imageView.setOnClickListener {
            tags.remove(dataItem)
            refreshTags()
        }
        val tvHashTag = view.findViewById<TextView>(R.id.tv_hashtag)!!
        tvHashTag.text = "# $tagName"

        view.setOnClickListener {
        }
        addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }


}
