/*
 * Shows a bottom sheet whose body is filled one of two ways: a factory's fragment placed in the
 * container, or a RecyclerView whose rows come from a SelectorCallback. The companion's start
 * overloads put the title, height ratio and factory or callback into fields and show the dialog,
 * and onViewCreated reads them to fill the body. In the callback mode, load fetches the data off
 * the main thread, ItemAdapter asks the callback for each row's text, icon and checkbox state, and
 * each row tap hands the item to the callback. After a tap the list is loaded again unless the
 * callback dismissed the dialog.
 */
package com.allemex.businessimpl.common

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.R
import com.allemex.businessimpl.databinding.HsDialogSelectorBinding
import com.talvario.utils.DimensionUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Bottom sheet with a title and a close button. Its body is either a fragment made by a factory
 * or a list loaded and drawn through a [SelectorCallback].
 */
class HSSelectorDialog : DialogFragment() {
    private var title: CharSequence? = null
    /**
     * Fraction of the screen height given to the window in onStart; with 0.75 on a 2000 px tall
     * screen the sheet is 1500 px.
     */
    private var heightRatio = DEFAULT_RATIO
    /**
     * Only the start overload that takes a factory sets this, so a shown dialog has a factory or a
     * callback, not both.
     */
    private var factory: ((HSSelectorDialog) -> Fragment)? = null
    private var callback: SelectorCallback<*>? = null
    /**
     * The data load in flight; it is disposed before the next load and in onDestroyView.
     */
    private var disposable: Disposable? = null
    private lateinit var binding: HsDialogSelectorBinding

    class Item(val title: CharSequence?, val id: Any? = null) {
        /**
         * Drawable resource id; 0 leaves the row without an icon, as setIcon shows.
         */
        var icon = 0
        fun withIcon(icon: Int): Item = apply { this.icon = icon }
    }

    /** The row a selection came from. */
    class AdapterViewWithTextItem(context: android.content.Context) : LinearLayout(context) {
        /**
         * Not clickable so that taps go to the row's click listener, and the checked state comes
         * only from isChecked on the next bind.
         */
        val checkBox = CheckBox(context).apply { isClickable = false }
        val text = TextView(context).apply { textSize = 16f; setTextColor(0xFF222222.toInt()) }
        val icon = ImageView(context)

        init {
            gravity = Gravity.CENTER_VERTICAL
            val pad = DimensionUtil.dip2px(16f)
            setPadding(pad, 0, pad, 0)
            minimumHeight = DimensionUtil.dip2px(52f)
            addView(checkBox)
            // Width 0 with weight 1 lets the text take the space left between the checkbox and the
            // icon.
            addView(text, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(icon)
        }

        fun setIcon(res: Int) {
            if (res == 0) icon.setImageDrawable(null) else icon.setImageResource(res)
        }
    }

    /** What a list selection may do with the dialog. */
    interface __Internal {
        fun dismiss()
    }

    /**
     * dataLoader is subscribed on the io scheduler and delivers on the main thread; the other
     * methods run on the main thread while binding or on a tap. needCheckBox and isChecked are
     * asked for each bound row, and needLoading once per load.
     */
    interface SelectorCallback<T> {
        fun dataLoader(): Single<List<T>>
        fun genUI(activity: Activity, data: Any, adapterPosition: Int): Item
        fun selection(position: Int, data: Any?, sender: AdapterViewWithTextItem, __internal: __Internal)
        fun isChecked(data: Any?): Boolean = false
        fun needCheckBox(data: Any?): Boolean = true
        fun needLoading(): Boolean = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.HSBottomShowDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HsDialogSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (factory == null && callback == null) {
            // recreated by the system without its factory: nothing to show
            dismissAllowingStateLoss()
            return
        }
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener { dismiss() }
        factory?.let {
            // Commits at once, so the factory's fragment is in place when onViewCreated returns.
            childFragmentManager.beginTransaction().replace(R.id.container, it(this)).commitNowAllowingStateLoss()
        }
        callback?.let { load(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // Sized here because the dialog's window only has its final layout params once the
            // dialog is started.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.heightPixels * heightRatio).toInt())
        }
    }

    /**
     * Each call clears the container and builds a fresh list, so a reload drops the old list and
     * any spinner. An earlier load that has not finished is disposed so that it cannot fill a list
     * that is no longer shown.
     */
    private fun <T> load(cb: SelectorCallback<T>) {
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        binding.container.removeAllViews()
        binding.container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val loading = if (cb.needLoading()) ProgressBar(requireContext()).also {
            binding.container.addView(it, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else null
        disposable?.dispose()
        // On error only the spinner is hidden; the list stays without an adapter and shows
        // nothing.
        disposable = cb.dataLoader().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                loading?.visibility = View.GONE
                list.adapter = ItemAdapter(cb, data)
            }, { loading?.visibility = View.GONE })
    }

    private inner class ItemAdapter<T>(val cb: SelectorCallback<T>, val data: List<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(AdapterViewWithTextItem(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as AdapterViewWithTextItem
            val value = data[position]
            val item = cb.genUI(requireActivity(), value as Any, position)
            row.text.text = item.title
            row.setIcon(item.icon)
            row.checkBox.visibility = if (cb.needCheckBox(value)) View.VISIBLE else View.GONE
            row.checkBox.isChecked = cb.isChecked(value)
            row.setOnClickListener {
                // Read at tap time, not captured at bind time, so it matches the current data; it
                // is negative when the row is no longer bound, and then the tap is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos < 0) return@setOnClickListener
                var dismissed = false
                cb.selection(pos, data[pos], row, object : __Internal {
                    override fun dismiss() {
                        dismissed = true
                        this@HSSelectorDialog.dismissAllowingStateLoss()
                    }
                })
                // The flag is only true if selection called dismiss before returning; otherwise
                // the whole list is loaded again through dataLoader, so changed isChecked results
                // show.
                if (!dismissed) load(cb)
            }
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_RATIO = 0.75f

        /**
         * Sets the fields before show, because onViewCreated reads them to decide what to display.
         */
        fun start(fm: FragmentManager, title: CharSequence?, tag: String, heightRatio: Float = DEFAULT_RATIO,
                  factory: (HSSelectorDialog) -> Fragment): HSSelectorDialog =
            HSSelectorDialog().also {
                it.title = title
                it.heightRatio = heightRatio
                it.factory = factory
                it.show(fm, tag)
            }

        fun <T> start(fm: FragmentManager, title: CharSequence?, tag: String, heightRatio: Float = DEFAULT_RATIO,
                      callback: SelectorCallback<T>): HSSelectorDialog =
            HSSelectorDialog().also {
                it.title = title
                it.heightRatio = heightRatio
                it.callback = callback
                it.show(fm, tag)
            }
    }
}
