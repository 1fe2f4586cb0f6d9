/*
 * A list adapter for the navigation drawer that builds each row from arrays taken from
 * NavigationDrawerData. Row 0 is the sign-in or user-profile row, with its own height, dividers
 * and image. Other rows show a title and a one-character icon. The icon, colour and selector
 * arrays are static, so every adapter instance shares them, while titles belong to each instance.
 * The constructor stores the context and extra item before calling setDrawerData, which reads
 * both. getView reuses rows through a ViewHolder and first resets every enabled flag, then
 * disables the sign-in row or item id 7 when offline and the matching feature toggle is on.
 */
package com.evrinex.library.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.drawer.NavigationDrawerData;

/**
 * Custom adapter for the navigation drawer
 *
 */
public class NavigationListAdapter extends BaseAdapter {
	private String mTitles[];
	/**
	 * Static: setDrawerData on any instance replaces these arrays for all instances.
	 */
	private static char mIcons[];
	private static int mColors[];
	private LayoutInflater mInflater;
	public static final int USER_PROFILE_ITEM_TYPE = 0;
	public static final int OTHER_ITEM_TYPE = 1;
	private static StateListDrawable mItemBackgroundSelectors[];
	private static ColorStateList mItemIconSelectors[];
	private static ColorStateList mItemTitlesSelectors[];
	/**
	 * Index of the appended extra title. It is -1 when there is none, which no row position
	 * matches.
	 */
	private int ignoreItemPosition = -1;
	private String extraItem;

	private boolean magazineStateDisabledIfOffline = false;
    private boolean signInStateDisabledIfOffline = false;
	private Activity mContext;

	public NavigationListAdapter(Activity context, NavigationDrawerData navigationDrawerData, int currentSelected, String extraItem) 
	{
		mContext = context;
		
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Assigned before setDrawerData because that method decides from this field whether to
        // append an extra title.
        this.extraItem = extraItem;

        setDrawerData(navigationDrawerData);
        // Both toggles default to false, so rows are never disabled for being offline unless a
        // toggle is set.
        magazineStateDisabledIfOffline = FeatureToggles.getBoolean("toggleFeatures", "white_label_magazine_gallery_show_as_disabled", false);
        signInStateDisabledIfOffline = FeatureToggles.getBoolean("toggleFeatures", "show_sign_in_as_disabled", false);

    }

    public  void setDrawerData(NavigationDrawerData mNavigationDrawerData)
    {
        mIcons = mNavigationDrawerData.getIcons();
        mColors = mNavigationDrawerData.getColors();
        mTitles = mNavigationDrawerData.getTitles();
        mItemBackgroundSelectors = mNavigationDrawerData.getItemBackgroundSelectors();
        mItemIconSelectors = mNavigationDrawerData.getItemIconSelectors();
        mItemTitlesSelectors = mNavigationDrawerData.getItemTitlesSelectors();

        // Writes index 0 of the title array obtained from the data. It becomes the user's full
        // name when signed in, or the menu sign-in string otherwise. The array must be non-empty,
        // and a current user must exist when signed in.
        if (FeatureToggles.isSignedIn())
        {
            mTitles[0] = UserSession.getCurrentUser().getFullName();
        } else {
            mTitles[0] = mContext.getString(AppResources.Strings.menu_option_sign_in);
        }

        if (extraItem != null) {
            // The titles are copied into an array one longer, with the extra item last. For
            // example, 6 titles become 7 and ignoreItemPosition becomes 6. A later call starts
            // again from the data's titles, so the extra item is not appended twice.
            String[] titles = new String[mTitles.length + 1];
            System.arraycopy(mTitles, 0, titles, 0, mTitles.length);

            titles[titles.length - 1] = extraItem;
            ignoreItemPosition = titles.length - 1;
            mTitles = titles;
        }

    }

	@Override
	public int getCount() {
		// With an extra item the count drops by one, back to the data's title count. For example,
		// 7 titles give 6 rows, positions 0 to 5.
		return extraItem == null ? mTitles.length : mTitles.length-1;
	}

	@Override
	public Object getItem(int position) {
		return mTitles[position];
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the session's navigation menu list at the same position, not from the
		// titles. That list needs an entry for every row position.
		int dbItemID = UserSession.getNavigationMenu().getItemIds().get(position);
		return dbItemID;
	}

	static class ViewHolder 
	{
	    public ImageView image;
	    public TextView title;
	    public TextView icon;
	    public TextView profilePageText;
	    public View divider;
	    public View dividerTop;
	    public LinearLayout wrapper;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
		    // Child lookups happen only when a row is first inflated. The holder is then kept in
		    // the view's tag for reuse.
		    convertView = mInflater.inflate(AppResources.Layout.menu_navigation_item, parent, false);
		    holder = new ViewHolder();
		    holder.image = (ImageView) convertView.findViewById(AppResources.Id.navigation_item_image);
		    holder.icon = (TextView) convertView.findViewById(AppResources.Id.navigation_item_icon);
		    holder.title = (TextView) convertView.findViewById(AppResources.Id.navigation_item_text);
		    holder.profilePageText = (TextView) convertView.findViewById(AppResources.Id.profile_text);
		    holder.wrapper = (LinearLayout) convertView.findViewById(AppResources.Id.profileWrapper);
		    holder.divider = convertView.findViewById(AppResources.Id.navigation_item_divider);
		    holder.dividerTop = convertView.findViewById(AppResources.Id.navigation_item_divider_top);
		    convertView.setTag(holder);
		} else {
		    holder = (ViewHolder) convertView.getTag();
		    holder.image.setTag("");
		}

