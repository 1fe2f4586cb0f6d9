/*
 * Shows one business type's labels as a wrapping list of tags. Tapping a tag selects it in the
 * view model and reports it to the callback given to newInstance. The view model's uiFlow fills
 * the adapter, and onViewCreated asks the label repo to load the labels.
 */
package com.valrinor.hstoolv2.publish.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.valrinor.hstoolv2.publish.adapter.SelectableTagListAdapter
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean
import com.valrinor.hstoolv2.publish.repo.PublishLabelRepo
import com.valrinor.hstoolv2.publish.viewmodel.SelectableLabelViewModel
import kotlinx.coroutines.launch

/** The labels of one business type ("designRoomType" / "designStyler") as selectable tags. */
class SelectableLabelListFragment : Fragment() {

    val viewModel: SelectableLabelViewModel by viewModels()

    /** This fragment's own callback, given by newInstance; each fragment delivers only to its own. */
    private var onSelect: ((LabelBean?) -> Unit)? = null

    /**
     * The adapter is created with the fragment, not per view, and a null model is ignored.
     */
    private val adapter = SelectableTagListAdapter { model ->
        model?.let {
            // The view model learns of the selection before the callback is called.
            viewModel.select(it.labelBean)
            onSelect?.invoke(it.labelBean)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = FlexboxLayoutManager(inflater.context)
            // The qualified this is needed because RecyclerView has its own adapter property.
            adapter = this@SelectableLabelListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view's lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiFlow.collect { adapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { PublishLabelRepo.INSTANCE.requestLabels() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment's reference to the caller's callback.
        onSelect = null
    }

    companion object {
        fun newInstance(bizType: String, selected: LabelBean?, onSelect: (LabelBean?) -> Unit): SelectableLabelListFragment {
            return SelectableLabelListFragment().apply {
                // The callback is kept in a field, not in the arguments bundle.
                this.onSelect = onSelect
                arguments = Bundle().apply {
                    putString("bizType", bizType)
                    // A null selection is stored as null.
                    putSerializable("selectedId", selected)
                }
            }
        }
    }
}
