package com.valrinor.hsdesigncore.utils.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds styled text segment by segment: setTextColor colours the segment appended just before
 * it, or, before any append, the next one.
 */
class SpanBuild private constructor() {
    private val builder = SpannableStringBuilder()
    private var lastStart = -1
    private var pendingColor: Int? = null

    fun append(text: CharSequence?): SpanBuild {
        lastStart = builder.length
        builder.append(text ?: "")
        pendingColor?.let { pendingColor = null; setTextColor(it) }
        return this
    }

    fun setTextColor(color: Int): SpanBuild {
        if (lastStart < 0) {
            pendingColor = color
        } else if (lastStart < builder.length) {
            builder.setSpan(ForegroundColorSpan(color), lastStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** The text built so far, for the given view. */
    fun build(textView: TextView?): CharSequence = SpannableStringBuilder(builder)

    companion object {
        @JvmStatic
        fun get() = SpanBuild()
    }
}
