/*
 * Shows a paged list of qualified designs and hands a chosen design's id, image URL, name and
 * source type to the nearest parent implementing SelectDesignContainer. The factory stores
 * caseFrom and isAll in the arguments. The container is looked up again at each use rather than
 * cached.
 */
package com.valrinor.hsdesign.mvi.view

import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsdesign.mvi.view.adapter.QualifiedDesignListAdapter
import com.valrinor.hsdesign.mvi.view.state.QualifiedDesignUiState
import com.valrinor.hsdesignapi.interf.SelectDesignContainer
import com.talvario.android.common.fitPad
import com.talvario.base.utils.FragmentHelper

class QualifiedDesignListFragment : BasePagingFragment<QualifiedDesignUiState>() {

    companion object {
        /**
         * By default caseFrom is 2 and isAll is false.
         */
        fun newInstance(caseFrom: Int = 2, isAll: Boolean = false): QualifiedDesignListFragment {
            return QualifiedDesignListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("__KEY_QUALIFIED_CASE_FROM", caseFrom)
                bundle.putBoolean("__KEY_IS_ALL", isAll)
                arguments = bundle
            }
        }
    }

    override val viewModel: QualifiedDesignListViewModel by savedStateViewModels()

    override val pagingAdapter: QualifiedDesignListAdapter by lazy {
        // With no matching parent, the selection is silently dropped.
        QualifiedDesignListAdapter { id, imageUrl, name, sourceType ->
            FragmentHelper.findInstanceParent(this, SelectDesignContainer::class.java)
                ?.onSubmit(id, imageUrl, name, sourceType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view takes the container's empty UI only when a container exists and returns
        // a non-null kit. Otherwise it keeps its own.
        FragmentHelper.findInstanceParent(this, SelectDesignContainer::class.java)?.emptyUiKit()?.let {
            viewBinding.loadingView.setEmptyUIKit(it)
        }
        viewBinding.recyclerView.fitPad()
    }

}
