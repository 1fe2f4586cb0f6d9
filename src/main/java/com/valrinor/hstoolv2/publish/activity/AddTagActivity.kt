/*
 * Lets the user pick a hashtag, either from a recommended list or from search results for typed
 * text, and hands the chosen tag back through a callback. start stores the room type, the tags
 * already chosen and the callback in companion fields, then launches the activity. initView wires
 * the text field, creates both lists in one container and switches which one is visible. A tapped
 * row goes through onTagAdd, which rejects a tagId already in the chosen tags or else fires the
 * callback and closes. The presenter does all requests, and the companion state is cleared only
 * when the activity finishes.
 */
package com.valrinor.hstoolv2.publish.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.utils.EmojiInputFilter
import com.allemex.businessimpl.widget.BindingAdapter
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsActivityAddTagBinding
import com.valrinor.hstoolv2.databinding.HsLayoutHashtagRecommendBinding
import com.valrinor.hstoolv2.publish.contract.IAddTagContract
import com.valrinor.hstoolv2.publish.presenter.AddTagPresenter
import com.talvario.base.components.BaseMVPActivity
import com.talvario.commonview.mtoplist.IMtopListPageBuilder
import com.talvario.commonview.mtoplist.IPageResponse
import com.talvario.commonview.mtoplist.MtopListView
import com.talvario.commonview.xpopup.util.KeyboardUtils
import com.talvario.interfaces.ICallBack
import com.talvario.network.interf.IRequestCallback

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTagActivity : BaseMVPActivity<AddTagPresenter, IAddTagContract.View>() , IAddTagContract.View {
    /**
     * Inner class so each row can call the activity's getString and onTagAdd; a row click sends
     * its whole JSONObject to onTagAdd.
     */
    inner class TagAdapter(tags: List<JSONObject>) :
        BindingAdapter<HsLayoutHashtagRecommendBinding, JSONObject>(tags) {
        override fun onCreateBinding(parent: ViewGroup): HsLayoutHashtagRecommendBinding {
            return HsLayoutHashtagRecommendBinding.inflate(layoutInflater, parent, false)
        }

        override fun onBind(
            binding: HsLayoutHashtagRecommendBinding,
            data: JSONObject,
            position: GetPosition
        ) {
            binding.tvName.text = "#" + data.getString("tagName")
            binding.tvCount.text = getString(R.string.design_count_format, data.getString("designCount"))
            binding.root.setOnClickListener {
                onTagAdd(data)
            }
        }
    }

    override fun getUi(): IAddTagContract.View = this

    override fun getContext(): Context = this

    override fun createPresenter(): AddTagPresenter {
        return AddTagPresenter()
    }

    /**
     * Launch arguments live in companion fields, not Intent extras, so every instance shares them;
     * they hold whatever the last start call set.
     */
    companion object {
        private var callback: ICallBack<JSONObject>? = null
        private var roomType: Int? = null
        private var tags: JSONArray? = null
        fun setCallback(back: ICallBack<JSONObject>?) {
            callback = back
        }

        fun start(
            c: Context,
            roomType: Int?,
            tags: JSONArray?,
            callback: ICallBack<JSONObject>?
        ) {
            // All three fields are set before startActivity, so the new instance sees them when
            // initView builds its lists.
            setCallback(callback)
            this.roomType = roomType
            val intent = Intent(c, AddTagActivity::class.java)
            this.tags = tags
            c.startActivity(intent)
        }
    }

    lateinit var binding: HsActivityAddTagBinding
    private var recommendList: MtopListView<JSONObject>? = null
    private var searchResultList: MtopListView<JSONObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HsActivityAddTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    var searchJob: Job? = null
    fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etTag.filters = arrayOf(EmojiInputFilter())
        binding.etTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit cancels the pending search first, so only a 500 ms pause runs one. Typing
            // "abc" quickly searches once, for "abc". Clearing the field disables the add button
            // and shows the recommendations again.
            override fun afterTextChanged(s: Editable?) {
                searchJob?.cancel()
                if ((s?.length ?: 0) > 0) {
                    binding.tvAdd.isEnabled = true
                    // Debounce: search only after typing pauses
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        showSearchResult()
                        searchResultList?.refresh(false)
                    }
                } else {
                    binding.tvAdd.isEnabled = false
                    showRecommend()
                }
            }
        })
        // launchWhenStarted holds the presenter call until the activity is at least STARTED; the
        // text is trimmed before it is passed on.
        binding.tvAdd.setOnClickListener {
            lifecycleScope.launchWhenStarted {
            presenter.addTag(binding.etTag.text.toString().trim())
            }
        }
        // Both lists are built here in this order; calling showRecommend last leaves the
        // recommendations visible and the search list hidden.
        showSearchResult()
        showRecommend()
        setGradient(binding.recommendTip)
    }

    /**
     * Gradient width is estimated as text size times character count. 14 px text of 10 characters
     * gives 140 px. CLAMP extends the end colours past that width.
     */
    fun setGradient(textView: TextView) {
        val width: Float = textView.paint.textSize * textView.text.length
        val mLinearGradient = LinearGradient(
            0f,
            0f,
            width,
            0f,
            Color.parseColor("#FFFFB044"),
            Color.parseColor("#FFE70066"),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = mLinearGradient
        textView.invalidate()
    }

    fun showSearchResult() {
        // The list is created and added to the container only once; later calls just switch
        // visibility.
        if (searchResultList == null) {
            searchResultList = MtopListView.newInstance(this@AddTagActivity, object :
                IMtopListPageBuilder<JSONObject> {
                override fun doRequest(
                    pageNo: Int,
                    iRequestCallback: IRequestCallback<IPageResponse<JSONObject>>
                ) {
                    // Blank text answers the list with a null success instead of sending a
                    // request, so no search runs for empty input.
                    if(binding.etTag.text.toString().isNotBlank()) {
                        lifecycleScope.launchWhenStarted {
                            presenter.requestSearch(
                                roomType,
                                binding.etTag.text.toString(),
                                pageNo,
                                iRequestCallback
                            )
                        }
                    }else{
                        iRequestCallback.onSuccess(null)
                    }
                }

                override fun buildAdapter(dataList: MutableList<JSONObject>): RecyclerView.Adapter<*> {
                    return TagAdapter(dataList)
                }
            })
            // Pull-to-refresh is off; this list loads only through refresh calls from the text
            // watcher.
            searchResultList?.refreshLayout?.setEnableRefresh(false)
            searchResultList?.setShowLoading(false)
            (binding.listContainer.addView(searchResultList))
        }
        recommendList?.visibility = View.GONE
        searchResultList?.visibility = View.VISIBLE
        binding.recommendTip.visibility = View.GONE
    }

    /**
     * The new tag's tagId is compared with each entry of the tags given to start, and each entry
     * is cast to JSONObject. If tags is null, firstOrNull yields null and the tag is accepted. A
     * match only shows a toast and keeps the activity open.
     */
    override fun onTagAdd(jsonObject: JSONObject) {
        if(tags?.firstOrNull{
            return@firstOrNull jsonObject.getString("tagId") == (it as JSONObject).getString("tagId")
            } != null){
            HSToast.showShort(getString(R.string.tool_add_same_tag))
        }else {
            callback?.onCallback(jsonObject)
            finish()
        }
    }

    fun showRecommend() {
        if (recommendList == null) {
            recommendList = MtopListView.newInstance(this@AddTagActivity, object :
                IMtopListPageBuilder<JSONObject> {
                override fun doRequest(
                    pageNo: Int,
                    iRequestCallback: IRequestCallback<IPageResponse<JSONObject>>
                ) {
                    // Unlike the search list, this request starts right away with launch, not
                    // launchWhenStarted.
                    lifecycleScope.launch {
                        presenter.requestRecommendHashTags(roomType, pageNo, iRequestCallback)
                    }
                }

                override fun buildAdapter(dataList: MutableList<JSONObject>): RecyclerView.Adapter<*> {
                    return TagAdapter(dataList)
                }

                override fun useCache(): Boolean {
                    return true
                }

                // The cache is kept per room type: roomType 3 gives "HS_CACHE_RECOMMEND_TAG_3",
                // and a null roomType gives "HS_CACHE_RECOMMEND_TAG_null".
                override fun getCacheKey(): String {
                    return "HS_CACHE_RECOMMEND_TAG_" + roomType
                }
            })
            recommendList?.refreshLayout?.setEnableRefresh(false)
            recommendList?.setShowLoading(false)
            (binding.listContainer.addView(recommendList))
        }
        binding.recommendTip.visibility = View.VISIBLE
        recommendList?.visibility = View.VISIBLE
        searchResultList?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(binding.etTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared state is cleared only when the activity is finishing, so a destroy for recreation
        // keeps the callback and arguments for the new instance.
        if (!isFinishing) return
        tags = null
        callback = null
        roomType = null

    }
}
