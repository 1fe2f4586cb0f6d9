/*
 * Holds one Bitmap loaded from a resource, an asset, or a URL, and tracks completion in
 * mIsComplete. Resource and asset loads are synchronous. setSource downloads on an AsyncTask, then
 * reports onSuccess or onError to the callback set at that time.
 */
package com.taobao.gcanvas.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.alibaba.mobile.canvas.log.CLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 给2D时代用的图片
 */
public class GImage {
	public Bitmap mBitmap;
	public OnLoadCallback mCallback = null;
	public Map<Long, Integer> mTextureIdMap = new HashMap<Long, Integer>();
	public boolean mIsComplete = false;

	/**
	 * Returns null on any failure, such as a malformed URL, a connection or read error, or data
	 * BitmapFactory cannot decode.
	 */
	public Bitmap getImageInputStream(String urlString){

		Bitmap bitmap = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			// Both connect and read timeouts are set, so a stalled server cannot hold the worker
			// thread indefinitely.
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	/**
	 * Synchronous: stores the result and marks the image complete once decodeResource returns
	 * without throwing.
	 */
	public Bitmap loadFromRes(Context context, int resId){
		Bitmap bitmap = null;

		try{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;

			bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
			mBitmap = bitmap;
			mIsComplete = true;
		}catch (Exception e){
            CLog.w("GCanvas", e);
		}

		return bitmap;
	}

	public Bitmap loadFromAsset(Context context, String assetName) {
		// A null context returns null without changing mBitmap or mIsComplete; an IOException also
		// leaves both unchanged.
		if (context == null) {
			return null;
		}

		AssetManager am = context.getAssets();
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(am.open(assetName));
			mBitmap = bitmap;
			mIsComplete = true;
		} catch (IOException e) {
            CLog.w("GCanvas", e);
		}
		return bitmap;
	}

	public void setSource(String urlString) {
		// Each call starts a new download task, and the result of whichever task finishes last
		// stays in mBitmap.
		new Task().execute(urlString);
	}

	public void setOnLoadCallback(OnLoadCallback cb) {
		mCallback = cb;
	}

	public class Task extends AsyncTask<String, Integer, Void> {
		@Override
		public Void doInBackground(String... params) {
			// Runs off the UI thread and writes mBitmap directly.
			mBitmap = getImageInputStream(params[0]);
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread; completion is true only when decoding produced a bitmap.
			mIsComplete = (mBitmap != null);

			// The callback is read at completion, so setting it after setSource but before the
			// download ends still works.
			if (mCallback != null) {
				if (mBitmap == null) {
					mCallback.onError();
					return;
				}
				mCallback.onSuccess();
			}
		}
	}

	public boolean isComplete() {
		return mIsComplete;
	}

	public void setBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public interface OnLoadCallback {
		void onError();

		void onSuccess();
	}

}
