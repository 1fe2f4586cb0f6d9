/*
 * Connects a design screen to the document, catalog and save actions. A document is downloaded in
 * stages: content first, then the background, then scene data and metadata. Catalog products are
 * fetched on request, and finished designs are uploaded. Every helper callback is skipped once
 * destroy clears mHelper, so replies that arrive after that are dropped. Upload results bypass the
 * helper and are posted as a SaveDesignEvent on EventBus instead.
 */
package com.valrinor.talvario.designing;

import android.content.Context;
import android.graphics.Bitmap;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.allemex.businessimpl.widget.HSToast;
import com.valrinor.common.bean.SaveDesign;
import com.valrinor.common.cache.DBManager;
import com.valrinor.common.data.DesignPictureData;
import com.valrinor.common.event.SaveDesignEvent;
import com.valrinor.common.utils.FileHandler;
import com.valrinor.talvario.catalog.actions.HSActionCatalogDetailDownloader;
import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.designing.save.GetDesignDetailManager;
import com.valrinor.talvario.designing.save.SaveDesignManager;
import com.valrinor.talvario.document.actions.HSActionDocumentContentSaver;
import com.valrinor.talvario.document.actions.HSActionDocumentContentSynchronizer;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.network.exception.TalvarioRemoteException;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import mtopsdk.mtop.util.ErrorConstant;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
  HS Design Presenter.
  控制保存bg，产品信息，场景信息，cachedocument执行各种数据操作
*/
public class HSDesigningPresenter implements HSActionDocumentContentSaver.IDocumentContentSaveListener{

	public IDesigningHelper mHelper;
	public HSActionDocumentContentSynchronizer mContentSynchorinizer;
	public HSActionDocumentContentSaver mSaveAction = new HSActionDocumentContentSaver();
	public HSActionCatalogDetailDownloader mCatalogDownloader = null;

	public HSDesigningPresenter(IDesigningHelper helper) {
		mHelper = helper;
		mContentSynchorinizer = new HSActionDocumentContentSynchronizer();
		// Registers this presenter as the saver's listener, so the prepare-save result reaches
		// onPrepareSave and then the helper.
		mSaveAction.setHandler(this, null);
	}

	//release the helper, in case the destruction continues
	public void destroy() {
		mHelper = null;
	}
	
	/** 
	  * download HS document.
	*/
	public void downloadDocument(String docID, String docType, boolean isMyDocument) {
		// The listener chains the stages. onDocumentReady starts the background download. A null
		// background is still handed to the helper, but only a non-null one starts the scene data
		// download.
		mContentSynchorinizer.setHandler(new HSActionDocumentContentSynchronizer.IDocumentContentDownloadListener() {
			@Override
			public void onDocumentReady(String docID) {
				mContentSynchorinizer.downloadBackground();
			}

			@Override
			public void onDocumentBGDownloaded(Bitmap bg) {
				if(mHelper == null) return;
				
				mHelper.onBackgroundReady(bg);
				
				if(bg != null)
					mContentSynchorinizer.downloadSceneData();
			}

			@Override
			public void onSceneDataReady(String strSceneDescription, String strProductList) {
				if(mHelper == null) return;
				
				mHelper.onSceneDataReady(strSceneDescription, strProductList);
				
				// Metadata is read from the synchronizer only after scene data arrives, so it
				// describes the document that was just loaded.
				String title = mContentSynchorinizer.getDocumentTitle();
				String roomType = mContentSynchorinizer.getRoomType();
				String projectDesc = mContentSynchorinizer.getDescription();
				String mask = mContentSynchorinizer.getMask();
				
				mHelper.onMetaDataReady(title, roomType, mask, projectDesc);
			}
		}, () -> {
            if(mHelper == null) return;

            mHelper.onDownloadBGFailure();
        });
		
		// Starts the first stage, and all later results arrive through the listeners set above.
		mContentSynchorinizer.downloadContent(docID, docType, isMyDocument);
	}

	/** 
	  * download Calogs.
	*/
	public void downloadCatalog(String assetId) {
		// The downloader and its listener are created once and reused for every later asset id.
		if (mCatalogDownloader == null) {
			mCatalogDownloader = new HSActionCatalogDetailDownloader(new HSAction.IActionStateListener() {
				@Override
				public void onActionSucceed(Object obj) {
					if (mHelper == null) return;

					// The success object is cast to CatalogDetailItem and converted into a Product
					// before it reaches the helper.
					CatalogDetailItem item = (CatalogDetailItem) obj;
					mHelper.onProductReady(Product.fromCatalog(item));
				}

				@Override
				public void onActionFailure() {
					if (mHelper == null) return;

					mHelper.onProductDownloadFailure();
				}
			});
		}

		mCatalogDownloader.download(assetId, false);
	}

