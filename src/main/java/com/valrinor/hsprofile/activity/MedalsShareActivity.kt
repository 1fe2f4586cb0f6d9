/*
 * Builds an image of the user's medals and offers it through the system share sheet. onCreate
 * inflates the binding and calls setView, which shows a loading dialog, fills the avatar and name
 * from the profile API, observes the view model's description and collects its medal-list flow.
 * Each non-null emission picks one of three layouts by medal count. After a 500 ms pause it hides
 * the dialog, renders shareRoot to a bitmap and saves it to the album. If saving returns a Uri,
 * doSysShare opens a chooser with it.
 */
package com.valrinor.hsprofile.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.allemex.businessimpl.common.utils.ImageExUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hsprofile.adapter.MedelsListShareAdapter
import com.valrinor.hsprofile.databinding.ActivityMedelsShareBinding
import com.valrinor.hsprofile.databinding.ItemMedelsShareBinding
import com.valrinor.hsprofile.model.MedelsShareModel
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toBitmap
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseActivity
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.ImmersiveStatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MedalsShareActivity : BaseActivity() {

    /**
     * The first access also calls setContentView, so reading binding anywhere attaches the layout;
     * onCreate then sets the same root again.
     */
    val binding: ActivityMedelsShareBinding by lazy {
        ActivityMedelsShareBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val viewModel by viewModels<MedelsShareModel>()
    val adapter by lazy {
        MedelsListShareAdapter()
    }

    override fun prepareStatusBar() {
        ImmersiveStatusBarUtils.transparentStatusBar(window)
    }

    fun setView() {
        HSLoadingDialog.show()
        /* 勋章内容 */
        binding.rvRoot.adapter = adapter
        /* 用户头像、名称 */
        binding.ivAvatar.setRoundCorner(30.toDp())
        binding.ivAvatarF.setRoundCorner(30.toDp())
        // ApiCenter must already hold an IHSProfileApi entry, because the non-null cast fails on a
        // missing one.
        val api = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
        // With no profile model loaded, the avatar and name keep their layout defaults.
        api.myProfileModel?.apply {
            binding.ivAvatar.setImageUrl(avatarUrl)
            binding.tvName.text = fullName

        }
        /* 描述 */
        viewModel.medelDescription.observe(this) {
            // A null description clears the text, and isEmpty below hides the view for both null
            // and "".
            binding.tvMedelDescription.text = if (it == null) null else HtmlCompat.fromHtml(
                it, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.tvMedelDescription.visibility = if (TextUtils.isEmpty(it)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        lifecycleScope.launch {
            viewModel.medalListFlow.collect {
                it?.also {
                    when {
                        // medalList must be non-null here. Exactly one medal swaps the grid for
                        // the single-medal panel.
                        it.medalList!!.size == 1 -> {
                            binding.rvRoot.visibility = View.GONE
                            binding.rlOneMedel.visibility = View.VISIBLE
                            binding.ivOneMedal.setImageUrl(it.medalList!![0].normalImageUrl)
                            binding.tvOneMedalName.text = it.medalList!![0].name
                            binding.tvDetail.text = it.medalList!![0].description
                            binding.ivBgMedalSingle.visibility = View.VISIBLE
                        }

                        // Two or three medals fall into this two-column grid, and so does an empty
                        // list, since 0 < 4.
                        it.medalList!!.size < 4 -> {
                            binding.rvRoot.layoutManager =
                                GridLayoutManager(binding.rvRoot.context, 2)
                            adapter.submitList(it.medalList)
                            binding.ivBgMedal.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.rvRoot.layoutManager =
                                GridLayoutManager(binding.rvRoot.context, 12).apply {
                                    // The 12 spans repeat in blocks of 7 items. Positions 0–2 of a
                                    // block take 4 spans each, so 3 fill a row. Positions 3–6 take
                                    // 3 spans each, so 4 fill a row. For example, position 8 (8 %
                                    // 7 = 1) gets 4 spans and position 10 (10 % 7 = 3) gets 3.
                                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                        override fun getSpanSize(position: Int): Int {
                                            return when (position % 7) {
                                                in 0..2 -> {
                                                    4
                                                }

                                                else -> {
                                                    3
                                                }
                                            }
                                        }

                                    }
                                }
                            // This branch shows the view model's split lists rather than
                            // it.medalList. Items in medalListHorizontalEx are added as image-only
                            // views in llExMedal.
                            adapter.submitList(viewModel.medalListHorizontal)
                            // Clearing first keeps a later emission from stacking extra medal
                            // views on top of earlier ones.
                            binding.llExMedal.removeAllViews()
                            if (viewModel.medalListHorizontalEx.size > 0) {
                                viewModel.medalListHorizontalEx.forEach {
                                    val v = ItemMedelsShareBinding.inflate(layoutInflater)
                                    v.image.setImageUrl(it?.normalImageUrl ?: "")
                                    binding.llExMedal.addView(v.root)
                                }
                            }
                            binding.ivBgMedal.visibility = View.VISIBLE
                        }
                    }
                    // The capture waits 500 ms after the views are updated, and anything not yet
                    // drawn is missing from the bitmap.
                    delay(500)
                    HSLoadingDialog.hide()
                    // This runs on every non-null emission, so each emission saves a new image and
                    // may prompt a new share.
                    ImageExUtils.saveImageToAlbum(
                        binding.shareRoot.toBitmap(),
                        object : ImageExUtils.OnSaveImageToAlbumFinishCallback {
                            override fun callback(uri: Uri?) {
                                // A null Uri means no image was saved, so no share sheet appears.
                                if (uri != null) {
                                    doSysShare(uri)
                                }
                            }
                        })
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setView()
    }

    companion object {
    }

    /**
     * The read-permission flag lets the receiving app open the image Uri. The chooser starts from
     * whatever ActivityHelper reports as current, and nothing starts when it returns null.
     */
    fun doSysShare(uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(shareIntent, "Share")
        ActivityHelper.getCurrentActivity()?.startActivity(chooser)
    }


}
