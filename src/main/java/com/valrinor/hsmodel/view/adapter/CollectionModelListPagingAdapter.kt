/*
 * Pages ModelListItemUiState entries as two card kinds, package banners and single models.
 * getItemViewType peeks each entry's subtype to pick a view type. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the item, possibly a null placeholder, to the
 * holder's bind. Each bind ignores anything that is not its own subtype.
 */
package com.valrinor.hsmodel.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.ItemModelListModelItemBinding
import com.valrinor.hsmodel.databinding.ItemModelListModelPackageBinding
import com.valrinor.hsmodel.model.ModelListItemUiState
import com.valrinor.hsmodel.view.ModelDetailDialog
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp

class CollectionModelListPagingAdapter :
    PagingDataAdapter<ModelListItemUiState, CollectionModelListPagingAdapter.AbsModelListItemViewHolder>(ModelListItemDiff) {

    /**
     * Items match only by reference, so a rebuilt item with equal data counts as a different item;
     * contents are then compared with equals.
     */
    object ModelListItemDiff : DiffUtil.ItemCallback<ModelListItemUiState>() {
        override fun areItemsTheSame(
            oldItem: ModelListItemUiState,
            newItem: ModelListItemUiState
        ) = oldItem === newItem

        override fun areContentsTheSame(
            oldItem: ModelListItemUiState,
            newItem: ModelListItemUiState
        ) = oldItem == newItem
    }

    class ModelPackageItemViewHolder(val viewBinding: ItemModelListModelPackageBinding) :
        AbsModelListItemViewHolder(viewBinding.root) {
        init {
            viewBinding.ivModelPackageItemImage.setDefaultPlaceHolder()
            // The same radius rounds the image and the foreground view's outline, so their corners
            // line up.
            val radius = 10.toDp()
            viewBinding.ivModelPackageItemImage.setRoundCorner(radius)
            viewBinding.vForeground.setOutlineCorner(radius)
        }

        /**
         * The safe cast turns a null placeholder or a Model entry into a no-op, leaving the views
         * as they were last bound.
         */
        override fun bind(modelListItemUiState: ModelListItemUiState?) {
            (modelListItemUiState as? ModelListItemUiState.ModelPackage)?.let {
                // The VIP badge shows only when sellType equals the string "1"; a null sellType
                // hides it.
                viewBinding.ivCollectionVip.setVisibility(if("1"==it.data.sellType) View.VISIBLE else View.GONE)
                viewBinding.ivModelPackageItemImage.setImageUrl(it.data.bannerUrl)
                viewBinding.tvModelPackageItemTitle.setText(it.data.enName)
                // The string resource uses "$" as the placeholder for the model count
                viewBinding.tvModelPackageItemModelCount.setText(
                    com.allemex.vip.R.string.hs_vip_models.stringRes().replace("$", it.data.modelCount.toString())
                )
            }
        }
    }

    class ModelItemViewHolder(val viewBinding: ItemModelListModelItemBinding) :
        AbsModelListItemViewHolder(viewBinding.root) {

        init {
            viewBinding.ivModelItemImage.setDefaultPlaceHolder()
            viewBinding.ivModelItemImage.setRoundCorner(8.toDp())
        }

        /**
         * Click listeners are set again on every bind, so they act on the item now shown rather
         * than one from an earlier position.
         */
        override fun bind(modelListItemUiState: ModelListItemUiState?) {
            (modelListItemUiState as? ModelListItemUiState.Model)?.let {
                viewBinding.ivModelItemImage.setImageUrl(it.data.image)
                // needPay is nullable, and null hides the payment mark just as false does.
                viewBinding.ivModelItemPayment.setVisibility(if (it.data.needPay == true) View.VISIBLE else View.GONE)
                viewBinding.root.onClick { view ->
                    ModelDetailDialog.start(it.data)
                }
                // The tap only reports the model to onCollect; the icon changes once a state with
                // an updated collected flag is bound again.
                viewBinding.icCollect.onClick {
                    val uiState = modelListItemUiState as ModelListItemUiState.Model
                    uiState.onCollect.invoke(uiState.data)
                }
                viewBinding.icCollect.setImageResource(
                    if ((modelListItemUiState as ModelListItemUiState.Model).data.collected == true) {
                        R.drawable.ic_icon_collected
                    } else {
                        R.drawable.ic_icon_uncollected
                    }
                )
            }
        }
    }

    abstract class AbsModelListItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(modelListItemUiState: ModelListItemUiState?)
    }

    /**
     * peek reads the entry without triggering a page load. A null placeholder falls to the else
     * branch and gets the model type 1.
     */
    override fun getItemViewType(position: Int): Int =
        when (peek(position)) {
            is ModelListItemUiState.Model -> 1
            is ModelListItemUiState.ModelPackage -> 2
            else -> 1
        }

    /**
     * Only type 2 builds a package holder; any other value builds a model holder, matching the
     * numbers from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsModelListItemViewHolder =
        if (viewType == 2) {
            val binding =
                ItemModelListModelPackageBinding.inflate(LayoutInflater.from(parent.context))
            ModelPackageItemViewHolder(binding)
        } else {
            val binding = ItemModelListModelItemBinding.inflate(LayoutInflater.from(parent.context))
            ModelItemViewHolder(binding)
        }

    override fun onBindViewHolder(holder: AbsModelListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
