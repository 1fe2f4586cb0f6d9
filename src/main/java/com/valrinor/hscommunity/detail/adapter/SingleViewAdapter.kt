/*
 * Base ListAdapter that turns a ViewBinding into a row: subclasses supply inflaterBinding to
 * create the binding and bind to fill it, and the DiffUtil callback decides which submitted items
 * are rebound.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.allemex.businessimpl.widget.BindingAdapter

abstract class SingleViewAdapter<Binding : ViewBinding, Data>(private val diffUtil: DiffUtil.ItemCallback<Data>) : ListAdapter<Data, BindingAdapter.BindingViewHolder<Binding>>(diffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<Binding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflaterBinding(inflater, parent)
        return BindingAdapter.BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder<Binding>, position: Int) {
        // getItem reads from the list last passed to submitList, so bind receives the current item
        // for this position.
        bind(holder.binding, getItem(position))
    }

    abstract fun inflaterBinding(from: LayoutInflater, parent: ViewGroup): Binding
    abstract fun bind(binding: Binding, data: Data)
}
