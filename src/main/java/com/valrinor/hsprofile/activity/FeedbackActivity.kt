/*
 * Runs a feedback screen where the user picks a subject, writes a description, attaches up to five
 * images and can link a design before submitting. Each picked image becomes a Pic in the shared
 * images list, which is uploaded at once and also backs the grid adapter, so upload callbacks
 * update a Pic and then refresh its cell. Submitting first runs check, which requires a subject,
 * non-empty text and an uploaded URL for every image, then sends everything through
 * FeedbackManager.feedback inside a coroutine while the loading view is shown. The design picker
 * dialog reports back through onSubmit, which stores the id that submit adds as metadata.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import android.taobao.windvane.util.DPUtil
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSGallery
import com.allemex.businessimpl.databinding.LayoutPicChooseBinding
import com.allemex.businessimpl.globalization.GlobalTextUtils
import com.allemex.businessimpl.widget.BindingAdapter
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.interf.SelectDesignContainer
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.ActivityCommunityFeedbackBinding
import com.valrinor.hsprofile.utils.FeedbackManager
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.android.gallery.base.ImageModel
import com.talvario.android.gallery.pick.GridRecyclerViewGapHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.LoadingView
import com.talvario.commonview.interf.IEmptyUIKit
import com.talvario.commonview.interf.impl.DefaultEmptyUIKit
import com.talvario.uploader.TalvarioUploadManager
import com.talvario.uploader.entity.UploadRequest
import com.talvario.uploader.entity.UploadStatus
import com.talvario.utils.NavUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackActivity : BaseHSActivity(),
    SelectDesignContainer {

    /**
     * Upload state of one attached image: url null with error false means still uploading, error
     * true means the upload failed, and a non-null url means it is done.
     */
    class Pic {
        var path: String? = null
        var url: String? = null
        var error: Boolean = false
    }

    private var reasons: Array<String>? = null
    /**
     * Index into both reasons and feedbackTypes, which share one order, so choosing the first
     * entry sends APP_BUG; -1 means no subject has been picked yet.
     */
    private var reason: Int = -1
    private val images: MutableList<Pic> = mutableListOf()
    /**
     * Set only by onSubmit; while null, submit sends metadata without a design id.
     */
    var selectDesignId: String? = null
        private set

    /**
     * Must stay in the same order as the display strings built in chooseReason.
     */
    private val feedbackTypes = arrayOf(
        "APP_BUG", "APP_SUGGESTION","APP_SUGGESTION_MODEL"
    )

    /**
     * Kept so onSubmit can dismiss the picker once a design is chosen.
     */
    private var dialogFragment : DialogFragment? = null
    override fun emptyUiKit(): IEmptyUIKit {
        return DefaultEmptyUIKit()
    }


    /**
     * The first access inflates the layout and installs it as the content view, so it must happen
     * after super.onCreate, which initView does.
     */
    val binding: ActivityCommunityFeedbackBinding by lazy {
        ActivityCommunityFeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun chooseDesign() {
        (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi).selectDesign(supportFragmentManager).also {
            dialogFragment = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        NavUtils.mergeExtrasAndData(intent)
    }

    private fun submit() {

        if (check()) {
            val content = binding.etIssue.text.toString()
            // Safe to index here because check has already rejected reason == -1.
            val type = feedbackTypes[reason]
            // check has already required every url to be non-null, so every attached image is
            // sent.
            val images = this.images.mapNotNull {
                it.url
            }
            val metadata = JSONObject()
            selectDesignId?.let {
                metadata["relevantDesignId"] = selectDesignId
            }
            // Tied to the activity lifecycle, so the request coroutine is cancelled if the screen
            // is destroyed before it finishes.
            lifecycleScope.launch {
                showLoading()
                val success = FeedbackManager.feedback(
                    images,
                    content,
                    type,
                    metadata
                )
                hideLoading()
                if (success) {
                    HSToast.showShort(R.string.common_global_success)
                    finish()
                } else{
                    HSToast.showShort(R.string.common_global_network_error)
                }
            }

        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.setLoadType(LoadingView.LOADING)
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.setLoadType(LoadingView.SHOW_CONTENT)
    }

    /**
     * Checks run in order (subject, text, uploads), and the first failure shows its toast and
     * stops the rest.
     */
    private fun check(): Boolean {
        if (reason == -1) {
            HSToast.showShort(R.string.hs_feedback_subject)
            return false
        }
        if (binding.etIssue.text.toString().isEmpty()) {
            HSToast.showShort(R.string.hs_feedback_desc_tip)
            // The red border stays until the next edit, when onTextChanged restores the normal
            // background.
            binding.flEdit.setBackgroundResource(R.drawable.hs_text_input_bg_border_error)
            return false
        }
        // Images whose upload failed also have a null url, so they block submitting with the same
        // uploading message until retried or deleted.
        for (i in images) {
            if (i.url == null) {
                HSToast.showShort(GlobalTextUtils.get("report_pic_uploading"))
                return false
            }
        }
        return true
    }
    private fun initView() {
        binding.rlChooseDesign.onClick {
            chooseDesign()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnSubmit.setOnClickListener {
            submit()
        }

        binding.etIssue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.flEdit.setBackgroundResource(R.drawable.hs_text_input_bg_border)
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the live length against a limit of 2000, e.g. "35/2000".
                binding.tvCount.text = "${s.length}/2000"
            }

        })

        binding.llReason.setOnClickListener {
            chooseReason(it)
        }

        // Three columns with a 12dp gap between cells.
        binding.ryPics.layoutManager = GridLayoutManager(this, 3)
        binding.ryPics.addItemDecoration(
            GridRecyclerViewGapHelper.CommonGridGapDecoration(
                3, DPUtil.dip2px(12f)
            )
        )

        binding.ryPics.adapter = object : BindingAdapter<LayoutPicChooseBinding, Pic>(images) {
            // One extra slot for the add button, at most 5 cells in total
            override fun getItemCount(): Int {
                // With 2 images this returns 3, and the extra cell is the one bound with a null
                // pic, which shows the add button; with 5 images it returns 5, so no add button
                // appears.
                return if (super.getItemCount() < 5) {
                    super.getItemCount() + 1
                } else {
                    5
                }
            }

            override fun onCreateBinding(parent: ViewGroup): LayoutPicChooseBinding {
                val binding = LayoutPicChooseBinding.inflate(this@FeedbackActivity.layoutInflater, parent, false)
                binding.imgPic.scaleType = ImageView.ScaleType.CENTER_CROP
                return binding
            }

            override fun onBind(
                binding: LayoutPicChooseBinding,
                pic: Pic?,
                getPosition: BindingAdapter.GetPosition
            ) {
                // Add-button cell: only the upload control is visible.
                if (pic == null) {
                    binding.upload.visibility = View.VISIBLE
                    binding.imgPic.visibility = View.GONE
                    binding.loading.visibility = View.GONE
                    binding.delete.visibility = View.GONE
                } else {
                    binding.upload.visibility = View.GONE
                    binding.imgPic.setImageUrl(pic.path)
                    binding.imgPic.visibility = View.VISIBLE
                    if (pic.error) {
                        binding.reUpload.visibility = View.VISIBLE
                        binding.loading.visibility = View.GONE
                        binding.delete.visibility = View.GONE
                    } else if (pic.url == null) {
                        binding.reUpload.visibility = View.GONE
                        binding.loading.visibility = View.VISIBLE
                        binding.delete.visibility = View.GONE
                    } else {
                        binding.reUpload.visibility = View.GONE
                        binding.delete.visibility = View.VISIBLE
                        binding.loading.visibility = View.GONE
                    }
                }

                // Clears the error so the rebind shows the spinner, then restarts the upload for
                // the same position.
                binding.reUpload.onClick {
                    if (pic != null) {
                        pic.error = false
                        notifyItemChanged(getPosition.get())
                        uploadImage(getPosition.get(), pic)
                    }
                }

                binding.delete.onClick {
                    // Uses the holder's current position rather than the one at bind time, so
                    // removals of earlier items do not shift it.
                    images.removeAt(getPosition.get())
                    notifyItemRemoved(getPosition.get())
                }
                binding.upload.setOnClickListener {
                    chooseImage()
                }
            }
        }
    }

    private fun onImageAdd(imageModel: ImageModel) {
        // Index the new Pic will take, which is also the position of the current add-button cell.
        val pos = images.size
        val pic = Pic().also {
            it.path = imageModel.path
        }
        images.add(pic)
        // On reaching 5 images the add-button cell turns into the new image cell and the count
        // stays 5, so it is changed rather than inserted; e.g. going from 4 to 5 images the count
        // is 5 both before and after. Below 5, a new cell is inserted ahead of the add button.
        if (images.size >= 5) {
            binding.ryPics.adapter?.notifyItemChanged(pos)
        } else {
            binding.ryPics.adapter?.notifyItemInserted(pos)
        }
        // Upload starts right away, so check can block submitting until it ends.
        uploadImage(pos, pic)
    }

    private fun chooseImage() {

        // Single-image pick with a size limit of 100 MiB (1024 * 1024 * 100 bytes); picker errors,
        // including a cancelled pick, are ignored.
        HSGallery.imageSinglePick(this, false, 1024L * 1024 * 100, 0).subscribe(
            object : SingleObserver<ImageModel> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: ImageModel) {
                    onImageAdd(t)
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * i is the adapter position to refresh when the upload ends; the Pic itself is updated by
     * reference.
     */
    private fun uploadImage(i: Int, pic: Pic) {
        val uploadRequest = UploadRequest.Builder()
            .filePath(pic.path)
            .build()
        TalvarioUploadManager.getInstance().upload(uploadRequest) { uploadStatus ->
            if (uploadStatus.isAtEndOfLife) {
                if (uploadStatus.status == UploadStatus.Status.Complete) {
                    uploadStatus.result?.let { result ->
                        pic.url = result.originUrl
                        binding.ryPics.adapter?.notifyItemChanged(i)
                    }
                }
               // A failure sets the error flag, so the cell shows the retry control instead of the
               // spinner.
               if (uploadStatus.status == UploadStatus.Status.Error) {
                   pic.error = true
                   binding.ryPics.adapter?.notifyItemChanged(i)
               }
            }
        }
    }

    /**
     * Called by the design picker when a design is chosen; a blank name falls back to the
     * placeholder prompt text.
     */
    override fun onSubmit(id: String, image: String, name: String, caseFrom: Int) {
        binding.tvDesignName.text = if(name.isNullOrBlank()) {
            getString(R.string.hs_feedback_select_revant_design)
        } else {
            name
        }
        binding.rlChooseDesign.setOutlineCorner(12.toDp())
        binding.imageDesign.setImageUrl(image)
        binding.imageDesign.setRoundCorner(12.toDp())
        binding.mask.visibility = View.VISIBLE
        binding.imageDesign.visibility = View.VISIBLE
        selectDesignId = id
        // Allows state loss so the dismiss does not throw if the activity has already saved its
        // state.
        dialogFragment?.dismissAllowingStateLoss()
    }

    private fun chooseReason(it: View) {
        // Built once on first use and reused; the order must match feedbackTypes because the
        // selected index is stored as reason.
        reasons = reasons ?: arrayOf(
            getString(R.string.hs_feedback_subject_type),
            getString(R.string.hs_feedback_subject_suggestion),
            getString(R.string.hs_feedback_subject_suggestion_model),
        )
        CommonWidgetManager.defaultDialogKit()
            .alertSelection(this, reasons!!, getString(R.string.hs_feedback_subject), {
                // The selection callback receives the chosen index, which is used both for the
                // label and for reason.
                binding.tvReason.text = reasons!![it]
                reason = it
            })
    }
}
