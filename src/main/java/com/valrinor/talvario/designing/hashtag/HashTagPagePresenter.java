/*
 * Builds the hashtag screen and wires its back button, two tabs, pager and join button. createView
 * inflates the layout, shows the contest name as a first title and starts the tag detail request.
 * Either outcome of that request calls showHashTag, which fills the title and description and only
 * then installs the pager adapter. The adapter's two pages are fragments for filters 0 and 1. join
 * checks the current page's fragment for a picked design, and destroy clears the view so late
 * replies do nothing.
 */
package com.valrinor.talvario.designing.hashtag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.R;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.common.event.SaveContestTagEvent;
import com.valrinor.hscommunity.request.GetTagDetailRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Hashtag 页面: the tag's name and description (server's hashtag.get) over two pages of its
 * designs, newest and most liked. "Join" with a picked design posts SaveContestTagEvent, so the
 * screen keeps the contest and tag for the next save, and closes.
 */
public class HashTagPagePresenter {

	/**
	 * Not final: destroy sets it to null, and showHashTag and the back button check it before
	 * touching the screen.
	 */
	private HashTagPageView view;

	private final String contestName;

	private final String tagId;

	private final HashTagData2 hashTagData = new HashTagData2();

	/**
	 * Filled by the pager adapter as it creates each page, with the index equal to the filter; a
	 * slot stays null until its page is created.
	 */
	private final HashTagFragment[] fragments = new HashTagFragment[2];

	private TextView titleView;

	private TextView descriptionView;

	private TextView[] tabs;

	private ViewPager viewPager;

	public HashTagPagePresenter(HashTagPageView view, String contestName, String tagId) {
		this.view = view;
		this.contestName = contestName;
		this.tagId = tagId;
		hashTagData.setTagId(tagId);
		hashTagData.setContestName(contestName);
	}

	public void setView(HashTagPageView view) {
		this.view = view;
	}

	public View createView(Context context) {
		// Inflated without a parent, so the caller adding this view supplies its layout
		// parameters.
		View v = LayoutInflater.from(context).inflate(R.layout.hs_activity_hashtag_page, null);
		titleView = v.findViewById(R.id.tv_hashtag_title);
		descriptionView = v.findViewById(R.id.tv_hashtag_description);
		viewPager = v.findViewById(R.id.vp_hashtag);
		tabs = new TextView[]{v.findViewById(R.id.tv_hashtag_tab_new), v.findViewById(R.id.tv_hashtag_tab_hot)};
		// The contest name shows at once; showHashTag replaces it with the tag only when there is
		// no contest name.
		titleView.setText(contestName);

		v.findViewById(R.id.iv_back).setOnClickListener(b -> {
			if (view != null) {
				view.close();
			}
		});
		for (int i = 0; i < tabs.length; i++) {
			final int page = i;
			// Copying i into page gives each listener its own index; a tab tap moves the pager,
			// and onPageSelected then marks the tab.
			tabs[i].setOnClickListener(t -> viewPager.setCurrentItem(page));
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		v.findViewById(R.id.tv_hashtag_join).setOnClickListener(b -> join());

		// Starts the request last, after every view is found, because the reply's showHashTag
		// writes to them.
		loadHashTag();
		return v;
	}

	private void loadHashTag() {
		TalvarioMtopfit.rawRequest(new GetTagDetailRequest(tagId), new IRequestCallback<IMtopResponse>() {
			@Override
			public void onSuccess(IMtopResponse response) {
				JSONObject data = response.getData();
				hashTagData.setTagName(data.getString("tagName"));
				hashTagData.setDescription(data.getString("description"));
				hashTagData.setDesignCount(data.getIntValue("designCount"));
				showHashTag();
			}

			@Override
			public void onError(Throwable throwable) {
				// On error the screen still opens with only the tag id and contest: an empty title
				// when there is no contest, no description, and the two design pages.
				showHashTag();
			}
		});
	}

	private void showHashTag() {
		if (view == null) {
			return;
		}
		if (contestName == null || contestName.isEmpty()) {
			// With the tag name "spring" and no contest the title reads "#spring"; an unknown name
			// leaves it empty.
			titleView.setText(hashTagData.getTagName() == null ? "" : "#" + hashTagData.getTagName());
		}
		descriptionView.setText(hashTagData.getDescription());
		FragmentActivity activity = (FragmentActivity) view.getActivity();
		// Uses the activity's fragment manager, and only the current page reaches the resumed
		// state.
		viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				// Both pages share the same HashTagData2, so each sees the name loaded above; the
				// arguments carry the tag id and the page index as the filter, 0 newest and 1 most
				// liked.
				HashTagFragment fragment = HashTagFragment.newInstance(hashTagData);
				Bundle args = new Bundle();
				args.putString("hashtag_id", tagId);
				args.putInt("hashtag_filter", position);
				fragment.setArguments(args);
				fragments[position] = fragment;
				return fragment;
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		});
		// Marks the tab of the page the pager shows after the adapter is installed, so the
		// starting tab is highlighted too.
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == position);
		}
	}

	private void join() {
		int page = viewPager.getCurrentItem();
		HashTagFragment fragment = fragments[page];
		// A page that is not created yet, or has no pick for its filter, stops the join with a
		// hint toast.
		if (fragment == null || !fragment.isSelected(page)) {
			Toast.makeText(view.getActivity(), R.string.hashtag_pick_design, Toast.LENGTH_SHORT).show();
			return;
		}
		EventBus.getDefault().post(new SaveContestTagEvent());
		view.close();
	}

	public void destroy() {
		view = null;
	}
}
