/*
 * Keeps the old app's loaded items and request settings as public fields, some static and some on
 * one shared instance, which screens read and fill directly. loadItems turns the item list into an
 * id lookup, and the plist config comes from AppSettings. Until assigned, the hosts point at the
 * loopback address and the session is "-1".
 */
package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.Context;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The old app's loaded items, hosts and session values, shared by its screens. */
public class AppConfig2 {
    public static final String ITEMS_REQUEST = "items request";
    private static final AppConfig2 INSTANCE = new AppConfig2();

    /**
     * A fixed pool of four threads; tasks beyond four wait in its queue.
     */
    public static Executor executor = Executors.newFixedThreadPool(4);
    public static String apiHost = "http://127.0.0.1";
    public static String commentHost = "http://127.0.0.1";
    public static String itemDetailsUrl = "/item/details";
    public static String requestMethod = "POST";
    public static String commentsType = "1";
    public static int screenCategory;
    public static Activity currentActivity;
    public static Context dialogContext;
    public static Object facebookLoginTask;
    /**
     * Only session has a default; password, locale and location stay null until assigned.
     */
    public static String password, locale, location, session = "-1";

    /**
     * These collections are static and shared by every caller; the lists below belong to the
     * singleton instance.
     */
    public static ArrayList<Item> items = new ArrayList<>();
    public static HashMap<String, Item> itemsMap = new HashMap<>();
    public static HashMap<String, Item> itemsById = new HashMap<>();
    public static HashMap<String, Item> itemsCache = new HashMap<>();
    public static Set<String> itemsToRefresh = new HashSet<>();
    public static ArrayList<String> savedDesignIds = new ArrayList<>();
    public static ArrayList<String> updatedDesignIds = new ArrayList<>();
    public static HashMap<String, String> helpScreens = new HashMap<>();
    public static boolean followingsCached;

    public ArrayList<Item> designStreamItems = new ArrayList<>();
    public ArrayList<Item> myHomeArticles = new ArrayList<>();
    public ArrayList<Item> mobileDesigns = new ArrayList<>();
    public ArrayList<Item> webDesigns = new ArrayList<>();
    public ArrayList<Item> newsItems = new ArrayList<>();
    public ArrayList<Item> emptyRooms = new ArrayList<>();
    public ArrayList<Item> selectedItems = new ArrayList<>();
    private final ArrayList<Item> professionalItems = new ArrayList<>();
    public Item linkedItem;
    /** Facebook's lifecycle helper of the stream screen in front; its lifecycle calls forward to it. */
    public com.facebook.UiLifecycleHelper uiHelper;
    public String linkedItemResponse;
    public boolean fromDesignById, articlesNeedUpdate, needsRefresh, saveInProgress, followingsLoaded, profileNeedsUpdate;
    public String appVersion = "";

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public JsonObject getConfig(Context c) {
        return AppSettings.getInstance().getConfig(c);
    }

    public ArrayList<Item> getProfessionalItems() {
        return professionalItems;
    }

    /** Rebuilds the item map from the loaded list. */
    public void loadItems(Context c) {
        // These public fields can be reassigned to null, so an empty collection replaces a null
        // before use.
        if (itemsMap == null) itemsMap = new HashMap<>();
        if (items == null) items = new ArrayList<>();
        // Adds or overwrites by item id without clearing the map: an item dropped from items keeps
        // its entry, and of two items with one id the later wins, e.g. [A(id 7), B(id 7)] leaves 7
        // -> B.
        for (Item i : items) itemsMap.put(i.getItemID(), i);
    }
}
