package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrinex.valrinor.ValriNorApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.sanselan.Sanselan;

/**
 * Maps image urls to files in the app cache directory and reads or writes those files;
 * cacheSizeInBytes is not updated by any method here.
 */
public class FileCache {

	/**
	 * Current size of the file cache in bytes.
	 */
	public long cacheSizeInBytes = 0;

	public Context applicationContext;

	// **************************************************************************************************
	// Initialization
	// **************************************************************************************************

	public FileCache() {
		applicationContext = ValriNorApplication.getContext();

	}

	// **************************************************************************************************
	// Public Methods
	// **************************************************************************************************

	/**
	 * Generates the destination file for a given url inside the application cache directory.
	 * 
	 * @param url
	 *            Url is the file that needs to be saved to disk. It is used to generate the filename on the
	 *            machine.
	 * @return Returns my destination file object.
	 */
	public File getFileForUrl(String url) {
		// I identify images by hashcode. Not a perfect solution, good for the
		// demo.

		// salting the name with the length and the hashes of both halves
		int salt = url.length();
		// Throws NullPointerException on a null url; an empty url gives length 0 and empty halves.
		int seed = url.hashCode();
		int firstHalfHash = url.substring(0, url.length() / 2).hashCode();
		int secondHalfHash = url.substring(url.length() / 2).hashCode();
		// The name joins the length and three hashes as decimal text, e.g. a url of length 10
		// gives "10" followed by the three hash values; two urls map to one file only if all four
		// values match.
		String fileName = salt + "" + seed + firstHalfHash + secondHalfHash;
		return new File(applicationContext.getCacheDir(), fileName);

	}

	/**
	 * @param url
	 *            URL of the image that is to be pulled from cache.
	 * @param contextLoading
	 *            Activity that is trying to load the image, for fail saving the exception.
	 * @param extractJpegComment
	 *            Whether the image metadata and JPEG comment are read as well.
	 * @return Returns the cached image, or null if it is not cached or could not be read.
	 */
	public CachedImage getCachedImageFromCache(String url, Activity contextLoading, boolean extractJpegComment) {
		try {
			File f = getFileForUrl(url);

			if (f.exists() && !f.isDirectory()) {

				FileInputStream fis = null;

				try {
					fis = new FileInputStream(f);
					CachedImage retBmp = new CachedImage();
					// The metadata and comment are read through separate file handles, so fis is
					// still at offset 0 when the bitmap is decoded below.
					if (extractJpegComment) {
						// read the meta data
						retBmp.imageMetaData = Sanselan.getMetadata(f);
						// read the whole file for the JPG comment check
						int length = (int) f.length();
						byte[] jpegBytes = new byte[length];
						BufferedInputStream buf = new BufferedInputStream(new FileInputStream(f));
						buf.read(jpegBytes, 0, jpegBytes.length);
						buf.close();
						String jpegCommentFromImage = ImageDownloaderAsyncTask.getJpegComment(jpegBytes);
						retBmp.jpegComment = jpegCommentFromImage;
					}

					// decodeStream returns null for undecodable data, so a CachedImage with a null
					// bitmap can be returned rather than null.
					Bitmap pngBitmap = BitmapFactory.decodeStream(fis);
					retBmp.bitmap = pngBitmap;
					return retBmp;

				} catch (OutOfMemoryError err) {

					err.initCause(new Exception("OUT OF MEMORY IT " + contextLoading.getClass().toString()));

					// clear memory cache
					CacheManager cacheManager = CacheManager.getInstance();
					cacheManager.clearMemoryCache();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (fis != null) {
							fis.close();
							fis = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Writes happen asynchronously on the shared pool, so a read right after this call may not yet
	 * find the file; an existing file is never overwritten.
	 */
	public void putBytes(final String url, final byte[] imageBytes) {
		// The pool discards its oldest queued task when 500 are waiting, so a queued write can be
		// lost.
		GlobalProperties.threadPoolExecutor.execute(new Thread() {
			@Override
			public void run() {

				File f = getFileForUrl(url);
				String commentImageNamePath = f.getAbsolutePath();
				if (!f.exists()) {
					FileOutputStream fos = null;
					try {
						f.createNewFile();
						fos = new FileOutputStream(commentImageNamePath);
						fos.write(imageBytes);

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (fos != null) {
							try {
                                fos.close();
                                fos = null;
                            } catch (Exception e) {
							}
						}

					}

				}

			}
		});
	}

}
