/*
 * Loads the 3D model and texture of a Product, first from the on-disk catalog cache and otherwise
 * by a synchronous network download that is written into that cache. getModel is the entry point:
 * it expands an assembly into child products, and each product then goes through fillSingleModel.
 * fillSingleModel decrypts and unzips the file through loadLocalFile, stores the geometry and
 * texture on the Product, and reports success or failure to analytics. The constructor sets
 * texture-downsampling thresholds from AppCache.deviceType, and loadLocalFile reads them together
 * with scaleDownModelsInClient. The listener set through setListener receives the completion
 * callback.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.database.obj.ProductAssembly;
import com.evrinex.valrinor.interfaces.OnDownloadCompletedListener;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.nativeinterface.HSPhotoUtility;
import com.valrinor.talvario.catalog.actions.HSActionCatalogDetailDownloader;
import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.cache.DiskLruCacheCatalog;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.talvario.appinfo.AppGlobals;
import com.taobao.tao.log.TLog;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.sanselan.util.IOUtils;

import xmlwise.Plist;
import xmlwise.XmlParseException;

public class DownloadManager {
	/**
	 * Shared disk cache keyed by product internal id and model file extension; downloads write
	 * into it and loads read from it.
	 */
	public DiskLruCacheCatalog mCatalogCache = null;
	public OnDownloadCompletedListener m_listener;

	/**
	 * the flag is to decide the models ben scaled down
	 */
	public boolean scaleDownModelsInClient = true;
	/**
	 * Divisors of the window width: a model whose on-screen size is below
	 * width/scaleDownModels4Value gets textures sampled at 1/4, and below
	 * width/scaleDownModels2Value at 1/2.
	 */
	public int scaleDownModels4Value;
	public int scaleDownModels2Value;


	public DownloadManager() {
		mCatalogCache = new DiskLruCacheCatalog();
		int deviceType = AppCache.deviceType;
		// Unlisted device types get 1000 for both divisors, so with a 1080 px window the threshold
		// is 1080/1000 = 1 and practically no model is downsampled.
		switch (deviceType) {
			case 0:
				scaleDownModels4Value = 25;
				scaleDownModels2Value = 15;
				break;
			case 600:
				scaleDownModels4Value = 45;
				scaleDownModels2Value = 22;
				break;
			case 720:
				scaleDownModels4Value = 80;
				scaleDownModels2Value = 40;
				break;
			default:
				scaleDownModels4Value = 1000;
				scaleDownModels2Value = 1000;
				break;
		}
	}

	/**
	 * Checks the cache first and downloads only on a miss. Every Throwable is caught here, so a
	 * failure in one child never aborts the loop in getModel; it is only reported through
	 * trackModelDownloadFail.
	 */
	public final void fillSingleModel(final Context ctx, final Product prod) {
		long startMillis = System.currentTimeMillis();
		try {
			File modelFile = mCatalogCache.loadStream(prod.getInternalId(), prod.getModelFileExtension());
			long costMillis = System.currentTimeMillis() - startMillis;
			TLog.logd("Tool", "module", prod.getInternalId() + "loadStream: " + modelFile + " cost:" + costMillis);

			// A cached File object can exist in the cache index while the file itself is gone, so
			// existence is checked as well as null.
			if (modelFile == null || !modelFile.exists()) {
				modelFile = downloadModelSync(prod);
				if (modelFile == null || !modelFile.exists()) {
					trackModelDownloadFail(prod.getInternalId());
					return;
				}
			}

			Pair<Bitmap, Object3D[]> pair = loadLocalFile(modelFile, ctx, prod);

			// A pair with only geometry or only texture still counts as success; failure means a
			// null pair (decrypt failed) or both halves null (caught error in loadLocalFile).
			if (pair == null || (pair.first == null && pair.second == null)) {
				trackModelDownloadFail(prod.getInternalId());
			} else {
				prod.cacheTexture(pair.first);
				prod.cacheGeometry(pair.second);
				// The reported time runs from the start of this method, so it includes the cache
				// lookup, any download, decrypting and parsing.
				long all = System.currentTimeMillis() - startMillis;
				trackModelDownloadSuccess(prod, all);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			trackModelDownloadFail(prod.getInternalId());
		}
	}

	/**
	 * Sends the analytics event with the result flag, the model id and the elapsed milliseconds as
	 * a string, then logs the same values with the model URL.
	 */
	public final void trackModelDownloadSuccess(Product prod, long all) {
		Map<String, String> params = new HashMap<>(3);
		params.put("loading_result", "true");
		params.put("model_jid", prod.getInternalId());
		params.put("time", all + "");
		AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "furniture_load", params);
		TLog.logd("Tool", "module", params.toString() + "url:" + prod.getGeometryAndTextureUrl());
	}

	/**
	 * Same event name as success but with loading_result false and no time.
	 */
	public final void trackModelDownloadFail(String internalId) {
		Map<String, String> params = new HashMap<>(2);
		params.put("loading_result", "false");
		params.put("model_jid", internalId);
		AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "furniture_load", params);
	}

	/**
	 * This method will get the model and put it to the product, then notify the listener.
	 */
	public void getModel(final Context ctx, final Product prod, final Scene.Model initScale) {
		try {

			// Asset products return before anything else, so the listener is not notified for
			// them.
			if (prod.getIsAsset()) {
				return;
			}

			LinkedList<Product> modelList = new LinkedList<Product>();

			if (prod instanceof ProductAssembly) {

				// Child layout saved in the scene wins over the assembly's own child list: each
				// sub-model becomes a Product with its parent, position, Y rotation and original
				// scale restored before it is filled.
				if (initScale != null && !initScale.subModels.isEmpty()) {
					for (Scene.Model subModel : initScale.subModels) {
						Product subProduct = new Product(subModel.productId, false);
						subProduct.setParent(prod);
						subProduct.setPosition(subModel.x, subModel.y, subModel.z);
						subProduct.setRotation(subModel.yRot);
						subProduct.originScale = subModel.scale;
						modelList.add(subProduct);
					}
					((ProductAssembly) prod).setChildren(modelList);
				} else {
					modelList = ((ProductAssembly) prod).buildChildren(ctx);
				}

				// Only the children are filled; the assembly product itself gets no geometry or
				// texture of its own.
				for (Product product : modelList) {
					fillSingleModel(ctx, product);
				}
			} else {
				fillSingleModel(ctx, prod);
			}
		} catch (Exception e) {
			UITools.handle(ctx, e);
		}

		// Runs after the catch as well, so the listener is told about completion even when loading
		// failed. setListener must have been called first, because m_listener is used without a
		// null check.
		m_listener.onDownloadCompleted(prod, initScale);
	}

	/**
	 * Load local cached file
	 */
	public final Pair<Bitmap, Object3D[]> loadLocalFile(File modelFile, Context ctx, Product prod) {
		// Returns null when decryption yields nothing, a (null, null) pair on OutOfMemoryError or
		// any Exception, and rethrows other Throwables after logging the elapsed time.
		Bitmap newTx = null;
		Bitmap alphaChannel = null;
		ZipInputStream zis = null;
		long beginMillis = System.currentTimeMillis();
		long costMillis;
		Object3D[] objects = null;

		try {
			byte[] zipByteArray = fileToByteArray(modelFile);
			byte[] decrypt;
			// The downloaded file is an encrypted zip; the key is derived from the product's
			// internal id.
			decrypt = DatUtils.makeKeyAndCallDecrypt(zipByteArray, prod.getInternalId());
			costMillis = System.currentTimeMillis() - beginMillis;
			TLog.logd("Tool", "module", "decrypt cost:" + costMillis);

			if (decrypt == null) {
				costMillis = System.currentTimeMillis() - beginMillis;
				TLog.logd("Tool", "module", prod.getInternalId() + "parse cost:" + costMillis);
				return null;
			}
			zis = new ZipInputStream(new ByteArrayInputStream(decrypt));

			ZipEntry zipEntry;
			byte[] buf = new byte[16 * 1024];
			boolean big = true;

			// Set by a .ser entry and used by later jpg/png entries, so textures stored before the
			// geometry in the zip are decoded at full sample size 1.
			int sampleSize = 1;
			while ((zipEntry = zis.getNextEntry()) != null) {
				if (zipEntry.getName().equalsIgnoreCase("metadata.plist")) {
					long entryBeginMillis = System.currentTimeMillis();

					ByteArrayOutputStream out = new ByteArrayOutputStream();
					int i;
					while ((i = zis.read(buf)) != -1) {
						out.write(buf, 0, i);
					}
					out.close();
					try {
						// Only the z-index key is used. Its value must be a numeric string: a
						// non-numeric value throws NumberFormatException, which escapes this catch
						// and makes the whole load return (null, null).
						Map<String, Object> metaDataMap = Plist.fromXml(out.toString());
						for (String key : metaDataMap.keySet()) {
							if ("z-index".equalsIgnoreCase(key)) {
								String zindex = (String) metaDataMap.get(key);
								if (zindex != null) {
									prod.setZIndex(Integer.parseInt(zindex));
								}
							}
						}
					} catch (XmlParseException e) {
						UITools.handle(null, e);
					}
					costMillis = System.currentTimeMillis() - entryBeginMillis;
					TLog.logd("Tool", "module", prod.getInternalId() + "metaPlist cost:" + costMillis);
					// the metadata entry is not closed explicitly
					continue;

				} else if (zipEntry.getName().endsWith("ser")) {
					// The serialized geometry is read fully into memory before deserialization,
					// because the loader is handed a separate byte stream rather than the zip
					// stream.
					long entryBeginMillis = System.currentTimeMillis();
					Log.d("_TESTING_", prod.getInternalId() + "Starting .ser");
					double maxSize = -1;
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					ByteArrayInputStream in = null;

					int i;
					while ((i = zis.read(buf)) != -1) {
						out.write(buf, 0, i);
					}

					out.close();

					in = new ByteArrayInputStream(out.toByteArray());
					long loadBeginMillis = System.currentTimeMillis();
					objects = Loader.loadSerializedObjectArray(in);

					TLog.logd("Tool", "module", prod.getInternalId() + "loadS3D cost:" + (System.currentTimeMillis() - loadBeginMillis));

					// scale down only while no texture has been decoded yet
					if (big && this.scaleDownModelsInClient) {
						try {
							for (final Object3D element : objects) {
								// The bounding box holds min/max pairs for x, y and z, so xx, yy
								// and zz are the box extents and the square root is its diagonal.
								final float[] bb = element.getMesh().getBoundingBox();
								final float xx = bb[1] - bb[0];
								final float yy = bb[3] - bb[2];
								final float zz = bb[5] - bb[4];
								// Size is the diagonal times the object's scale, divided by the
								// global scale. For example, a diagonal of 2 at scale 1 with
								// global scale 0.1 gives 20.
								double curSize = element.getScale() * (Math.sqrt(xx * xx + yy * yy + zz * zz) / AppCache.globalScale());
								if (curSize > maxSize) {
									maxSize = curSize;
								}
							}

							// With window width 1080 on a 720 device type, the thresholds are
							// 1080/80 = 13 and 1080/40 = 27 (integer division). The size 20 from
							// the example above gives sampleSize 2, 10 would give 4, and 30 keeps
							// 1.
							final int maxStdSize = SimpleAPI.getWindowSize(SimpleAPI.getActivity(ctx)).x;
							if (maxSize < (maxStdSize / this.scaleDownModels4Value)) {
								sampleSize = 4;
							} else if (maxSize < (maxStdSize / this.scaleDownModels2Value)) {
								sampleSize = 2;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					in.close();
					costMillis = System.currentTimeMillis() - entryBeginMillis;
					TLog.logd("Tool", "module", prod.getInternalId() + "ser cost:" + costMillis);
				} else if (zipEntry.getName().endsWith("jpg")) {
					long entryBeginMillis = System.currentTimeMillis();
					newTx = getBitmapFromZis(ctx, zis, sampleSize);
					// On low-spec devices a texture wider than 512 px is resized to a fixed
					// 512x512 square, whatever its aspect ratio.
					if (DeviceHelper.isLowSpecDevice()) {
						if (newTx.getWidth() > 512)
							newTx = Bitmap.createScaledBitmap(newTx, 512, 512, true);
					}
					costMillis = System.currentTimeMillis() - entryBeginMillis;
					TLog.logd("Tool", "module", prod.getInternalId() + "jpg cost:" + costMillis);
					big = false;
				} else if (zipEntry.getName().endsWith("png")) {// alpha
					long entryBeginMillis = System.currentTimeMillis();
					alphaChannel = getBitmapFromZis(ctx, zis, sampleSize);
					if (DeviceHelper.isLowSpecDevice()) {
						if (alphaChannel.getWidth() > 512)
							alphaChannel = Bitmap.createScaledBitmap(alphaChannel, 512, 512, true);
					}
					costMillis = System.currentTimeMillis() - entryBeginMillis;
					TLog.logd("Tool", "module", prod.getInternalId() + "png cost:" + costMillis);
					big = false;
				}

				zis.closeEntry();
			}
			// The png entry is the alpha mask. When a jpg was also decoded, the two are merged;
			// otherwise the png alone becomes the texture.
			Bitmap texture = alphaChannel;
			if (newTx != null) {
				texture = HSPhotoUtility.mergeBitmapWithMask(newTx, alphaChannel);
			}
			Pair<Bitmap, Object3D[]> pair = new Pair<Bitmap, Object3D[]>(texture, objects);
			costMillis = System.currentTimeMillis() - beginMillis;
			TLog.logd("Tool", "module", prod.getInternalId() + "parse cost:" + costMillis);
			return pair;
		} catch (OutOfMemoryError e) {
			if (ctx instanceof ToolActivity)
				((ToolActivity) ctx).handleOutOfMemoryError();
			costMillis = System.currentTimeMillis() - beginMillis;
			TLog.logd("Tool", "module", prod.getInternalId() + "parse cost:" + costMillis);
			return new Pair<Bitmap, Object3D[]>(null, null);
		} catch (Exception e) {
			UITools.handle(ctx, e);
			costMillis = System.currentTimeMillis() - beginMillis;
			TLog.logd("Tool", "module", prod.getInternalId() + "parse cost:" + costMillis);
			return new Pair<Bitmap, Object3D[]>(null, null);
		} catch (Throwable e) {
			costMillis = System.currentTimeMillis() - beginMillis;
			TLog.logd("Tool", "module", prod.getInternalId() + "parse cost:" + costMillis);
			throw e;
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final Bitmap getBitmapFromZis(Context ctx, ZipInputStream zis, int sampleSize) {
		long beginMillis = System.currentTimeMillis();

		Bitmap retBitmap = null;
		// Wide windows (over 800 px) with no requested downsampling decode at full size.
		final int maxStdSize = SimpleAPI.getWindowSize(SimpleAPI.getActivity(ctx)).x;
		if (maxStdSize > 800 && sampleSize <= 1) {
			retBitmap = BitmapFactory.decodeStream(zis);
		} else {
			// Windows of 800 px or less double the sample size up to a limit: 1 becomes 2, 2
			// becomes 4, and 4 stays 4. Wider windows keep the requested size, such as 2 at 1080
			// px.
			if (sampleSize < 4 && maxStdSize <= 800) {
				sampleSize = sampleSize * 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			retBitmap = BitmapFactory.decodeStream(zis, null, options);
		}
		long costMillis = System.currentTimeMillis() - beginMillis;
		TLog.logd("Tool", "module", "getBitmapFromZis cost:" + costMillis);

		return retBitmap;
	}

	public final File downloadModelSync(final Product prod) {
		// Returns the freshly cached file on HTTP 200 and null for any other status except
		// 404/403, which trigger a second attempt.
		String geometriesURL = prod.getGeometryAndTextureUrl();
		int result = downloadToLocal(geometriesURL, prod);
		if (result == HttpURLConnection.HTTP_OK) {
			return mCatalogCache.loadStream(prod.getInternalId(), prod.getModelFileExtension());
		} else if (result == HttpURLConnection.HTTP_NOT_FOUND || result == HttpURLConnection.HTTP_FORBIDDEN) {
			// if error, and try to get new url, and do again.
			if (geometriesURL.isEmpty()) {
				final long start = System.currentTimeMillis();
				TLog.logd("Tool", "module", prod.getInternalId() + "downloadToLocal: geometriesUrl.isEmpty");
				// With an empty URL, the catalog detail for this product is queried, and on
				// success the product's model data is replaced. The URL is then read again below.
				HSActionCatalogDetailDownloader actionQuery = new HSActionCatalogDetailDownloader(new HSAction.IActionStateListener() {

					@Override
					public void onActionSucceed(Object param) {
						TLog.logd("Tool", "module", prod.getInternalId() + "query Detail cost:" + (System.currentTimeMillis() - start));

						CatalogDetailItem detailItem = (CatalogDetailItem) param;
						prod.setModel(detailItem.getModel());
					}

					@Override
					public void onActionFailure() {
					}
				});
				actionQuery.download(prod.getInternalId(), true);
			}

			// The second download's status is ignored; the cache lookup decides the result,
			// returning null if nothing was stored.
			geometriesURL = prod.getGeometryAndTextureUrl();
			downloadToLocal(geometriesURL, prod);
			return mCatalogCache.loadStream(prod.getInternalId(), prod.getModelFileExtension());
		}

		return null;
	}

	public final int downloadToLocal(final String geometriesURL, final Product prod) {
		// Blocking request: the calling thread waits for the full response body.
		RequestImpl request = new RequestImpl(geometriesURL);
		long start = System.currentTimeMillis();
		DegradableNetwork degradableNetwork = new DegradableNetwork(AppGlobals.getApplication());
		Response response = degradableNetwork.syncSend(request, null);
		long costMillis = System.currentTimeMillis() - start;
		TLog.logd("Tool", "module", "downloadToLocal: " + " cost:" + costMillis + "url:" + geometriesURL);
		// Only on 200 are the bytes stored, under the product's internal id and model file
		// extension, replacing what loadStream returns next time.
		if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
			ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytedata());
			mCatalogCache.cacheStream(inputStream, prod.getInternalId(), prod.getModelFileExtension());
			return response.getStatusCode();
		} else {
			// Any non-200 status, including 404 and 403, is reported to the caller as 400.
			return HttpURLConnection.HTTP_BAD_REQUEST;
		}
	}

	public void setListener(OnDownloadCompletedListener listener) {
		m_listener = listener;
	}

	public final byte[] fileToByteArray(File file) throws IOException {
		FileInputStream inputStream;

		// try-with-resources closes the file stream even if reading throws; the IOException then
		// reaches the caller, loadLocalFile, where it is caught.
		try (FileInputStream fir = new FileInputStream(file)) {
			inputStream = fir;

			return IOUtils.getInputStreamBytes(inputStream);
		}
	}
}
