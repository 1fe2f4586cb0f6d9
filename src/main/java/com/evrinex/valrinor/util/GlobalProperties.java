/*
 * Holds process-wide shared state: static item, colour, wallpaper and flooring holders, design
 * refresh sets and a shared thread pool, plus per-instance settings reached through a lazily
 * created singleton. The constructor picks the device's preferred language, rewrites it into the
 * server's form, sets the log debug flag from app configuration and seeds the problematic product
 * set. initialItemsHolder must run with a Context before itemsHashHolder holds parsed items; until
 * then it is an empty map.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.evrinex.valrinor.util.parsedObjects.ColorsParser;
import com.evrinex.valrinor.util.parsedObjects.FlooringParser;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.ItemsParser;
import com.evrinex.valrinor.util.parsedObjects.WallpapersParser;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppConfig;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.hsloginapi.IHSLoginApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GlobalProperties {

	public static HashMap<String, Item> itemsHashHolder = new HashMap<>();//This object hold the furniture object once loaded to be used in the catalog.

	/**
	 * Keeps 8 threads, grows to 16 only once the 500-slot queue is full, and lets extra threads
	 * idle 10 seconds; when threads and queue are both full, the oldest queued task is dropped to
	 * admit the new one.
	 */
	public static Executor threadPoolExecutor = new ThreadPoolExecutor(8, 16, 10, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(500),new ThreadPoolExecutor.DiscardOldestPolicy());

   public String shareUrl = "";

   public static ArrayList<String> arrayOfRooms = new ArrayList<>();

    public static HashSet<String> refreshDesignThumbList = new HashSet<>();

	public static HashSet<String> refreshDesignFullscreenList = new HashSet<>();

	public static ColorsParser colorsHolder = new ColorsParser();

	public static WallpapersParser wallpapersHolder = new WallpapersParser();
	public static FlooringParser flooringHolder = new FlooringParser();

    public boolean reloadFlagMyMobileDesigns = false;

    public HashSet<String> duplicateProblematicProducts = new HashSet<>();

    // Floor plan
    public boolean isRedesign = false;

	public static int scrollTop = 0;

	public static String getSessionID(){
		return ApiCenter.get(IHSLoginApi.class).getSid();
	}


	public String language;
	public static GlobalProperties getInstance() {
		return InstanceHolder.INSTANCE;
	}


	public GlobalProperties(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			LocaleList localeList = LocaleList.getDefault();
			// On API 24 and up the first entry of the user's locale list is used; older devices
			// fall back to the default Locale.
			language  = (localeList.get(0)).getLanguage();  // top locale
		} else {
			language = Locale.getDefault().getLanguage();

		}
		serverLanguageUpdate();
        Log.isDebugMode = AppConfig.isPrintLog();
        this.duplicateProblematicProducts.add("9b23ed50-a64b-42ee-a879-cbe0b310b803");
    }

	/**
	 * Change Server language value
	 */public final void serverLanguageUpdate(){
		// Only the zh and pt codes are rewritten, e.g. "zh" becomes "zh-Hans"; any other code
		// passes unchanged.
		if("zh".equalsIgnoreCase(language)){
			language = "zh-Hans";
		}
		else if("pt".equalsIgnoreCase(language)){
			language = "pt-br";
		}
	}


	public static class InstanceHolder {
		public static final GlobalProperties INSTANCE = new GlobalProperties();
	}

	public void initialItemsHolder(Context context) {
		itemsHashHolder = new ItemsParser(context).getHashItems();
	}

	public static Activity getLastContext(){
        return ActivityHelper.getCurrentActivity();
    }

   }
