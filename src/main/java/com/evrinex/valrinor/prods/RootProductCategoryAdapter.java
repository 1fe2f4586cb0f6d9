/*
 * List adapter that shows each SimpleCat's name and a category icon, with one row highlighted.
 * getView reuses row views through a ViewHolder kept in the view tag, loads the icon address built
 * from the category id, and colours the text by comparing the row with checkPosition; setPosition
 * changes that field and redraws the list.
 */
package com.evrinex.valrinor.prods;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;

public class RootProductCategoryAdapter extends BaseAdapter {
	public ArrayList<SimpleCat> simpleCatArrayList;
	public LayoutInflater inflater;
	/**
	 * -1 matches no row, so nothing is highlighted until setPosition is called.
	 */
	public int checkPosition = -1;
	public Context context;

	public RootProductCategoryAdapter(Activity context, ArrayList<SimpleCat> objects) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		simpleCatArrayList = objects;

	}

	public class ViewHolder {
		public TextView txt;
		public TUrlImageView img;

		private ViewHolder() {
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and their child views looked up once; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lst_catalog_categories_item, parent, false);
			holder = new ViewHolder();
			holder.txt = (TextView) convertView.findViewById(R.id.txtCatName);
			holder.img = (TUrlImageView) convertView.findViewById(R.id.imgIcon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txt.setText(simpleCatArrayList.get(position).name);
		// The {{ID}} placeholder is replaced by the category id, giving one icon per category.
		String blackWhiteUrl = "https://products.example/Categories/NewVersion/{{ID}}@2x.png".replace
                ("{{ID}}", simpleCatArrayList.get(position).getId());

		holder.img.setImageUrl(blackWhiteUrl);
		// Both colours are set each time, so a recycled row drops its old highlight.
		if (position == checkPosition) {
			holder.txt.setTextColor(0xFFFFCC00);
		} else {
			holder.txt.setTextColor(0xFF717171);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		if (simpleCatArrayList != null) {
			return simpleCatArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (simpleCatArrayList != null) {
			return simpleCatArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	public void setPosition(int position) {
		checkPosition = position;
		notifyDataSetChanged();
	}

}
