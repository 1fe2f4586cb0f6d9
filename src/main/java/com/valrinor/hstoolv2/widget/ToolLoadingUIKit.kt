/*
 * Supplies the loading view through ILoadingUIKit. getView inflates the layout and keeps its
 * indeterminate progress bar and percentage label. The other methods show or hide the bar, or
 * write the label. They act only after getView has run, because the fields are null until then.
 */
package com.valrinor.hstoolv2.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.valrinor.hstoolv2.R
import com.talvario.commonview.interf.ILoadingUIKit

class ToolLoadingUIKit : ILoadingUIKit {

    private var loading: LinearProgressIndicator? = null
    private var tvProcess: TextView? = null

    override fun getView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tool_loading, null, false)
        loading = view.findViewById(R.id.loading)
        loading?.isIndeterminate = true
        tvProcess = view.findViewById(R.id.progress)
        return view
    }

    override fun startLoading() {
        loading?.show()
    }

    override fun stopLoading() {
        loading?.hide()
    }

    fun updateProgress(progress: Int) {
        // Writes the number with a percent sign, so 42 shows as "42%". The value is not clamped.
        tvProcess?.text = "$progress%"
    }

}