	public void prepareSave(Context ctx) {
		// Without a valid session nothing is prepared; the login flow starts instead, and saving
		// has to be triggered again afterwards.
		if(ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            mSaveAction.prepareSave(ctx);
        }else {
			ApiCenter.get(IHSLoginApi.class).login(null);
		}
	}

	public void cacheDocument(String document, String docID) {
		mContentSynchorinizer.cacheDocument(document, docID);
	}
	
	public void invalidateCache(String docID) {
		mContentSynchorinizer.invalidateCache(docID);
	}
	
	public Bitmap getLocalBGImage() {
		return mContentSynchorinizer.getLocalBGImage();
	}

	@Override
	public void onPrepareSave() {
		if(mHelper != null) {
			mHelper.onPrepareSave();
		}
	}

	public void updateDesign(String id, String desigJson, Item mDocument) {
		// The JSON is cached under id before parsing, so the cache is updated even when parsing
		// fails. The in-memory document changes only when its item id equals id, and it keeps its
		// current relative position.
		cacheDocument(desigJson, id);
		try {
			JSONObject json = new JSONObject(desigJson);
			if(id.equals(mDocument.getItemID())) {
				mDocument.updateWith(json, mDocument.getRelativePosition());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void updateGallery(String id, Item mDocument) {

		GetDesignDetailManager.getGalleryItem(new IRequestCallback<IMtopResponse>() {
			@Override
			public void onSuccess(IMtopResponse response) {
				// The response data is turned back into a JSON string and applied through
				// updateDesign, which caches it and refreshes the document.
				updateDesign(id, response.getData().toJSONString(), mDocument);
			}

			@Override
			public void onError(Throwable exception) {
				// On failure the cached copy of the document is dropped and the helper, if still
				// set, is told that saving failed.
				invalidateCache(mDocument.getItemID());
				if(mHelper != null) {
					mHelper.onSavingFailure();
				}
			}
		}, id, "1");
	}

	/**
	 * 上传设计到服务器
     */
	public void saveDesignToServer(Context context, SaveDesign bean) {

		SaveDesignManager.saveDesign(bean, new IRequestCallback<IMtopResponse>() {
			@Override
			public void onSuccess(IMtopResponse response) {
                // On success the event carries the task number and the server data, and the
                // pending local copy and the shared picture data are cleared afterwards.
                EventBus.getDefault().post(new SaveDesignEvent(bean.getTask_num(), response.getData().toJSONString()));

                deleteResource(bean);
                DesignPictureData.getInstance().clear();
            }

			@Override
			public void onError(Throwable exception) {
				if(exception instanceof  TalvarioRemoteException) {
					TalvarioRemoteException e = (TalvarioRemoteException) exception;
					//网络异常与标题描述错误分别提示
					if (ErrorConstant.isNetworkError(e.getCode())) {
						HSToast.showShort(context.getString(R.string.common_error_no_connection));
						handlerSaveError(context, true);

					}else {
						// Remote errors that are neither network errors nor the title or
						// description error show the generic server error and post a failure event.
						if("FAIL_BIZ_DESIGN_TITLE_DESCRIBE_ERROR".equals(e.getCode())) {
							HSToast.showShort(context.getString(R.string.design_save_failed_describe));
							handlerSaveError(context, false);
						}else {
							HSToast.showShort(context.getString(R.string.common_error_server_wrong_try_again));
							handlerSaveError(context, false);
						}
					}
				}else {
					HSToast.showShort(context.getString(R.string.common_error_server_wrong_try_again));
					handlerSaveError(context, false);
				}

			}
		});
	}

	/**
	 * Posts a failed SaveDesignEvent with code 500 when netWork is true and 400 otherwise.
	 */
	public static void handlerSaveError(Context context, boolean netWork) {
		SaveDesignEvent event = new SaveDesignEvent(false, netWork ? 500 : 400);
		EventBus.getDefault().post(event);
	}

	/**
	 * Removes the design row stored under the task number, then deletes the screenshot, background
	 * and mask files that the bean points to.
	 */
	public static void deleteResource(SaveDesign bean) {

		DBManager.Instance().deleteDesign(bean.getTask_num());
		FileHandler.deleteFile(bean.getScreen_shot());
		FileHandler.deleteFile(bean.getBg_path());
		FileHandler.deleteFile(bean.getMask_url());
    }
}
