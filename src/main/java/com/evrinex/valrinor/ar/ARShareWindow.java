/*
 * Shows a popup grid of apps that can handle a share intent. For an image share it lists every
 * resolving activity except WeChat. For a video share it keeps only the first Facebook activity,
 * or a Facebook placeholder with no activity info when none is installed. Tapping a real entry
 * dismisses the popup, tells the listener that a share happened, and starts that activity with a
 * copy of the intent.
 */
package com.evrinex.valrinor.ar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARShareWindow extends PopupWindow{
	public Activity mContext;
	public Uri bmpUri,videoUri;
	public Intent intent;
	public boolean isUpload = false;
	public static String KEY_WECHAT = "com.tencent.mm";
	public static String KEY_IMAGE = "image";
	public static String KEY_TITLE = "title";
	public static String KEY_ACTIVITYINFO = "activityInfo";
	/**
	 * Set only on image shares, to the grid position that was tapped.
	 */
	public int hitPos = -1;
    /**
     * Built by getList; each map holds an icon, a title and an ActivityInfo under the KEY_
     * constants, and the grid shows the entries in this order.
     */
    public List<Map<String, Object>> list;
    /**
     * Set true just before the listener is called, then reset to false by onDisapper.
     */
    public boolean isShared = false;
    public DisapperListener listener;
	
	public ARShareWindow(Activity context,final Intent intent,Uri bmpUri,final Uri videoUri) {
		super(context);
		this.mContext = context;
		this.bmpUri = bmpUri;
		this.videoUri = videoUri;
		this.intent = intent;
		
		if(videoUri!=null){
			intent.setType("video/*");
		}
		// With a component set, queryIntentActivities would return only that target; clearing it
		// lets every matching activity resolve.
		this.intent.setComponent(null);
		
		LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popwindow_share_more, null);
        GridView gridView = (GridView) popView.findViewById(R.id.gridview);
        gridView.setAdapter(new MoreAdapter(getList(this.intent),inflater));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When both URIs are given, the image path wins.
				if (ARShareWindow.this.bmpUri != null) {
					hitPos = position;
					startActivityForLink((ActivityInfo) list.get(position).get(KEY_ACTIVITYINFO), ARShareWindow.this.intent);
				} else if (videoUri != null) {
					Map<String, Object> map = list.get(position);
					// A null ActivityInfo marks the placeholder Facebook entry, so the user gets a
					// not-installed toast instead of a launch.
					if (map.get(KEY_ACTIVITYINFO) == null) {
						Toast.makeText(mContext,
								mContext.getString(R.string.un_install_tip,map.get(KEY_TITLE)),
								Toast.LENGTH_SHORT).show();
						dismiss();
					} else {
						startActivityForVideo((ActivityInfo) map.get(KEY_ACTIVITYINFO), ARShareWindow.this.intent);
					}
				}
			}
		});

        this.setContentView(popView);
        this.setWidth(Utils.dip2px(context, 324f));
        this.setHeight(Utils.dip2px(context, 284f));
        this.setFocusable(true);
        // The popup gets a transparent background so that touches outside it can dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBottom);
	}
	
	/**
	 * Called by both start methods right after dismiss; it reports isShared to the listener and
	 * then clears it for the next use.
	 */
	public final void onDisapper(){
		Log.d("tt","onDismiss-1");
		if (listener != null) {
			listener.onDisapper(isShared);
			Log.d("tt","onDismiss-2");
		}
		isShared = false;
	}
	
	public void setDisapperListener(DisapperListener l){
		this.listener = l;
	}
	
	public static interface DisapperListener{
		public void onDisapper(boolean isShared);
	}
	
    /**
     * When no activity resolves, list is not reassigned and the previous value is returned, which
     * is null on the first call. Example for a video: WeChat, then Facebook A, then Facebook B.
     * WeChat is skipped, A is added, and B hits the break because list is no longer empty, leaving
     * one entry.
     */
    public final List<Map<String, Object>> getList(Intent intent){
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        if(resInfos.isEmpty()==false){
            final int N = resInfos.size();
            list = new ArrayList<Map<String,Object>>(N);
            int i=0;
			while (i < N) {
				ResolveInfo resolveInfo = resInfos.get(i);
				if (!resolveInfo.activityInfo.packageName.contains(KEY_WECHAT)
						&& ((videoUri == null) || (videoUri != null && resolveInfo.activityInfo.packageName
								.contains("com.facebook")))) {
					// On a video share this stops at the second Facebook match, so at most one
					// entry is kept.
					if(videoUri!=null && !list.isEmpty()){
						break;
					}
					
                    String title = resolveInfo.loadLabel(mContext.getPackageManager()).toString();
                    Drawable  icon = resolveInfo.loadIcon(mContext.getPackageManager());
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put(KEY_IMAGE, icon);
                    map.put(KEY_TITLE,  title);
                    map.put(KEY_ACTIVITYINFO, resolveInfo.activityInfo);
                    list.add(map);
                }
                i++;
            }
			// With no Facebook app installed, a placeholder row still shows Facebook, using the
			// bundled icon.
			if (videoUri != null && list.isEmpty()) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put(KEY_IMAGE, mContext.getResources()
						.getDrawable(R.drawable.facebook));
				map.put(KEY_TITLE, "Facebook");
				map.put(KEY_ACTIVITYINFO, null);
				list.add(map);
			}
        }
        return list;
    }
	
	/**
	 * The listener is notified before launching. So when the Twitter branch returns early on
	 * missing or empty text, the listener has still been told a share happened.
	 */
	public final void startActivityForLink(ActivityInfo source, Intent srcIntent) {
		isShared = true;
		dismiss();
		onDisapper();
		ComponentName componetName = new ComponentName(
				source.packageName, source.name);
		Intent intent = new Intent(srcIntent);
		intent.setComponent(componetName);
		// For Twitter the postfix string is taken out of the text, then a hashtag line and the
		// postfix are appended. With postfix P, "Look P" becomes "Look \r\n#…P". The updated
		// source intent is then started.
		if (source.packageName.contains("com.twitter")) {
			String shareText = srcIntent.getStringExtra(android.content.Intent.EXTRA_TEXT);
			if (shareText == null || "".equals(shareText)) {
				return;
			}
			shareText = shareText.replace(GlobalProperties.getLastContext().getString(R.string.share_text_postfix), "");
			shareText += "\r\n#homeStyler";
			shareText += GlobalProperties.getLastContext().getString(R.string.share_text_postfix);
			srcIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
			mContext.startActivity(srcIntent);
		} else {
			mContext.startActivity(intent);
		}
	}
	
	public final void startActivityForVideo(ActivityInfo source, Intent srcIntent) {
		Log.d("tt","videoUri= "+videoUri);
		isShared = true;
		dismiss();
		onDisapper();
		ComponentName componetName = new ComponentName(
				source.packageName, source.name);
		// The flag goes on the source intent before the copy so that the copy carries it, letting
		// the target app read the video URI.
		srcIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent intent = new Intent(srcIntent);
		intent.setComponent(componetName);
		mContext.startActivity(intent);
	}

	/**
	 * Feeds the share entries to the grid. With null data it reports zero items.
	 */
	public static class MoreAdapter extends BaseAdapter{
		public List<Map<String, Object>> data;
		public LayoutInflater inflater;
		
		public MoreAdapter(List<Map<String, Object>> data,  LayoutInflater inflater) {
			super();
			this.data = data;
			this.inflater = inflater;
		}
		
		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data == null ? null : data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			// Rows are recycled; a ViewHolder in the tag saves repeating the findViewById lookups.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.popwindow_share_gridview_item,null);
				mHolder.image = (ImageView) convertView.findViewById(R.id.image);
				mHolder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			// The literal keys "image" and "title" match the current values of KEY_IMAGE and
			// KEY_TITLE. Those fields are not final, so changing them would break this lookup.
			mHolder.image.setImageDrawable((Drawable) data.get(position).get("image"));
			mHolder.title.setText((String) data.get(position).get("title"));
			return convertView;
		}
		
		public static class ViewHolder {
			public ImageView image;
			public TextView title;

			private ViewHolder() {
			}
		}
	}
}