        // A recycled row may still be disabled from an earlier position, so every part is
        // re-enabled before the offline rules below run.
        holder.icon.setEnabled(true);
        holder.image.setEnabled(true);
        holder.profilePageText.setEnabled(true);
        holder.title.setEnabled(true);
        holder.wrapper.setEnabled(true);
        convertView.setEnabled(true);

		if (position == ignoreItemPosition) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);

            // A copy of the row's current params. Its height is set by row type and applied back
            // after the selectors.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(convertView.getLayoutParams());

            if (position == USER_PROFILE_ITEM_TYPE)
            {
                params.height = (int) mContext.getResources().getDimension(AppResources.Dimen.navigation_list_sign_in_item_height);

                holder.profilePageText.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.dividerTop.setVisibility(View.VISIBLE);

                boolean enabled = true;

                // The profile row is disabled only when the session is offline and the sign-in
                // toggle is on.
                if (!UserSession.isOnline() && signInStateDisabledIfOffline) {
                    enabled = false;
                }

                holder.icon.setEnabled(enabled);
                holder.image.setEnabled(enabled);
                holder.profilePageText.setEnabled(enabled);
                holder.title.setEnabled(enabled);
                holder.wrapper.setEnabled(enabled);
                convertView.setEnabled(enabled);
            } else {
                holder.profilePageText.setVisibility(View.GONE);
                params.height = (int) mContext.getResources().getDimension(AppResources.Dimen.navigation_list_other_item_height);

                holder.image.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);

                // The background is cleared here and replaced by this position's selector below,
                // when one exists.
                convertView.setBackgroundDrawable(null);
                holder.divider.setVisibility(View.GONE);
                holder.dividerTop.setVisibility(View.GONE);

                try {
                    // Item id 7 gets the same offline rule under the magazine toggle. A failed id
                    // lookup is printed and leaves the row enabled.
                    int dbItemID = UserSession.getNavigationMenu().getItemIds().get(position);
                    //Item id 7 is Magazines
                    if (7 == dbItemID) {
                        boolean enabled = true;

                        if (!UserSession.isOnline() && magazineStateDisabledIfOffline) {
                            enabled = false;
                        }

                        holder.icon.setEnabled(enabled);
                        holder.image.setEnabled(enabled);
                        holder.profilePageText.setEnabled(enabled);
                        holder.title.setEnabled(enabled);
                        holder.wrapper.setEnabled(enabled);
                        convertView.setEnabled(enabled);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Selectors are applied only to positions inside the background selector array. The
            // title and icon selector arrays are read at the same index.
            if (position >= 0 && position < mItemBackgroundSelectors.length) {
                convertView.setBackgroundDrawable(mItemBackgroundSelectors[position]);
                holder.title.setTextColor(mItemTitlesSelectors[position]);
                holder.profilePageText.setTextColor(mItemTitlesSelectors[position]);
                holder.icon.setTextColor(mItemIconSelectors[position]);
            }

            convertView.setLayoutParams(params);


            // A signed-in profile row shows the full name and a profile placeholder. The thumbnail
            // is loaded only when its URL is not null, not the text "null" and not empty.
            if (position == 0 && FeatureToggles.isSignedIn())
            {
                holder.wrapper.setPadding(mContext.getResources().getDimensionPixelSize(AppResources.Dimen.menu_navigation_first_item_padding),0,0,0);
                holder.title
                        .setText(UserSession.getCurrentUser().getFullName());
                holder.image.setImageDrawable(null);
                holder.image.setBackgroundDrawable(mContext.getResources().getDrawable(
						AppResources.Drawable.comment_profile_image));
                holder.image.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
                if (UserSession.getCurrentUser().getUrlUserThumbnail() != null && !"null".equals(UserSession.getCurrentUser().getUrlUserThumbnail()) && !"".equals(UserSession.getCurrentUser().getUrlUserThumbnail())) {
                   ErrorHandler.loadImage(mContext,UserSession.getCurrentUser().getUrlUserThumbnail(), holder.image, 0, null);
                }

            } else {
                holder.wrapper.setPadding(mContext.getResources().getDimensionPixelSize(AppResources.Dimen.menu_navigation_item_padding_left),0,0,0);
                // Other rows take their title from mTitles and show the icon character as a
                // one-character string at the small icon size.
                holder.title.setText(mTitles[position]);
                holder.icon.setText(String.valueOf(mIcons[position]));
                holder.image.setImageDrawable(null);
                holder.image.setBackgroundDrawable(null);
                holder.image.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(AppResources.Dimen.navigation_drawer_small_icon_size));
                
                if(position == 0 && !FeatureToggles.isSignedIn())
                {
                	// When signed out, row 0 shows the sign_in string in place of the title set in
                	// setDrawerData, with the larger icon size.
                	holder.title.setText(mContext.getResources().getString(AppResources.Strings.sign_in));
                	holder.icon.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(AppResources.Dimen.navigation_drawer_big_icon_size));
                }
            }
        }
			
		return convertView;
	}

}
