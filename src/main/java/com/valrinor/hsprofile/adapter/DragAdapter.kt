/*
 * Shows a list of favorites as rows with a name, a remote image and a lock icon, and hands each
 * long-pressed row's holder to the listener set by the caller. The adapter only reads the list by
 * position, so any reordering has to be done on the list the caller passed in.
 */
package com.valrinor.hsprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.model.AppFavoritesData
import com.taobao.uikit.extend.feature.view.TUrlImageView

class DragAdapter(private val mContext: Context, private val mList: List<AppFavoritesData>) :
    RecyclerView.Adapter<DragAdapter.ViewHolder>() {
    /**
     * Optional; while null, a long press is still consumed but does nothing else.
     */
    private var mListener: OnItemClickListener? = null
    val fixedPosition = -1

    interface OnItemClickListener {
        fun onItemLongClick(holder: ViewHolder)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup uses !!, so a row layout missing one of these ids throws when the holder is
         * created.
         */
        val tvName: TextView = itemView.findViewById(R.id.tvName)!!
        val ivModel: TUrlImageView = itemView.findViewById(R.id.ivModel)!!
        val ivLock: ImageView = itemView.findViewById(R.id.ivLock)!!
        private val ivSort: ImageView = itemView.findViewById(R.id.ivSort)!!
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_sort, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears the row background on every bind, including one set by the layout.
        holder.itemView.background = null
        holder.tvName.text = mList[position].name
        holder.ivModel.setImageUrl(mList[position].image)
        // The lock shows only when publicStatus is 0; any other value hides it and frees its
        // space.
        holder.ivLock.visibility = if (mList[position].publicStatus == 0) View.VISIBLE else View.GONE
        holder.itemView.setOnLongClickListener {
            mListener?.onItemLongClick(holder)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
