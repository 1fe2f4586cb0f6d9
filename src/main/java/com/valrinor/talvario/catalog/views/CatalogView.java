/*
 * Builds and drives the product grid screen. createUIView inflates the binding, wires the adapter
 * into a three-column grid with spacing, and sizes the icons from the window width. updateData,
 * showErrorData and showWaitingBar switch between the loading, empty, error and list states. A
 * search panel opens on a touch of the trigger view and closes through the last-search-words view,
 * each time with a background fade. createUIView must run first, because every other method reads
 * mViewHolder.
 */
package com.valrinor.talvario.catalog.views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.databinding.ProductsCatalogBinding;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.common.data.GrowingIOAPI;
import com.valrinor.talvario.catalog.models.CatalogDisplayItem;
import com.valrinor.talvario.catalog.models.CatalogSimpleItem;
import com.valrinor.talvario.helpers.interfaces.ISearchViewHandler;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.valrinor.talvario.helpers.simple.SimpleAnimationListener;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;
import com.valrinor.talvario.helpers.views.ILoadMoreHandler;
import com.valrinor.talvario.helpers.views.RecyclerGridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogView {

    public CatalogsViewAdapter mAdapter;
    public ProductsCatalogBinding mViewHolder;

    public View createUIView(Context context, View.OnClickListener itemClicker, ILoadMoreHandler loadMoreHandler) {
        // The binding is inflated without a parent; its root is returned for the caller to attach.
        mViewHolder = ProductsCatalogBinding.inflate(LayoutInflater.from(context));

        mAdapter = new CatalogsViewAdapter();
        mAdapter.setOnClickListener(itemClicker);
        mAdapter.setLoadMoreHandler(mViewHolder.recyclerView, loadMoreHandler);
        mViewHolder.recyclerView.setAdapter(mAdapter);
        ((GridLayoutManager) mViewHolder.recyclerView.getLayoutManager()).setSpanCount(3);

        int recyclerSpaceHei = context.getResources().getDimensionPixelSize(R.dimen.general_margin_grid_item);
        RecyclerGridSpaceItemDecoration decoration = new RecyclerGridSpaceItemDecoration(recyclerSpaceHei);

        mViewHolder.recyclerView.addItemDecoration(decoration);
        int viewWid = context.getResources().getDimensionPixelSize(R.dimen.catalog_categories_width);
        // The grid gets the window width minus the category column. For example, 1080 - 240 = 840
        // px, and 840 / 3 = 280 px per icon height, so the icons match the cell width if the
        // decoration spacing is ignored.
        int mWidth = SimpleAPI.getWindowSize(SimpleAPI.getActivity(context)).x - viewWid;
        mAdapter.setItemHeight((mWidth / 3));

        initSearchView();
        return mViewHolder.getRoot();
    }

    public void showWaitingBar() {
        mViewHolder.containerLoadingIndicator.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Takes the full list each time, rebuilds every display item and replaces the adapter data. An
     * empty list shows the no-data view instead, and a null list would throw at isEmpty.
     */
    public void updateData(ArrayList<CatalogSimpleItem> mItems) {
        mViewHolder.containerLoadingIndicator.getRoot().setVisibility(View.GONE);
        if (mItems.isEmpty()) {
            mViewHolder.gridListNoData.setVisibility(View.VISIBLE);
            mViewHolder.recyclerView.setVisibility(View.INVISIBLE);
            return;
        }

        mViewHolder.gridListNoData.setVisibility(View.GONE);
        mViewHolder.recyclerView.setVisibility(View.VISIBLE);
        ArrayList result = new ArrayList<>(mItems.size());
        HSRecyclerViewItem<CatalogSimpleItem> item = null;
        for (CatalogSimpleItem mVal : mItems) {
            item = new CatalogDisplayItem();
            item.attachData(mVal);
            result.add(item);
        }
        mAdapter.setNewData(result);
        mAdapter.notifyDataSetChanged();
    }

    public void showErrorData() {
        mViewHolder.containerLoadingIndicator.getRoot().setVisibility(View.GONE);
        mViewHolder.gridListNoData.setVisibility(View.VISIBLE);
        // Overwrites the no-data text with the maintenance message; updateData never resets this
        // text, so a later empty result shows whatever text is current.
        mViewHolder.gridListNoData.setText(R.string.catalog_maintain);
        mViewHolder.recyclerView.setVisibility(View.INVISIBLE);
    }

    public void listenRecyclerViewScrollChanged(RecyclerView.OnScrollListener listener) {
        mViewHolder.recyclerView.addOnScrollListener(listener);
    }

    /**
     * Clears the field only when it has text, and also resets the app-wide cached search key.
     */
    public void clearSearchEdtValue() {
        if (!mViewHolder.edtSearchValue.getText().toString().equals("")) {
            mViewHolder.edtSearchValue.setText("");
            AppCache.cachedSearchKey = "";
        }
    }

    public void scrollToPosition(int position) {
        mViewHolder.recyclerView.scrollToPosition(position);
    }

    public final void initSearchView() {
        mViewHolder.productSearchTriggerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true for ACTION_DOWN, which breaks to the final return, keeps the
                // gesture on this view so that ACTION_UP arrives. Only ACTION_UP opens the panel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:
                        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.catalog_show_animate);
                        mViewHolder.productSearchInputContainer.startAnimation(animation);
                        // Focus is requested before the soft keyboard is shown, so the input goes
                        // to the search field.
                        mViewHolder.edtSearchValue.requestFocus();
                        Utils.showSoftInputFromWindow(v.getContext());
                        // The group is made visible before its background fades in; otherwise the
                        // fade would not be seen.
                        mViewHolder.productSearchGroup.setVisibility(View.VISIBLE);
                        startTranslation(mViewHolder.productSearchGroup, true);
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                    default:
                        return true;

                }

                return true;
            }
        });

        mViewHolder.productLastSearchWords.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This view acts as the close control for the panel, and setSearchViewAction also
                // triggers it through performClick.
                Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.catalog_dis_animate);
                mViewHolder.productSearchInputContainer.startAnimation(animation);
                mViewHolder.edtSearchValue.clearFocus();
                Utils.hideSoftInputFromWindow(v.getContext(), mViewHolder.edtSearchValue);
                startTranslation(mViewHolder.productSearchGroup, false);
                // The group is hidden only when the slide-out ends, so it stays visible for the
                // whole animation.
                animation.setAnimationListener(new SimpleAnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mViewHolder.productSearchGroup.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }

    // Fades the background between transparent and half-transparent grey
    public final void startTranslation(View mWhichView, boolean isFromTop) {
        // Both colours are the same grey, at alpha 0x00 and 0x80. Closing swaps them so the grey
        // fades out instead of in.
        int base = Color.parseColor("#00696969");
        int target = Color.parseColor("#80696969");
        if (!isFromTop) {
            int temp = base;
            base = target;
            target = temp;
        }
        // ObjectAnimator calls setBackgroundColor on each frame, and ArgbEvaluator blends each
        // channel rather than the packed int.
        ObjectAnimator anim = ObjectAnimator.ofInt(mWhichView, "backgroundColor", base, target);
        anim.setDuration(300);
        anim.setEvaluator(new ArgbEvaluator());
        anim.start();
    }

    public void setSearchViewAction(final ISearchViewHandler actionHandler) {
        mViewHolder.edtSearchValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search text is logged as an analytics event on every editor action, even
                // when it is empty.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("SearchStr", mViewHolder.edtSearchValue.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIOAPI.customEvent("eSearchStr", obj);
                // The panel closes before the search runs. Empty text only closes the panel and
                // sends no search.
                mViewHolder.productLastSearchWords.performClick();
                String mSearchValue = mViewHolder.edtSearchValue.getText().toString();
                if (!mSearchValue.equals("")) {
                    actionHandler.searchContent(mSearchValue);
                }

                // Consumes the editor action whatever its actionId.
                return true;
            }
        });
    }
}
