/*
 * A full-screen pager that shows a list of items taken from shared app state and chosen by the
 * "source" intent extra: zoomable design images (types "1" and "4"), plain images ("2") and web
 * pages ("3"). onCreate reads the extras, builds the bottom info bar and picks the list, and
 * setupPager then hands the count to FullScreenPagerAdapter. Pages are built on demand by
 * createPageView, which also preloads images and web views ahead of the swipe direction and drops
 * cached web views behind it. Network replies all return through setResult(result, what) and are
 * routed by the what key. Overlay panels (comments, likers, product tag, hotspots) sit on
 * rootLayout above the pager, and back handling and scrolling close them again.
 */
package com.evrinex.library;

import CyriLia.Hotspot;
import CyriLia.HotspotsDeconverter;
import CyriLia.JNIHotspotResult;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.evrinex.valrinor.data.product.ProductData;
import com.evrinex.library.comms.CommentsRequestTask;
import com.evrinex.library.comms.HotspotsRequestTask;
import com.evrinex.library.comms.ItemDetailsRequestTask;
import com.evrinex.library.controls.FullscreenWebView;
import com.evrinex.library.controls.FullscreenZoomView;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.ViewPagerCustomDuration;
import com.evrinex.library.controls.colorPicker.HorizontalGridViewProductTag;
import com.evrinex.library.controls.colorPicker.ProductTagAdapter;
import com.evrinex.library.hotspots.HotspotImageData;
import com.evrinex.library.listeners.LoadFailedListener;
import com.evrinex.library.listeners.PageScrollStateListener;
import com.evrinex.library.listeners.ProfileUpdateListener;
import com.evrinex.library.listeners.ResultListener;
import com.evrinex.library.listeners.ScrollListener;
import com.evrinex.library.listeners.ShareListener;
import com.evrinex.library.myhome.ProfilePageActivity;
import com.evrinex.library.session.CompatLifecycleHelper;
import com.evrinex.library.shoppinglist.ProductItem;
import com.evrinex.library.shoppinglist.ProductListDialog;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.BaseItem;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.FileUtils;
import com.evrinex.library.util.ValrinorShareActionProvider;
import com.evrinex.library.util.ImageCache;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.AutosaveItem;
import com.evrinex.library.util.parsedObjects.ColorVariation;
import com.evrinex.library.util.parsedObjects.Item;
import com.evrinex.library.util.parsedObjects.OfflineSaveItem;
import com.evrinex.library.util.parsedObjects.UserLikeDesign;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments bar, likers list and product tag bar are each tracked by one nullable view field
 * (commentsBarView, usersLikesView, productTagBar). The field is set right after the panel is
 * added to rootLayout and cleared right after it is removed, so the many null checks below mean
 * "this panel is open".
 */
public class FullScreenActivity extends BaseActivity implements ResultListener, PageScrollStateListener, ScrollListener,
		ProfileUpdateListener, ShareListener
{
	/**
	 * Counters for the item on screen. The intent extras seed them, and showItem overwrites them
	 * from the Item on each page change. likeCount and commentCount are also changed locally by
	 * like, unlike and postComment so the bar updates before the server answers.
	 */
	private int likeCount;
	int commentCount;
	private int shoppingListCount;
	private String title;
	private String description;
	/**
	 * Compared as strings: "1" and "4" get a zoomable image and the redesign button, "2" a plain
	 * zoomable image, "3" a web page. Only "1" requests hotspots. It must parse as an int for
	 * postComment and postInlineComment.
	 */
	String itemType;
	String proId;
	String itemId;
	/**
	 * Null selects the gallery title in onCreate instead of the magazine title. The "item details"
	 * reply replaces it with the item's content, which is then passed into the redesign data.
	 */
	private String content;
	/**
	 * Off-screen target for loadProfileImage with showDesign set. The item details and
	 * package-download flows size it to the full screen and load the redesign image into it.
	 */
	private ImageView placeholderImage;
	String userId;
	private String userThumb;
	private String userName;
	RelativeLayout commentInputLayout;
	ImageView headerImage;
	TextView statusView;
	EditText commentInputField;
	View commentInputButton;
	/**
	 * Kept as "true"/"false" strings and compared with "true".equals, so any other value, null
	 * included, counts as false.
	 */
	private String withComments;
	/**
	 * Derived from the user's liked-item ID list by onCreate, showItem and refreshLikeState, and
	 * set directly by likeItem and unlikeItem. updateLikeButton and showUsersLikesView read it.
	 */
	private String likedFlag;
	int initialPosition;
	int position;
	String source;
	private String designStreamSource;
	private ViewPagerCustomDuration viewPager;
	View commentsBarView;
	private RelativeLayout commentsBarLayout;
	private ListView commentsListView;
	private View commentsBarTitle;
	private RelativeLayout writeCommentLayout;
	private ImageView writeCommentAvatar;
	private TextView writeCommentName;
	EditText commentEditText;
	private View commentSendButton;
	/**
	 * Obtained by unwrapping the list's HeaderViewListAdapter, because the comment input footer
	 * makes ListView wrap the adapter passed to setAdapter.
	 */
	CommentsAdapter commentsAdapter;
	private String responseBody;
	private CommentList commentList;
	/**
	 * The comment most recently added locally. When the "add comment" reply arrives, the server id
	 * (cid) is written into it.
	 */
	Comment lastComment;
	private IconAndTextViewExtended likesButton;
	IconAndTextViewExtended commentsButton;
	private ImageView userThumbView;
	TextView descriptionLongView;
	private RelativeLayout likesWrapper;
	private Menu optionsMenu;
	private String maskUrl;
	private ProductListDialog productListDialog;
	View usersLikesView;
	private ListView usersLikesList;
	UserLikesAdapter usersLikesAdapter;
	/**
	 * Parent comment id sent with an inline reply by postInlineComment. postComment sends an empty
	 * string in its place.
	 */
	String replyTargetId;
	/**
	 * Layout holding a comment's replies. postInlineComment removes its last child before
	 * appending the new reply view.
	 */
	LinearLayout commentsContainer;
	
	private int defaultBackgroundColor;
	private int highlightColor;
	private ValrinorShareActionProvider shareActionProvider;
	/**
	 * Web views keyed by page index. Entries that fall out of preload range are set to null rather
	 * than removed, and onPause clears the whole map when resumeRefresh is set.
	 */
	private HashMap<Integer, FullscreenWebView> webViewCache;
	private TextView productCountView;
	/**
	 * If this is true when the "OfflinePackageDownloaded" reply arrives, the redesign flow starts
	 * directly. Otherwise the redesign image is loaded into placeholderImage. The item details
	 * path sets it to false before starting a download.
	 */
	boolean roomLoadPending;
	String hotspotsDisplayKey;
	private String withLikes;
	private ArrayList<UserLikeDesign> userLikes;
	View productTagBar;
	public FrameLayout rootLayout;
	public View redesignButton;
	public LinearLayout productListButton;
	public FullScreenPagerAdapter pagerAdapter;
	public String background;
	public boolean isFile;
	public String pendingItemId;
	public String pendingItemType;
	View bottomBar;
	private TextView designTitleView;
	private TextView designerNameView;
	private TextView descriptionShortView;
	private TextView readMoreView;
	private TextView professionalPageButton;
	private View bufferView;
	
	/**
	 * Index of the page createPageView built last. Comparing it with the next index tells the
	 * swipe direction, which decides which side is preloaded and which side is evicted.
	 */
	private int currentPosition = 0;
	ArrayList<Item> items = new ArrayList<Item>();
	int pageScrollState = 0;
	public boolean fromWebArticle = false;
	public boolean resumeRefresh = false;
	private boolean firstResume = true;
	/**
	 * Pages preloadRadius + 1 (here 4) beyond a newly built page are preloaded on the leading side
	 * and evicted from webViewCache on the trailing side. For example, building page 5 when
	 * currentPosition is 4 preloads page 9 and nulls cache entry 1.
	 */
	private final int preloadRadius = 3;
	private String roomType = "";
	/**
	 * Baseline for onScrollChanged. onScrollOffset sets it, and fast-scroll detection measures the
	 * distance from it.
	 */
	int scrollOffset = 0;
	View shadowView = null;
	/**
	 * Views currently on screen for hotspots. While the list is non-empty, showHotspots does
	 * nothing, which keeps markers from being added twice.
	 */
	private ArrayList<ImageView> hotspotViews = new ArrayList<ImageView>();
	boolean hotspotsLoaded = false;
	/**
	 * Main-thread handler. The single hotspotsRunnable instance is posted on it with
	 * hotspotDelayMs as the delay.
	 */
	final Handler handler = new Handler();
	final Runnable hotspotsRunnable = new HotspotsRunnable(this);
	private long hotspotDelayMs = 2000;// default delay before displaying hotspots
	private Session.StatusCallback sessionCallback = new SessionStatusCallback(this);
	/**
	 * Paging state for the likers list: offset of the next page, page size, and whether a request
	 * is in flight. startUsersLikes resets them.
	 */
	int likesOffset = 0;
	private final int likesPageSize = 20;
	boolean likesLoading = false;
	/**
	 * Used as both lock and memory of the last requested offset, so loadUsersLikes drops a
	 * repeated request for the same offset.
	 */
	private LikesRequestState likesRequestState = new LikesRequestState();
	/**
	 * Set to false when the navigation list selects position 2, 4 or 5.
	 */
	private boolean navigationEnabled = true;
	/**
	 * One-shot guards for onScrollChanged. Each direction posts its runnable once and clears the
	 * other guard, so a burst of scroll events in one direction posts only one hide or show.
	 */
	private boolean hideBarPending = false;
	private boolean showBarPending = false;
	View.OnClickListener bottomBarClickListener = new BottomBarClickListener(this);
	/**
	 * Set by requireSignInToLike just before it calls toggleLike. When the item is already liked,
	 * toggleLike consumes the flag and does nothing else.
	 */
	public boolean suppressBarToggle = false;
	
	/**
	 * Only logs open and closed transitions of the login session. It is reached through
	 * sessionCallback, which is handed to the lifecycle helper.
	 */
	private void onSessionStateChanged(Session session, SessionState state, Exception exception)
	{
	    if (state.isOpened()) {
	    	DebugLog.debug("_TESTING_", "Logged in...");
	    } else if (state.isClosed()) {
	    	DebugLog.debug("_TESTING_", "Logged out...");
	    }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content view is set, so this runs before
		// super.onCreate and setContentView.
		requestWindowFeature(9L);
		super.onCreate(savedInstanceState);
		// When the app-enabled toggle is off, the activity returns a fixed result code and
		// finishes before any view is built. onResume repeats the check.
		if (!FeatureToggles.isAppEnabled())
		{
			setResult(991); 
			finish();
			return;
		}
		
		if (UserSession.facebookEnabled)
		{
			AppState.getInstance().lifecycleHelper = new UiLifecycleHelper(this, sessionCallback);
		} else
		{
			AppState.getInstance().lifecycleHelper = new CompatLifecycleHelper(this, sessionCallback);
		}
		AppState.getInstance().lifecycleHelper.onCreate(savedInstanceState);
		
		if (savedInstanceState == null)// only on a fresh start, not when re-created
		{
			Analytics.trackEvent("fullScreenClicked Requset");
		}
		setContentView(R.layout.fullscreen);
		ProgressHelper.getInstance().showProgress(this);
		// Must exist before loadItemsFromSource, because setupPager triggers createPageView, which
		// reads and writes this map.
		webViewCache = new HashMap<Integer, FullscreenWebView>();
		placeholderImage = new ImageView(getBaseContext());
		
		rootLayout = (FrameLayout) findViewById(R.id.fullScreenFrameLayout);
		viewPager = (ViewPagerCustomDuration) findViewById(R.id.viewSwitcher);
		// Doubles the pager's scroll duration, so swipes and programmatic page changes animate
		// more slowly.
		viewPager.setScrollDurationFactor(2);

		defaultBackgroundColor = Color.parseColor("#c2c1c1");
		highlightColor = Color.parseColor("#b0e946");
		// extract and initialize parameters
		source = getIntent().getStringExtra("source");
		designStreamSource = getIntent().getStringExtra("design stream source");
		itemId = getIntent().getStringExtra("itemID");
		itemType = getIntent().getStringExtra("type");
		withComments = getIntent().getStringExtra("withComments");
		withLikes = getIntent().getStringExtra("withLikes"); 
		// For the "GCM Item" source, the item fields are not read from extras. onResume copies
		// itemId and itemType into the pending fields and loads the details, and the "item
		// details" reply then opens a new full-screen activity.
		if (!"GCM Item".equals(source))
		{
			likeCount = getIntent().getIntExtra("likes", 0);
			commentCount = getIntent().getIntExtra("comments", 0);
			shoppingListCount = getIntent().getIntExtra("shoppingList", 0);
			title = getIntent().getStringExtra("title");
			description = getIntent().getStringExtra("discription");
			proId = getIntent().getStringExtra("pro");
			userId = getIntent().getStringExtra("userID");
			userThumb = getIntent().getStringExtra("userThumb");
			userName = getIntent().getStringExtra("userName");

			// The item counts as liked only when the user's liked-ID list exists and contains
			// itemId. A null list gives "false".
			likedFlag = String.valueOf(UserSession.getCurrentUser().getUserProfile().getMyLikedItemsIDs()!=null && UserSession.getCurrentUser().getUserProfile()
					.getMyLikedItemsIDs().contains(itemId));

			position = getIntent().getIntExtra("position", 0);
			initialPosition = position;
			currentPosition = position;
			background = getIntent().getStringExtra("background");
			isFile = getIntent().getBooleanExtra("isFile", false);
			content = getIntent().getStringExtra("content");
			
			// The first call inflates the bar and looks up all its child views, and it adds the
			// bar INVISIBLE. The likes and comments branches keep it hidden behind their panel.
			// The later call in the else branch finds it INVISIBLE and makes it visible.
			showBottomBar();
			if (withLikes != null && withLikes.equals("true"))
			{
				startUsersLikes();
			}
			else if (withComments != null && withComments.equals("true"))
			{
				showCommentsBar();
				// The second argument is appended to the comments URL by loadComments. Every
				// caller in this class passes 1.
				loadComments(itemId,1);
			}
			else
			{
				showBottomBar();
			}
		}
		
		// try to set the onscreen title based on content
		if (content == null)
		{// gallery
			setupAlwaysOnActionBar(rootLayout, -1, true, getString(R.string.navigation_title_fullscreen_gallery));
		} else
		{
			setupAlwaysOnActionBar(rootLayout, -1, true, getString(R.string.navigation_title_fullscreen_magazine));
		}
		
		// Must run after setupAlwaysOnActionBar, which populates rootLayout.
		findShadowView();
		
		if (savedInstanceState != null && savedInstanceState.containsKey("items"))
		{
			AppState.getInstance().designItems = (ArrayList) savedInstanceState.getSerializable("items");
			AppState.getInstance().itemsById = (HashMap) savedInstanceState.getSerializable("hashItems");
			ImageCache.getInstance().itemsCounter = savedInstanceState.getInt("itemsCounter");
			ImageCache.getInstance().totalNumberOfItems = savedInstanceState.getInt("totalNumberOfItems");
		}
		
		// Has an effect only once the options menu, the product count view and the product button
		// exist. onCreateOptionsMenu calls it again after inflating them.
		updateShoppingListButton();

		loadItemsFromSource(savedInstanceState);
		
        // The hotspots feature toggle can override the 2000 ms delay before hotspots appear.
        hotspotDelayMs = FeatureToggles.getLongToggle("hotspots", "HotspotDelayMs", 2000L);
        // Posts the delayed display only if the current item already holds converted hotspots.
        // Otherwise handleHotspots schedules it after the image and hotspot data arrive.
        scheduleHotspots();
        
        //report fullscreen flow analytics
        String loadOrigin = getDesignLoadOrigin();
        if(!"".equals(loadOrigin)){
        	Analytics.trackEventParams("Browse Design", new String[]{ "Load Origin", loadOrigin, "Design ID", itemId });
        }else{
        	loadOrigin = getArticleLoadOrigin();
        	if(!"".equals(loadOrigin)){
        		Analytics.trackEventParams("Article", new String[]{ "Load Origin", loadOrigin, "Design ID", itemId });
        	}
        }
        
	}

	/**
	 * Checks designStreamSource "4" before the profile sources, and those before "1". For example,
	 * source "my home mobile designs" with designStreamSource "4" reports "New Design", and with
	 * "1" reports "User Profile".
	 */
	private String getDesignLoadOrigin() {
		String loadOrigin = "";
		if("4".equals(designStreamSource)){
			loadOrigin = "New Design";
		}else if( "my home mobile designs".equals(source) || "profile home mobile designs".equals(source)){
			loadOrigin = "User Profile";
		}else if("1".equals(designStreamSource)){
			loadOrigin = "3D Design Stream";
		}
		return loadOrigin;
	}
	
	/**
	 * A source of "my home articles" wins over designStreamSource "3". Any other combination
	 * returns the empty string.
	 */
	private String getArticleLoadOrigin() {
		String loadOrigin = "";
		if("my home articles".equals(source)){
			loadOrigin = "User Profile";
		}else if("3".equals(designStreamSource)){
			loadOrigin = "Valrinor Magazine";
		}
		return loadOrigin;
	}
	
	/**
	 * Scans rootLayout's direct children and keeps the first whose tag equals the shadow marker
	 * string. If none matches, shadowView stays null.
	 */
	private void findShadowView()
	{
		int count = rootLayout.getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = rootLayout.getChildAt(i);
			if (child != null && child.getTag() != null && "_*SHADOW_VIEW*_".equals(child.getTag()))
			{
				shadowView = child;
				break;
			}
		}
	}

	/**
	 * Maps each source string to one of AppState's shared lists. Most are taken by reference, so
	 * the pager shows that same list object; "my home articles" is copied and the shared field
	 * cleared, so it is used once. Several sources also reset position to 0. If no list is found
	 * or it is empty and a saved state exists, the saved "workingArray" is used. A source matching
	 * no branch leaves the initial empty list.
	 */
	private void loadItemsFromSource(Bundle savedInstanceState)
	{
		// load items from source
		if ("designs stream".equals(source))
		{
			items = AppState.getInstance().designItems;
		}
		else if ("professional page".equals(source))
		{
			items = AppState.getInstance().getProfessionalItems();
		}
		else if ("my home articles".equals(source))
		{
			items = new ArrayList<Item>();
			if (AppState.getInstance().articleItems != null)
			{
				items.addAll(AppState.getInstance().articleItems);
			}
			// Cleared after copying, so a later full-screen launch from the same source does not
			// reuse stale article items.
			AppState.getInstance().articleItems = null;
		}
		else if ("my home mobile designs".equals(source) || "profile home mobile designs".equals(source))
		{
			items = AppState.getInstance().mobileDesignItems;
		}
		else if ("my home web designs".equals(source) || "profile home web designs".equals(source))
		{
			items = AppState.getInstance().webDesignItems;
		}
		else if ("news stream".equals(source) || "profile like cmt".equals(source))
		{
			items = AppState.getInstance().featuredItems;
			position = 0;// scroll cursor to beginning of list
		}
		else if ("from article".equals(source))
		{
			items = new ArrayList<Item>();
			items.add(AppState.getInstance().currentItem);
		}
		else if ("help".equals(source))
		{
			items = AppState.getInstance().featuredItems;
			position = 0;
			// With "goHomeOnFinish" missing, the default true adds "startHomeOnFinish" to this
			// activity's own intent.
			if (getIntent().getExtras().getBoolean("goHomeOnFinish", true))
			{
				getIntent().putExtra("startHomeOnFinish", "true");
			}
		}
		else if ("empty rooms".equals(source))
		{
			items = AppState.getInstance().emptyRoomItems;
			position = 0;
		}
		// Falls back to the list saved by onSaveInstanceState only when re-created. A null saved
		// list finishes the activity before the pager is built.
		if ((items == null || items.size() == 0) && savedInstanceState != null)
		{
			items = (ArrayList<Item>) savedInstanceState.get("workingArray");

			if (items == null)
			{
				finish();
				return;
			}
		}
		setupPager();
	}
	
	/**
	 * Stores the pager's working list so loadItemsFromSource can rebuild it after re-creation when
	 * the shared AppState list is gone.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		AppState.getInstance().lifecycleHelper.onSaveInstanceState(outState);
		outState.putSerializable("workingArray", items);
	}
	
	/**
	 * A null list finishes the activity. Otherwise the likes area is hidden for web-design sources
	 * and for mobile designs with status 0. likesWrapper is null when the bottom bar was never
	 * built, as in the "GCM Item" path, hence the checks.
	 */
	private void setupPager()
	{
		if (items == null)
		{
			finish();
		}
		else
		{
			if ("my home web designs".equals(source) || "profile home web designs".equals(source)
					|| ("my home mobile designs".equals(source) && items.get(position).getStatus() == 0))
			{
				if (likesWrapper != null)
				{
					likesWrapper.setVisibility(View.GONE);
				}
			}
			else
			{
				if (likesWrapper != null)
				{
					likesWrapper.setVisibility(View.VISIBLE);
				}
			}
			
			pagerAdapter = new FullScreenPagerAdapter(this, items.size());
			viewPager.setAdapter(pagerAdapter);
			// The pager starts on the page from the "position" extra, or 0 for the sources that
			// reset it.
			viewPager.setCurrentItem(position);
			viewPager.setOnPageChangeListener(new PagerChangeListener(this));
		}
	}
	
	/**
	 * Builds one pager page for an index. Types "1"/"4" and "2" get a FullscreenZoomView wrapping
	 * a screen-sized ImageView, and "3" gets a cached or new web view. Any other type, or a null
	 * item, returns null. An index outside the list returns an empty layout and skips the preload
	 * bookkeeping.
	 */
	public RelativeLayout createPageView(int index)
	{
		RelativeLayout layout;
		if (items != null && index < items.size() && index >= 0)
		{
			Item item = items.get(index);
			if (item != null)
			{
				if ("1".equals(item.getItemType()) || "4".equals(item.getItemType()))
				{
					layout = new RelativeLayout(rootLayout.getContext());
					layout.setVisibility(View.VISIBLE);
					layout.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					layout.setBackgroundResource(R.drawable.placeholder_background);
					
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							UserSession.getScreenWidth(), UserSession.getScreenHeight());
					ImageView imageView = new ImageView(layout.getContext());
					imageView.setLayoutParams(params);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);

					FullscreenZoomView zoomView = new FullscreenZoomView(this, imageView);
					zoomView.setOnNumFingersChanged(this);
					layout.addView(zoomView);
					
					// The last flag is true only for the page equal to position, the one currently
					// selected.
					ImageLoader imageLoader = new ImageLoader(this, item.getItemID(), position == index);
					if ("1".equals(item.getItemType()))
					{
						imageLoader.hotspotsEnabled = true;
					}
					imageLoader.loadListener = new ImageLoadListener(this, item, index);
					// Each redesigned item id is consumed once here or in preloadPage. That load
					// skips the memory cache and forces a download, so the redesigned image
					// replaces the stored one.
					if (AppState.redesignedItemIds.contains(item.getItemID()))
					{
						AppState.redesignedItemIds.remove(item.getItemID());
						imageLoader.useMemoryCache = false;
						imageLoader.forceDownload = true;
					}
					
					// Autosaved items are read from app-private storage instead of downloaded.
					// Their bitmap gets the autosave overlay stretched over its full size.
					// Progress is hidden here because no network load runs in this branch.
					if (item instanceof AutosaveItem)
					{
						Bitmap fullSizeBitmap = loadCachedBitmap(item.getUrl());
						if (fullSizeBitmap != null)
						{
							try
							{
								Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.autosave_fullscreen);
								
								// The output bitmap copies the source's size and config, and the
								// overlay's source rect is scaled into the whole output. For
								// example, a 1024x768 image gets the overlay drawn at 1024x768
								// whatever the overlay's own size.
								Bitmap bmOverlay = Bitmap.createBitmap(fullSizeBitmap.getWidth(), fullSizeBitmap.getHeight(), fullSizeBitmap.getConfig());
								Canvas canvasDraw = new Canvas(bmOverlay);
								Paint paint = ErrorHandler.getBitmapPaint();
								canvasDraw.drawBitmap(fullSizeBitmap, new Rect(0, 0, fullSizeBitmap.getWidth(), fullSizeBitmap.getHeight()), new Rect(0, 0, bmOverlay.getWidth(), bmOverlay.getHeight()), ErrorHandler.getBitmapPaint());
								Rect src = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
								Rect dest = new Rect(0, 0, bmOverlay.getWidth(), bmOverlay.getHeight());
								canvasDraw.drawBitmap(overlay, src, dest, paint);
								
								BitmapDrawable drawable = new BitmapDrawable(bmOverlay);
								zoomView.fullScreenImageView.setBackgroundDrawable(drawable);
								zoomView.imageDownloaded();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						ProgressHelper.getInstance().hideProgress();
					}
					else if (item instanceof OfflineSaveItem)
					{
						try
						{
							// Offline-saved items use their third image URL as the name of the
							// local file holding the full-size picture.
							Bitmap fullSizeBitmap = loadCachedBitmap(item.images.get(2));
							if (fullSizeBitmap != null)
							{
								BitmapDrawable drawable = new BitmapDrawable(fullSizeBitmap);
								zoomView.fullScreenImageView.setBackgroundDrawable(drawable);
								zoomView.imageDownloaded();
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						ProgressHelper.getInstance().hideProgress();
					}
					else
					{
						imageLoader.loadFullScreenImage(item.getUrl(), zoomView.fullScreenImageView, UserSession.getScreenWidth(), UserSession.getScreenHeight(), true, true, zoomView);					
					}
				}
				else if ("2".equals(item.getItemType()))
				{
					layout = new RelativeLayout(rootLayout.getContext());
					layout.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					layout.setBackgroundResource(R.drawable.placeholder_background);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							UserSession.getScreenWidth(), UserSession.getScreenHeight());
					ImageView imageView = new ImageView(layout.getContext());
					imageView.setLayoutParams(params);

					FullscreenZoomView zoomView = new FullscreenZoomView(this, imageView);
					zoomView.setOnNumFingersChanged(this);
					layout.addView(zoomView);
					ImageLoader imageLoader;
					// The loader flag is true only for the page the pager is currently on.
					if (position == index)
					{
						imageLoader = new ImageLoader(this, item.getItemID(), true);
					}
					else
					{
						imageLoader = new ImageLoader(this, item.getItemID(), false);
					}
					imageLoader.loadFullScreenImage(item.getUrl(), zoomView.fullScreenImageView, UserSession.getScreenWidth(), UserSession.getScreenHeight(), true, true, zoomView);
				}
				else if ("3".equals(item.getItemType()))
				{
					layout = createWebPageLayout(item, index);
					// Web pages are padded by the action bar height so their top is not covered.
					layout.setPadding(0,
							ErrorHandler.getActionBarHeight(this), 0, 0);
				}
				else
				{
					layout = null;
				}
			}
			else
			{
				layout = null;
			}
			// Preloads one page beyond the radius on the side the user is swiping toward and nulls
			// the cached web view the same distance behind. For example, currentPosition 4 and
			// index 3 preload page -1, which preloadPage ignores, and drop cache entry 7.
			if (index > currentPosition)
			{
				preloadPage(index + (preloadRadius + 1));
				// drop cached web views that fell out of range
				if (webViewCache.get(index - (preloadRadius + 1)) != null)
				{
					webViewCache.put(index - (preloadRadius + 1), null);
				}
			}
			else if (index < currentPosition)
			{
				preloadPage(index - (preloadRadius + 1));
				if (webViewCache.get(index + (preloadRadius + 1)) != null)
				{
					webViewCache.put(index + (preloadRadius + 1), null);
				}
			}
			// Updated after the bookkeeping so the next call compares against this page.
			currentPosition = index;
		}
		else
		{
			layout = new RelativeLayout(this);
		}
		
		return layout;
	}
	
	/**
	 * Fills item.hotspotsImageData from one of two sources. The string metadata, when present,
	 * wins; otherwise a metadata string is read from the response. If parsing fails, the stack
	 * trace is printed and hotspotsImageData keeps its previous value, and handleHotspots then
	 * sends no hotspots request when that value is null.
	 */
	private void parseHotspotData(String HSMString, org.apache.a.a.c_2 response, final Item item)
	{
		try
		{
			if (HSMString != null)
			{
				// A leading "hsm=" is dropped before parsing, so "hsm={...}" becomes "{...}". Text
				// without the prefix is parsed as it is.
				String HSMStringWithoutBullshit = HSMString.startsWith("hsm=") ? HSMString.substring(4) : HSMString;
				JSONObject hsm = new JSONObject(HSMStringWithoutBullshit);
				int OriginalImageHeight = hsm.getInt("OriginalImageHeight");
				int OriginalImageWidth = hsm.getInt("OriginalImageWidth");
				int ResizedImageHeight = hsm.getInt("ResizedImageHeight");
				int ResizedImageWidth = hsm.getInt("ResizedImageWidth");
				// The smart-fit offsets are read with getIntSafe, while the four size fields use
				// getInt, which throws when a field is missing and aborts the whole parse.
				int SmartFitOffsetX = FeatureToggles.getIntSafe(hsm, "SmartFitOffsetX");
				int SmartFitOffsetY = FeatureToggles.getIntSafe(hsm, "SmartFitOffsetY");
				
				item.hotspotsImageData = new HotspotImageData(OriginalImageHeight, OriginalImageWidth,
						ResizedImageHeight, ResizedImageWidth, SmartFitOffsetX, SmartFitOffsetY);
			}
			else if (response != null && response instanceof org.apache.a.b.a.b_2)
			{
				org.apache.a.b.b.f hotsSpotsMetaData = ((org.apache.a.b.a.b_2) response).a(
						org.apache.a.b.b.a.f.dk);
				if (hotsSpotsMetaData != null)
				{
					String hsmString = hotsSpotsMetaData.a();
					if (hsmString != null && !hsmString.equals(""))
					{
						// A value starting with a single quote loses its first and last
						// characters, so "'{...}'" becomes "{...}".
						String hsmStringWithoutBullshit = hsmString.startsWith("'") ? hsmString.substring(1,
								hsmString.length() - 1) : hsmString;
						JSONObject hsm = new JSONObject(hsmStringWithoutBullshit);
						int OriginalImageHeight = hsm.getInt("OriginalImageHeight");
						int OriginalImageWidth = hsm.getInt("OriginalImageWidth");
						int ResizedImageHeight = hsm.getInt("ResizedImageHeight");
						int ResizedImageWidth = hsm.getInt("ResizedImageWidth");
						int SmartFitOffsetX = FeatureToggles.getIntSafe(hsm, "SmartFitOffsetX");
						int SmartFitOffsetY = FeatureToggles.getIntSafe(hsm, "SmartFitOffsetY");
						
						item.hotspotsImageData = new HotspotImageData(OriginalImageHeight, OriginalImageWidth,
								ResizedImageHeight, ResizedImageWidth, SmartFitOffsetX, SmartFitOffsetY);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens an app-private file whose name is the given string and decodes it. A missing file
	 * yields null, and the stream is closed in every case, with close errors ignored.
	 */
	private Bitmap loadCachedBitmap(String url)
	{
		Bitmap fullSizeBitmap = null;
		FileInputStream fis = null;
		try
		{
			fis = openFileInput(url);
			fullSizeBitmap = BitmapFactory.decodeStream(fis);
		}
		catch (FileNotFoundException e)
		{
			// do nothing
		}
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (Exception e2)
				{
				}
			}
		}
		return fullSizeBitmap;
	}
	
	/**
	 * Positions outside the list are ignored, which lets callers pass index ± 4 or position ± 3
	 * without checks. A web item gets a new web view stored in the cache, replacing any entry
	 * there. Any other item has its image preloaded with no target view.
	 */
	final void preloadPage(int position)
	{
		if (position >= 0 && position < items.size())
		{
			Item item = items.get(position);
			if ("3".equals(item.getItemType()))
			{
				webViewCache.put(position, createWebView(item, position));
			}
			else
			{
				ImageLoader imageLoader = new ImageLoader(this,
						item.getItemID(), false);
				if (AppState.redesignedItemIds.contains(item.getItemID()))
				{
					AppState.redesignedItemIds.remove(item.getItemID());
					imageLoader.useMemoryCache = false;
					imageLoader.forceDownload = true;
				}
				imageLoader.preloadImage(item.getUrl(), null, UserSession.getScreenWidth(), UserSession.getScreenHeight(), true, null, true, false);
			}
		}
	}
	
	/**
	 * Reuses the cached web view for this index, or creates and caches one. The view is detached
	 * from any previous parent first, because addView throws IllegalStateException for a view that
	 * already has a parent.
	 */
	private RelativeLayout createWebPageLayout(Item item, int position)
	{
		RelativeLayout layout = new RelativeLayout(rootLayout.getContext());
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		FullscreenWebView webView = webViewCache.get(position);
		if (webView == null)
		{
			webView = createWebView(item, position);
			webViewCache.put(position, webView);
		}
		
		ViewGroup parent = (ViewGroup) webView.getParent();
		if (parent != null)
		{
			parent.removeView(webView);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UserSession.getScreenWidth(), UserSession.getScreenHeight());
		layout.setPadding(0, ErrorHandler.getActionBarHeight(this), 0, 0);
		layout.setBackgroundResource(R.drawable.placeholder_background);
		
		webView.setLayoutParams(params);
		layout.addView(webView);
		
		return layout;
	}

	/**
	 * The web view client remembers this page index, so onPageFinished can tell whether the page
	 * that finished is the one on screen.
	 */
	private FullscreenWebView createWebView(Item item, int position)
	{
		FullscreenWebView webView = new FullscreenWebView(this, this);
		webView.loadUrl(item.getContent());
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		PageWebViewClient client = new PageWebViewClient(position);
		webView.setWebViewClient(client);
		
		webView.setBackgroundResource(R.drawable.placeholder_background);
		
		setWebTouchListener(webView);
		
		return webView;
	}

	/**
	 * sendLike receives likeCount before the post-increment, and the local count then rises by
	 * one. needsUpdate marks the item for refresh, and articles also raise the articlesChanged
	 * flag.
	 */
	private void likeItem(Item item, IconAndTextViewExtended likesView)
	{
		FeatureToggles.sendLike(likeCount++, likesView, item.getItemID(), false, this);
		item.needsUpdate = true;
		likedFlag = String.valueOf(true);
		
		if ("3".equals(item.getItemType()))
		{
			AppState.getInstance().articlesChanged = true;
		}
	}
	
	private void unlikeItem(Item item, IconAndTextViewExtended likesView)
	{
		// Same as likeItem, with the post-decrement: sendLike gets the old count and the local
		// count drops by one.
		FeatureToggles.sendLike(likeCount--, likesView, item.getItemID(), false, this);
		item.needsUpdate = true;
		likedFlag = String.valueOf(false);
		
		if ("3".equals(item.getItemType()))
		{
			AppState.getInstance().articlesChanged = true;
		}
	}
	
	/**
	 * Copies the item at the given index into the current-item fields and refreshes the bottom
	 * bar, the open panels and the menu. It uses redesignButton, likesButton and the bottom-bar
	 * text views, so the options menu and the bottom bar must already exist.
	 */
	private void showItem(int position, boolean updateCommentBar)
	{
		this.position = position;
		
		Item item = items.get(this.position);
		
		likeCount = item.getLikes();
		commentCount = item.getComments();
		shoppingListCount = item.shoppingListCount;
		title = item.getTitle();
		description = item.getDescription();
		itemType = item.getItemType();
		proId = item.getPro();
		itemId = item.getItemID();
		userId = item.getUserID();
		userThumb = item.getUserThumb();
		userName = item.getAuthor();
		withComments = "false";
		likedFlag = String.valueOf(UserSession.getCurrentUser().getUserProfile().getMyLikedItemsIDs()!=null && UserSession.getCurrentUser().getUserProfile()
				.getMyLikedItemsIDs().contains(itemId));
		background = item.getUrl();
		
		if ("1".equals(itemType) || "4".equals(itemType))
		{
			redesignButton.setVisibility(View.VISIBLE);
		}
		else
		{
			redesignButton.setVisibility(View.INVISIBLE);
		}
		
		updateShoppingListButton();
		
		// An open comments bar is rebuilt and reloaded for the new item instead of being closed.
		if (this.commentsBarView != null)
		{
			removeCommentsBar();
			showCommentsBar();
			loadComments(itemId, 1);
		}
		// A product tag bar belongs to a hotspot of the previous page, so it is closed and the
		// bottom bar shown again.
		if (this.productTagBar != null)
		{
			hideProductTagBar();
			showBottomBar();
		}
		
		// Web pages are padded by the action bar height only while the bar is showing, so their
		// top stays visible in both states.
		if ("3".equals(itemType))
		{
			for (int i = 0; i < pagerAdapter.pagesLayout.getChildCount(); i++)
			{
				if (getSupportActionBar().isShowing())
				{
					pagerAdapter.pagesLayout.getChildAt(i).setPadding(0, ErrorHandler.getActionBarHeight(this), 0, 0);
				}
				else
				{
					if (!getSupportActionBar().isShowing())
					{
						pagerAdapter.pagesLayout.getChildAt(i).setPadding(0, 0, 0, 0);
					}
				}
			}
		}

		// Same visibility rule as setupPager: no likes for web designs or status-0 mobile designs.
		// The like button is refreshed only when it is visible.
		if ("my home web designs".equals(source) || "profile home web designs".equals(source)
				|| ("my home mobile designs".equals(source) && item.getStatus() == 0))
		{
			if (likesWrapper != null)
			{
				likesWrapper.setVisibility(View.GONE);
			}
		}
		else
		{
			if (likesWrapper != null)
			{
				likesWrapper.setVisibility(View.VISIBLE);
			}
			updateLikeButton();
		}
		
		likesButton.text2.setText(FeatureToggles.formatCount(likeCount));
		commentsButton.text2.setText(FeatureToggles.formatCount(commentCount));
		
		designTitleView.setText(title);
		designerNameView.setText(userName);
		descriptionLongView.setText(description);
		descriptionShortView.setText(description);
		
		// The final flag is true for the profile-origin sources. It is passed to
		// ProfileClickListener.
		setProfileClickListener(designerNameView, userId, "open profile-FS-Name", "my home mobile designs".equals(source) || "profile home mobile designs".equals(source) || "my home web designs".equals(source) || "profile home web designs".equals(source) || "my home articles".equals(source));
		setProfileClickListener(userThumbView, userId, "open profile-FS-Thumb", "my home mobile designs".equals(source) || "profile home mobile designs".equals(source) || "my home web designs".equals(source) || "profile home web designs".equals(source) || "my home articles".equals(source));
		setupProfileLink(professionalPageButton,proId,userId);
		userThumbView.setBackgroundResource(R.drawable.comment_profile_image);
		// The literal "null" string is treated like a missing thumbnail, leaving the default
		// profile drawable set above.
		if (userThumb != null && !userThumb.equals("") && !userThumb.equals("null"))
		{
			loadProfileImage(userThumbView, "thumb" + userId, userThumb, false, false, true);
		}

		likesButton.setOnClickListener(new LikesClickListener(this));
		commentsButton.setOnClickListener(new CommentsClickListener(this));
		
		// An open likers list belongs to the previous item, so it is closed and the bottom bar
		// restored.
		if (usersLikesView != null)
		{
			removeUsersLikesView();
			showBottomBar();
		}
		
		// Makes onCreateOptionsMenu run again, which rebuilds the share intent and the redesign
		// and product buttons for the new item.
		this.supportInvalidateOptionsMenu();
	}
	
	/**
	 * A proId of "true" shows the button as a link to the professional page. Otherwise it is
	 * configured as a user-profile link but hidden with GONE.
	 */
	private void setupProfileLink(TextView view, String proId, String userId)
	{
		if (proId != null  && proId.equals("true"))
		{
			view.setVisibility(View.VISIBLE);
			view.setText(R.string.professional_page);
			view.setOnClickListener(new ProfessionalPageClickListener(this, userId));
		}
		else
		{
			view.setText(R.string.user_profile);
			view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_user_profile, 0, 0, 0);
			view.setVisibility(View.GONE);
			view.setOnClickListener(new UserProfileClickListener(this,userId));	
		}
	}
	
	private void setProfileClickListener(View view, final String user, final String btnName, final boolean openFullScreen)
	{
		view.setOnClickListener(new ProfileClickListener(this, user, btnName, openFullScreen));
	}
	
	/**
	 * In "my home mobile designs" while logged in, selecting navigation item id 0 just finishes
	 * this activity. Positions 2, 4 and 5 clear navigationEnabled before the base class handles
	 * the selection.
	 */
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId)
	{
		boolean result;
		if (itemId == 0 && "my home mobile designs".equals(source) && FeatureToggles.isLoggedIn())
		{
			finish();
			result = true;
		}
		else
		{
			if (itemPosition == 4 || itemPosition == 2 || itemPosition == 5)
			{
				navigationEnabled = false;
			}
			result = super.onNavigationItemSelected(itemPosition, itemId);
		}
		return result;
	}
	
	/**
	 * Offline it shows the no-connection notice, and a null userId does nothing. When a
	 * profile-origin source opens the profile of the item's own user, the activity finishes
	 * instead of starting another ProfilePageActivity.
	 */
	private void openProfile(String userId, boolean openFullScreen)
	{
		if (UserSession.isNetworkAvailable())
		{
			if (userId != null)
			{
				if (("my home mobile designs".equals(source) || "my home web designs".equals(source) || "profile home mobile designs".equals(source) || "profile home web designs".equals(source)) && userId.equals(this.userId))
				{
					finish();
				}
				else
				{
					Intent intent = new Intent(this, ProfilePageActivity.class);
					intent.putExtra(this.getApplicationContext().getPackageName() + ".current_user", userId);
					
					startActivityForResult(intent, 0);
				}
			}
		}
		else
		{
			ErrorHandler.showNoConnection(this);
		}
	}
	
	/**
	 * With showDesign set, it prepares and loads the redesign image at 1024x768 under a
	 * "redesign"-prefixed cache key. Mobile-design sources pass the full design data, and other
	 * sources pass blanks. Without showDesign, a plain loader is sized from the view's layout
	 * params, and hideTextAndProgress turns off the memory cache and all loading indicators.
	 */
	public void loadProfileImage(ImageView imageView, String imageName, String url, boolean showDesign,
			boolean hideTextAndProgress, boolean isRound)
	{
		if (showDesign)
		{
			ImageLoader imageLoader = new ImageLoader(this, "redesign" + imageName);
			if ("my home mobile designs".equals(source) || "profile home mobile designs".equals(source))
			{
				boolean displayLikeComment = true;
				try
				{
					// displayLikeComment becomes true only for status 1. If the lookup throws, the
					// stack trace is printed and the default true is kept.
					displayLikeComment = items.get(position).getStatus() == 1;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				imageLoader.setRedesignData(content, source, itemId, title, description, roomType, maskUrl, displayLikeComment,
						designStreamSource, false, "false");
			}
			else
			{
				imageLoader.setRedesignData(content, source, itemId, "", "", "", maskUrl, true,
						designStreamSource, false, "false");
			}
			imageLoader.loadRedesignImage(url, imageView, 1024, 768, false);
		}
		else
		{
			ImageLoader imageLoader = null;
			// The loader flag is false while the current item is a web page ("3") and true for
			// every other type.
			if ("3".equals(itemType))
			{
				imageLoader = new ImageLoader(this, imageName, false);
			}
			else
			{
				imageLoader = new ImageLoader(this, imageName, true);
			}
			if (hideTextAndProgress)
			{
				imageLoader.useMemoryCache = false;
				imageLoader.showProgressBar = false;
				imageLoader.hideLoadingText = true;
				imageLoader.hideLoadingIndicator = true;
			}
			imageLoader.loadImage(url, imageView, imageView.getLayoutParams().width, imageView.getLayoutParams().height, true,
					isRound, null);
		}
	}
	
	/**
	 * When the button is selected (liked), the first tap after requireSignInToLike only clears
	 * suppressBarToggle. Otherwise it opens the likers list, or unlikes when that list is already
	 * open. An unliked item is liked and animated. For example, on an already-liked item the
	 * sign-in path changes nothing.
	 */
	public void toggleLike()
	{
		if (items.size() > position)
		{
			Item item = items.get(position);
			if (likesButton.isSelected())
			{
				if (suppressBarToggle)
				{
					suppressBarToggle = false;
				}
				else if (usersLikesView == null)
				{
					this.hideBottomBar();
					this.startUsersLikes();
				}
				else
				{
					unlikeItem(item, likesButton);
				}
			}
			else
			{
				likeItem(item, likesButton);
				showLikeAnimation();
				suppressBarToggle = false;
			}
		}
	}
	
	/**
	 * Resets paging before the first request. lastOffset becomes -1, so the dedupe in
	 * loadUsersLikes lets offset 0 through. The adapter is attached to the list only when the
	 * first page arrives in setResult.
	 */
	private void startUsersLikes()
	{
		showUsersLikesView();

		likesOffset = 0;
		likesRequestState.lastOffset = -1;
		userLikes = new ArrayList<UserLikeDesign>();
		usersLikesAdapter = new UserLikesAdapter(this, userLikes);
		loadUsersLikes(likesOffset);
	}
	
	/**
	 * Start offset of the fade-out. With one-second fades, the bubble fades in over 0–1000 ms and
	 * fades out over 3000–4000 ms.
	 */
	private final static int SHOW_LIKE_HELP_DURATION_MS = 3000;
	
	/**
	 * Runs only while the stored help counter is positive. Each display decrements it and commits
	 * it under "helpShowUsersLike", so the bubble stops once the count reaches zero. The bottom
	 * margin equals the bottom bar height, so the bubble sits just above the bar.
	 */
	final void showLikeHelpBubble()
	{
		if (AppState.getInstance().usersLikesHelpCount > 0)
		{
			TextView usersLikeHelpLayout = new TextView(rootLayout.getContext());
			usersLikeHelpLayout.setBackgroundResource(R.drawable.help_bubble_right);
			usersLikeHelpLayout.setTypeface(UserSession.getTypeface(8, 1));
			usersLikeHelpLayout.setText(this.getResources().getString(R.string.users_likes_design_help));
			usersLikeHelpLayout.setGravity(Gravity.CENTER);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
			
			int likeHelpRightMargin2 = (int) getResources().getDimension(R.dimen.users_likes_help_right_margin);
			if (UserSession.isSmallScreen)
			{
				likeHelpRightMargin2 = 3;
			}
			
			params.rightMargin = likeHelpRightMargin2;
			params.bottomMargin = bottomBar.getHeight();
			rootLayout.addView(usersLikeHelpLayout, params);
			
			AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
			animation1.setInterpolator(new DecelerateInterpolator());
			animation1.setDuration(1000);
			
			AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
			animation2.setInterpolator(new AccelerateInterpolator());
			animation2.setStartOffset(SHOW_LIKE_HELP_DURATION_MS);
			animation2.setDuration(1000);
			animation2.setAnimationListener(new HelpBubbleAnimationListener(this, usersLikeHelpLayout));
			
			AnimationSet animation = new AnimationSet(false);
			animation.addAnimation(animation1);
			animation.addAnimation(animation2);
			usersLikeHelpLayout.setAnimation(animation);
			
			SharedPreferences sharedPreferences = FeatureToggles.getPreferences();
			SharedPreferences.Editor prefEdit = sharedPreferences.edit();
			prefEdit.putInt("helpShowUsersLike", --AppState.getInstance().usersLikesHelpCount);
			prefEdit.commit();
		}
	}
	
	/**
	 * Places a copy of the liked heart icon at the like button's on-screen position. It rises 250
	 * px over 700 ms while fading out over 500 ms. The icon's font and size come from the button's
	 * own text.
	 */
	private void showLikeAnimation()
	{
		TextView likeAnimationView = new TextView(this);
		likeAnimationView.setTypeface(likesButton.text1.getTypeface());
		likeAnimationView.setText(R.string.icon_like);
		likeAnimationView.setTextColor(getResources().getColor(R.color.like_button_liked));
		likeAnimationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, likesButton.text1.getTextSize());
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		int[] location = new int[2];
		likesButton.getLocationOnScreen(location);
		int topMargin = (int) getResources().getDimension(R.dimen.users_likes_animate_top_margin);
		// Horizontal start is half the button width minus a dimension, plus the button's screen x.
		// For example, a 120 px button, a 10 px dimension and x = 300 give 350. Small screens use
		// fixed 8 px and 20 px offsets instead.
		int leftMargin = likesButton.getWidth() / 2
				- (int) getResources().getDimension(R.dimen.users_likes_animate_left_margin);
		if (UserSession.isSmallScreen)
		{
			topMargin = 8;
			leftMargin = 20;
		}
		params.leftMargin = leftMargin + location[0];
		params.topMargin = location[1] + topMargin;
		
		likeAnimationView.setVisibility(View.INVISIBLE);
		rootLayout.addView(likeAnimationView, params);
		
		TranslateAnimation animation1 = new TranslateAnimation(0.0f, 0.0f, 0, -250);
		animation1.setAnimationListener(new LikeAnimationListener(this, likeAnimationView));
		animation1.setDuration(700);
		
		AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
		animation2.setInterpolator(new AccelerateInterpolator());
		animation2.setDuration(500);
		
		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(animation1);
		animation.addAnimation(animation2);
		
		likeAnimationView.setAnimation(animation);
	}
	
	/**
	 * Keeps the menu for updateShoppingListButton, and wires the share provider only when a
	 * network is available. It then looks up the product and redesign action views and adjusts
	 * spacing for devices with a hardware menu key. Any exception in the spacing step is printed
	 * and the menu is still built.
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean onCreateOptionsMenu(Menu menu)
	{
		this.optionsMenu = menu;
		getSupportMenuInflater().inflate(R.menu.fullscreen_menu, menu);
		int leftPadding = 0;
		MenuItem item = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
		
		if (item != null)
		{
			shareActionProvider = (ValrinorShareActionProvider) item.getActionProvider();
			if (UserSession.isNetworkAvailable())
			{
				shareActionProvider.activity = this;
				shareActionProvider.owner = source;
				shareActionProvider.itemType = itemType;
				
				shareActionProvider.setShareHistoryFileName("share_history.xml");
				Intent shareIntent = FeatureToggles.createShareIntent(FeatureToggles.getShareText(itemId, itemType));
				shareActionProvider.setShareIntent(shareIntent);
			}
			// Hiding the share button adds a left padding that the spacing step below includes.
			boolean hideShare = FeatureToggles.getBooleanToggle("toggleFeatures", "hide_share_button", false);
			if (hideShare)
			{
				item.setVisible(false);
				leftPadding = getResources().getDimensionPixelSize(R.dimen.fullscreen_redesign_spacing_padding_left_without_menu_icon);
			}
		}
		
		View productsView = menu.findItem(R.id.menu_fullscreen_products).getActionView();
		productListButton = (LinearLayout) productsView.findViewById(R.id.prod_list_main_rl);
		productCountView = (TextView) productsView.findViewById(R.id.product_list_count);
		productListButton.setOnClickListener(new ProductListClickListener(this));
		try
		{
			// Spacing is adjusted on API 10 and older, or on API 14 and newer when the device has
			// a hardware menu key. An API 16 device without the key skips it. The extra padding
			// for the menu-key case is added on top of leftPadding.
			if (Build.VERSION.SDK_INT <= 10
					|| (Build.VERSION.SDK_INT >= 14 && ViewConfiguration.get(this).hasPermanentMenuKey()))
			{
				View spacingView = menu.findItem(R.id.menu_fullscreen_spacing).getActionView();
				
				if (ViewConfiguration.get(this).hasPermanentMenuKey())
				{
					spacingView.setPadding(leftPadding + (spacingView.getPaddingLeft() + getResources().getDimensionPixelSize(R.dimen.fullscreen_redesign_spacing_padding_left_without_menu_icon)),
							spacingView.getPaddingTop(), spacingView.getPaddingRight(), spacingView.getPaddingBottom()
							);
				}
				else
				{
					spacingView.setPadding(leftPadding +spacingView.getPaddingLeft(),
							spacingView.getPaddingTop(), spacingView.getPaddingRight(), spacingView.getPaddingBottom()
							);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		redesignButton = menu.findItem(R.id.menu_fullscreen_redesign).getActionView().findViewById(R.id.btnRedesign);
		redesignButton.setOnClickListener(new RedesignClickListener(this));
		if (UserSession.isSmallScreen)
		{
			productsView.findViewById(R.id.product_list_title).setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// On small screens the product title is hidden and the redesign button is shifted 100
			// px from the left.
			params.leftMargin = 100;
			redesignButton.setLayoutParams(params);
		}
		
		// Same rule as showItem: only design types "1" and "4" show the redesign button. INVISIBLE
		// keeps its space in the bar.
		if ("1".equals(itemType) || "4".equals(itemType))
		{
			redesignButton.setVisibility(View.VISIBLE);
		}
		else
		{
			redesignButton.setVisibility(View.INVISIBLE);
		}
		
		// Runs now that productCountView, productListButton and optionsMenu are all set.
		updateShoppingListButton();
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Web designs cannot be redesigned here. This sends analytics, distinguishing the user's own
	 * designs from others', and shows an informational dialog.
	 */
	private void showRedesignWebDialog() {
		if ("my home web designs".equals(source)) {
			Analytics.trackEventParam("floor plans my redesign click", "project clicked", itemId);
		} else {
			Analytics.trackEventParam("floor plans other redesign click", "project clicked", itemId);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Sherlock_Light));
		builder.setMessage(R.string.redesign_web_designs);
		builder.setPositiveButton(R.string.ok_thanks, new DialogOkListener(this));
		builder.create();
		builder.show();
	}
	
	/**
	 * For non-web designs the button is disabled until onResume or ItemLoadCallback re-enables it,
	 * and resumeRefresh makes the next resume reload. "from article" replays the cached details
	 * response through setResult. A BaseItem opens redesign directly, and any other item fetches
	 * its details first.
	 */
	public void redesign()
	{
		Analytics.trackEvent("redesign of design");
		if (isWebDesign()) {
			showRedesignWebDialog();
		} else {
			redesignButton.setEnabled(false);
			ProgressHelper.getInstance().showProgress(this);// show a modal progress dialog
			resumeRefresh = true;
			if ("from article".equals(source))
			{
				setResult(AppState.getInstance().currentItemResponse, "item details");
			}
			else
			{
				Item item = items.get(position);
				if (item instanceof BaseItem)
				{
					FeatureToggles.openRedesign((BaseItem) item);
				}
				else
				{
					loadItem(itemType, itemId, "item details");
				}
			}
		}

	}
	
	/**
	 * Looks up the current item in the shared id map. The product button is visible only when the
	 * item has at least one shopping-list entry and the source is not a web-design list. When it
	 * is hidden, the spacing view's left padding is increased. It does nothing until the menu
	 * views exist.
	 */
	private void updateShoppingListButton()
	{
		if (itemId != null)
		{
			Item item = AppState.itemsById.get(itemId);
			if (item != null)
			{
				if (productCountView != null && productListButton != null && optionsMenu != null)
				{
					productCountView.setText(String.valueOf(item.shoppingListCount));
					boolean showProductListIcon = item.shoppingListCount != 0 && !"my home web designs".equals(source) && !"profile home web designs".equals(source);
					
					optionsMenu.findItem(R.id.menu_fullscreen_products).setVisible(showProductListIcon);
					if (!showProductListIcon)
					{
						View spacingView = optionsMenu.findItem(R.id.menu_fullscreen_spacing).getActionView();
						spacingView.setPadding(
								spacingView.getPaddingLeft() + (int) getResources().getDimension(R.dimen.fullscreen_redesign_spacing_padding_left_without_product_list), 
								spacingView.getPaddingTop(), 
								spacingView.getPaddingRight(), 
								spacingView.getPaddingBottom()
								);
					}
				}
			}
		}
	}
	
	/**
	 * The first call inflates the bar, adds it INVISIBLE and binds all its child views and
	 * listeners. Later calls only turn an INVISIBLE bar visible, so hideBottomBar and
	 * showBottomBar pair up. Child lookups go through the activity, so they work only after the
	 * bar is attached.
	 */
	@SuppressLint("NewApi")
	final void showBottomBar()
	{
		if (bottomBar != null)
		{
			if (bottomBar.getVisibility() == View.INVISIBLE)
			{
				bottomBar.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			bottomBar = LayoutInflater.from(this).inflate(R.layout.fullscreen_bottombar, null);
			
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			bottomBar.setVisibility(View.INVISIBLE);
			rootLayout.addView(bottomBar, params);
			
			designTitleView = (TextView) findViewById(R.id.designTitle);
			designerNameView = (TextView) findViewById(R.id.designerName);
			descriptionShortView = (TextView) findViewById(R.id.designDescriptionShort);
			descriptionLongView = (TextView) findViewById(R.id.designDescriptionLong);
			readMoreView = (TextView) findViewById(R.id.readmore);
			professionalPageButton = (TextView) findViewById(R.id.btnProfessionalPage);
			bufferView = findViewById(R.id.buffer);
			likesButton = (IconAndTextViewExtended) findViewById(R.id.btnLikes);
			commentsButton = (IconAndTextViewExtended) findViewById(R.id.btnComments);
			likesWrapper = (RelativeLayout) findViewById(R.id.likesWrapper);
			userThumbView = (ImageView) findViewById(R.id.userThumb);

			bottomBar.setOnClickListener(bottomBarClickListener);
			readMoreView.setOnClickListener(bottomBarClickListener);
			
			descriptionShortView.setText(description);
			descriptionLongView.setText(description);
			
			setupProfileLink(professionalPageButton, proId, userId);
			
			likesWrapper.setVisibility(View.VISIBLE);
			this.updateLikeButton();
			likesButton.text2.setText(FeatureToggles.formatCount(likeCount));
			
			// A zero count shows the "comments off" icon. showItem updates only the count text,
			// not this icon.
			if (commentCount == 0)
			{
				commentsButton.text1.setText(R.string.icon_comment_off);
			}
			else
			{
				commentsButton.text1.setText(R.string.icon_comment);
			}
			commentsButton.text2.setText(FeatureToggles.formatCount(commentCount));
			
			designTitleView.setText(title);
			designerNameView.setText(userName);

			setProfileClickListener(designerNameView, userId, "open profile-FS-Name", "my home mobile designs".equals(source) || "profile home mobile designs".equals(source) || "my home web designs".equals(source) || "profile home web designs".equals(source) || "my home articles".equals(source));

			likesButton.setOnClickListener(new LikesBarClickListener(this));
			commentsButton.setOnClickListener(new CommentsBarClickListener(this));
			
			if (userThumb != null && !userThumb.equals("") && !userThumb.equals("null"))
			{
				ImageLoader imageLoader = new ImageLoader(this, "thumb"
						+ userId, false);
				imageLoader.hideLoadingText = true;
				imageLoader.hideLoadingIndicator = true;
				imageLoader.loadThumbnail(userThumb, userThumbView, userThumbView.getLayoutParams().width,
						userThumbView.getLayoutParams().height, true, null);
			}
			else
			{
				userThumbView.setBackgroundResource(R.drawable.comment_profile_image);
			}
			setProfileClickListener(userThumbView, userId, "open profile-FS-Thumb", "my home mobile designs".equals(source) || "profile home mobile designs".equals(source) || "my home web designs".equals(source) || "profile home web designs".equals(source) || "my home articles".equals(source));
			
			RelativeLayout bottomBarLayout = (RelativeLayout) findViewById(R.id.bottomBar);
			// On API 11 and newer, a LayoutTransition animates the children of the bar when
			// setBottomBarExpanded shows or hides them.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				LayoutTransition transition = new LayoutTransition();
				bottomBarLayout.setLayoutTransition(transition);
			}
			else
			{
				bottomBarLayout.setAnimation(null);
			}
			
			if (UserSession.isSmallScreen)
			{
				// 130 dp converted to pixels. At density 2.0 the likes area is 260 px wide.
				likesWrapper.getLayoutParams().width = (int) (130 * getResources().getDisplayMetrics().density);
			}
		}
	}

	/**
	 * The liked look appears only when the user is logged in and likedFlag is "true". The selected
	 * state set here is what toggleLike reads as "already liked".
	 */
	private void updateLikeButton() {
		if (FeatureToggles.isLoggedIn())
		{
			if ("true".equals(likedFlag))
			{
				likesButton.text1.setText(R.string.icon_like);
				likesButton.text1.setTextColor(getResources().getColor(R.color.like_button_liked));
				likesButton.setSelected(true);
			}
			else
			{
				likesButton.text1.setText(R.string.icon_like_off);
				likesButton.text1.setTextColor(getResources().getColor(R.color.like_button_not_liked));
				likesButton.setSelected(false);
			}
		}
		else
		{
			likesButton.text1.setText(R.string.icon_like_off);
			likesButton.text1.setTextColor(getResources().getColor(R.color.like_button_not_liked));
			likesButton.setSelected(false);
		}
	}
	
	/**
	 * Offline it only shows the no-connection notice. For the shopping list, it tracks the open
	 * and warns when the item has no products, but it still continues. A cached redesignResponse
	 * is replayed through setResult without a network call.
	 */
	private void handleItemAction(Item item, String what)
	{
		if (UserSession.isNetworkAvailable())
		{
			if (item != null)
			{
				if ("item details for sl".equals(what))
				{
					Analytics.trackEventParam("open shopping list", "shopping list design id", item.getItemID());
					
					if (item.shoppingListCount == 0)
					{
						ErrorHandler.showToast(R.string.no_products_toast, this, false);
					}
				}
				
				if (item.redesignResponse != null)
				{
					setResult(item.redesignResponse, what);
				}
				else
				{
					loadItem(item.getItemType(), item.getItemID(), what);
				}
			}
		}
		else
		{
			ErrorHandler.showNoConnection(this);
		}
	}
	
	/**
	 * Expanded shows the long description and lifts the designer-name width limit. Collapsed
	 * restores the short description with its "read more" link and caps the name at 120 dp on
	 * small screens, or at the dimension resource otherwise.
	 */
	private void setBottomBarExpanded(boolean expanded)
	{
		if (expanded)
		{
			designerNameView.setMaxWidth(10000);// no limit is applied
			bufferView.setVisibility(View.INVISIBLE);
			descriptionShortView.setVisibility(View.INVISIBLE);
			readMoreView.setVisibility(View.INVISIBLE);
			descriptionLongView.setVisibility(View.VISIBLE);
		}
		else
		{
			if (UserSession.isSmallScreen)
			{
				designerNameView.setMaxWidth((int) (120 * getResources().getDisplayMetrics().density));
			}
			else
			{
				designerNameView.setMaxWidth((int) (getResources().getDimension(R.dimen.fullscreen_bottombar_designer_name_max_width_)));
			}
			bufferView.setVisibility(View.VISIBLE);
			descriptionShortView.setVisibility(View.VISIBLE);
			readMoreView.setVisibility(View.VISIBLE);
			descriptionLongView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns true when the bars are being shown. rootLayout's second child is shown and hidden
	 * together with the action bar. The bottom bar slides by its own height over 300 ms.
	 */
	public boolean toggleActionBar()
	{
		boolean show = false;
		boolean shown = getSupportActionBar().isShowing();
		try
		{
			if (!shown)
			{
				show = true;
			}

			if (show)
			{// show bars
				rootLayout.getChildAt(1).setVisibility(View.VISIBLE);
				// The action bar is shown before showHotspots runs, because showHotspots returns
				// early while the bar is not showing.
				getSupportActionBar().show();
				
				TranslateAnimation slide = new TranslateAnimation(0, 0, bottomBar.getHeight(), 0);
				slide.setAnimationListener(new ShowBarAnimationListener(this));
				slide.setDuration(300);
				if (bottomBar != null)
				{
					bottomBar.startAnimation(slide);
				}
				showHotspots();
			}
			else
			{// hide bars
				rootLayout.getChildAt(1).setVisibility(View.INVISIBLE);
				getSupportActionBar().hide();
				
				TranslateAnimation slide = new TranslateAnimation(0, 0, 0, bottomBar.getHeight());
				slide.setAnimationListener(new HideBarAnimationListener(this));
				slide.setDuration(300);
				if (bottomBar != null)
				{
					bottomBar.startAnimation(slide);
				}
				hideHotspots();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return show;
	}

	/**
	 * The panel is anchored bottom-right, comments_bar_width wide and the screen height minus the
	 * action bar tall. The list is built in code and given an id one above the title's, placed
	 * below the title. The input footer is added before setResult sets the adapter, which is the
	 * order ListView requires on older platforms.
	 */
	final void showCommentsBar()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		commentsBarView = inflater.inflate(R.layout.comments_bar, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.comments_bar_width), UserSession.getScreenHeight() - ErrorHandler.getActionBarHeight(this),
				Gravity.BOTTOM | Gravity.RIGHT);
		rootLayout.addView(commentsBarView, params);
		
		commentsBarLayout = (RelativeLayout) findViewById(R.id.commentsBarRelativeLayout);
		commentsBarTitle = findViewById(R.id.commentsBarTitle);
		
		commentsListView = new ListView(commentsBarLayout.getContext());
		createCommentInput();

		commentsListView.setId(commentsBarTitle.getId() + 1);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.comments_bar_width), RelativeLayout.LayoutParams.MATCH_PARENT);
		params2.addRule(RelativeLayout.BELOW, commentsBarTitle.getId());
		commentsListView.setLayoutParams(params2);
		commentsBarLayout.addView(commentsListView);
		commentsListView.setSmoothScrollbarEnabled(true);
		commentsListView.setCacheColorHint(Color.TRANSPARENT);
		commentsListView.setDivider(getResources().getDrawable(R.drawable.horizontal_divider_thin));
		commentsListView.setSelector(android.R.color.transparent);
	}

	/**
	 * Takes the avatar, name, input and send button by fixed child positions 0, 1, 2 and 4 of the
	 * write_comment layout, so reordering that layout breaks these casts. It must run after
	 * commentsListView exists, because it adds the footer to it.
	 */
	private void createCommentInput()
	{
		writeCommentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.write_comment, null);
		writeCommentAvatar = (ImageView) writeCommentLayout.getChildAt(0);
		writeCommentName = (TextView) writeCommentLayout.getChildAt(1);
		commentEditText = (EditText) writeCommentLayout.getChildAt(2);
		commentSendButton = writeCommentLayout.getChildAt(4);
		
		writeCommentName.setText(UserSession.getCurrentUser().getFullName());
		commentEditText.setOnFocusChangeListener(new CommentFocusListener(this));
		
		loadProfileImage(writeCommentAvatar, UserSession.getCurrentUser().getUserEmail(), UserSession.getCurrentUser().getUrlUserThumbnail(),
				false, false, true);
		
		commentSendButton.setOnClickListener(new CommentSendClickListener(this));
		
		commentsListView.addFooterView(writeCommentLayout);
	}
	
	/**
	 * Scrolls to the last row, the input footer, and focuses the inline input field.
	 */
	public void showWriteCommentLayout(View v)
	{
		commentsListView.setSelection(commentsListView.getAdapter().getCount() - 1);
		commentInputField.requestFocus();
	}
	
	/**
	 * Sends the comment, then adds it to the local list at once with the current user and time, so
	 * it shows before the reply. lastComment lets the "add comment" reply fill in the server id.
	 * The count is raised by one and stored with updateCommentCount.
	 */
	public void postComment()
	{
		ProgressHelper.getInstance().postComment(this, this, AppState.commentsServiceUrl, itemId, commentEditText.getText().toString(), "", Integer.valueOf(itemType).intValue());
		commentList.getComments().add(new Comment(UserSession.getCurrentUser().getFullName(), UserSession.getCurrentUser().getUserId(), UserSession.getCurrentUser().getUrlUserThumbnail(), commentEditText.getText().toString(), ErrorHandler.getCurrentTimestamp()));
		lastComment = (Comment) commentList.getComments().get(commentList.getComments().size() - 1);
		commentsAdapter.setComments(commentList.getComments());
		commentsAdapter.notifyDataSetChanged();
		commentEditText.setText("");
		
		commentCount = (this.commentCount + 1);
		commentsButton.text2.setText(FeatureToggles.formatCount(commentCount));
		FeatureToggles.updateCommentCount(commentCount, itemId);
	}
	
	/**
	 * Detaches the panel and drops its list, adapter and data. The next startUsersLikes then
	 * builds everything fresh and paging starts again from 0.
	 */
	final void removeUsersLikesView()
	{
		if (usersLikesView != null)
		{
			rootLayout.removeView(usersLikesView);
			usersLikesView = null;
			usersLikesAdapter = null;
			userLikes = null;

			usersLikesList = null;
		}
	}

	/**
	 * Clears the fields so the rest of the class sees the bar as closed, and hides the soft
	 * keyboard that may still be open from the input footer.
	 */
	private void removeCommentsBar()
	{
		rootLayout.removeView(commentsBarView);
		commentsBarView = null;
		commentsListView = null;
		commentsBarLayout = null;
		commentsAdapter = null;
		InputMethodManager inputService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the root layout's window token, which does not depend on any view having focus.
		inputService.hideSoftInputFromWindow(rootLayout.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Uses INVISIBLE rather than GONE, because showBottomBar only brings back a bar in the
	 * INVISIBLE state.
	 */
	final void hideBottomBar()
	{
		if (bottomBar != null)
		{
			bottomBar.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Keyed on the button, so calling it when no inline input is open does nothing.
	 */
	final void removeCommentInput()
	{
		if (commentInputButton != null)
		{
			commentInputButton.setOnClickListener(null);
			commentInputField.setOnClickListener(null);
			rootLayout.removeView(commentInputLayout);
			commentInputLayout = null;
			commentInputButton = null;
			commentInputField = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Returning from any started activity marks the next resume as a refresh. Result code 33
		// also re-reads the like state.
		resumeRefresh = true;
		if (resultCode == 33)
		{
			onLikeStateRefreshed();
		}
		super.onActivityResult(requestCode, resultCode, data);
		AppState.getInstance().lifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));
		ProgressHelper.getInstance().hideProgress();
	}
	
	/**
	 * Builds the URL from the config's "getComments" pattern by appending the type and then
	 * replacing {{ID}}. For example, "…/{{ID}}?t=" with item "abc" and type 1 gives "…/abc?t=1".
	 * Offline nothing is sent and no notice is shown.
	 */
	public void loadComments(String item, int type)
	{
		if (UserSession.isNetworkAvailable())
		{
			CommentsRequestTask task = new CommentsRequestTask(this, this);
			JsonObject defaultCommentsJsonObj = AppState.getConfig();
			JsonObject urlsJsonObj = defaultCommentsJsonObj.get("urls").getAsJsonObject();
			String urlPattern = urlsJsonObj.get("getComments").getAsString();
			String url = urlPattern + Integer.toString(type);
			url = url.replace("{{ID}}", item);
			task.execute(new String[] { url });
		}
	}

	/**
	 * Shows progress first; the result handlers and ItemLoadCallback hide it. A cached
	 * redesignResponse for the id is replayed immediately. "my home mobile designs" issues its own
	 * details task, and other sources go through ProgressHelper. Failures reach ItemLoadCallback
	 * in both cases.
	 */
	public void loadItem(String type, String id, String what)
	{
		Analytics.trackEvent("getItem");
		ProgressHelper.getInstance().showProgress(this);
		Item item = AppState.itemsById.get(id);
		if (item != null && item.redesignResponse != null)
		{
			setResult(item.redesignResponse, what);
		}
		else if ("my home mobile designs".equals(source))
		{
			ArrayList<String> requestParams = ProgressHelper.getInstance().getItemRequestParams(id, type);
			ItemDetailsRequestTask task = new ItemDetailsRequestTask(this, this);
			task.setFailListener(new ItemLoadCallback());
			task.requestType = what;
			task.execute(new String[] { requestParams.get(0), requestParams.get(1) });
		}
		else
		{
			ProgressHelper.getInstance().loadItem(this, this, type, id, what, new ItemLoadCallback());
		}
	}
	
	/**
	 * Routes every network reply by its what key. A null result shows the server error for any
	 * key.
	 */
	@Override
	public void setResult(Object result, String what)
	{
		if (result == null)
		{
			ErrorHandler.showServerError(this);
		}
		else if ((what).equals("comments"))
		{
			// A reply can arrive after the bar was closed, so it is ignored when commentsBarView
			// is null.
			if (this.commentsBarView != null)
			{
				this.responseBody = (String) result;
				// parse the comments
				commentList = new CommentList();
				this.commentList.parseComments(responseBody);
				
				CommentsAdapter adapter = new CommentsAdapter(this, commentList.getComments());
				
				this.commentsListView.setAdapter(adapter);
				commentsAdapter = (CommentsAdapter) ((HeaderViewListAdapter) this.commentsListView.getAdapter())
						.getWrappedAdapter();
				// select tail
				this.commentsListView.setSelection(this.commentsListView.getAdapter().getCount() - 1);
				
				this.commentsListView.setOnScrollListener(new CommentsScrollListener(this));
			}
		}
		else if (what.equals("add comment"))
		{
			this.responseBody = (String) result;
			// parse the response
			try
			{
				JSONObject defaultObj = new JSONObject(responseBody);
				Iterator<?> keys = defaultObj.keys();
				while (keys.hasNext())
				{
					String key = (String) keys.next();
					String val = defaultObj.get(key).toString();
					// Any top-level value whose text starts with "{" is replaced by the parsed
					// object, so later getJSONObject calls work on string-encoded objects. Arrays
					// and scalars are left unchanged.
					if (val.startsWith("{"))// only need to parse outer level which isn't an array
					{
						defaultObj.put(key, new JSONObject(val.toString()));
					}
				}
				defaultObj.getInt("er");
				String cid_code = defaultObj.getString("cid");
				defaultObj.getString("timestamp");
				lastComment.setId(cid_code);
				System.currentTimeMillis();
				Analytics.trackEvent("design comment send");
				return;
			}
			catch (Exception e)
			{
				ErrorHandler.handleException(this, e);
			}
		}
		else if (what.equals("item details for sl"))
		{
			this.responseBody = (String) result;
			try
			{
				JSONObject defaultObj = new JSONObject(this.responseBody);
				Item item = AppState.itemsById.get(itemId);
				String choMs = defaultObj.getString("content");
				JSONObject choObj = new JSONObject(choMs);
				if (item != null)
				{
					item.variationsForShoppingListHelper = new HashMap<String, HashSet<String>>();
					HashSet<String> shoppingListIds = new HashSet<String>();
					item.redesignResponse = this.responseBody;
					JSONArray cho = choObj.getJSONArray("models");
					int size = cho.length();
					for (int i = 0; i < size; i++)
					{
						JSONObject objBig = cho.getJSONObject(i);
						String productId = (String) objBig.get("productId");
						// optString returns an empty string when "variationId" is absent, so such
						// a model records "" as its variation id.
						String variationId = objBig.optString("variationId");
						// Once 100 distinct ids are collected, later models are skipped entirely,
						// variations included. For example, with 100 distinct ids reached at model
						// 110, models 111–120 are ignored.
						if (shoppingListIds.size() < 100)
						{
							shoppingListIds.add(productId);
							if (variationId != null)
							{
								HashSet<String> foundVariationIds = item.variationsForShoppingListHelper
										.get(productId);
								if (foundVariationIds == null)
								{
									foundVariationIds = new HashSet<String>();
								}
								foundVariationIds.add(variationId);
								
								item.variationsForShoppingListHelper.put(productId, foundVariationIds);
							}
						}
					}
					
					JSONArray jArray = new JSONArray();
					for (String s : shoppingListIds)
					{
						jArray.put(s);
					}
					
					ProgressHelper.getInstance().loadProducts(this, this, jArray, true);
					return;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (what.startsWith("getProductByIdWithId"))
		{
			// product tag
			this.responseBody = (String) result;
			try
			{
				// Only the first product parsed from the reply is shown in the tag bar.
				showProductTagBar(FeatureToggles.parseProducts(new JSONObject(this.responseBody), false).get(0));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if (what.startsWith("getProductsByIds"))
		{
			// Product List - shopping Items
			this.responseBody = (String) result;
			JSONObject defaultObj;
			try
			{
				defaultObj = new JSONObject(this.responseBody);

				Item item = AppState.itemsById.get(itemId);
				if (item!= null){
					item.shoppingListProducts = new ArrayList<ProductItem>();
				
					ArrayList<ProductData> products = FeatureToggles.parseProducts(defaultObj, false);
					for (final ProductData productData : products)
					{
						// create one item product per specific variation only
						if (item.variationsForShoppingListHelper != null && item.variationsForShoppingListHelper.size() > 0
								&& productData.getVariations() != null && productData.getVariations().size() > 0)
						{
							HashSet<String> variationIds = item.variationsForShoppingListHelper.get(productData.getId());
							// For each recorded id, the inner loop takes the first variation with
							// the same id and stops. Recorded ids with no matching variation add
							// nothing.
							for (String variationId : variationIds)
							{
								for (ColorVariation variation : productData.getVariations())
								{
									if (variation.getId().equals(variationId))
									{
										item.shoppingListProducts.add(buildShoppingListProduct(productData, variation));
										break;
									}
								}
							}
						}
						else
						{
							item.shoppingListProducts.add(buildShoppingListProduct(productData, null));
						}
					}
					
					item.shoppingListCount = item.shoppingListProducts.size();
					
					String productKey = item.getItemID();
					productListDialog = new ProductListDialog(this, productKey);
					
					if (!isFinishing())
					{
						productListDialog.show();
					}
					Analytics.trackEventParams("Product List", new String[] { "Design ID", itemId });
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			ProgressHelper.getInstance().hideProgress();
		}
		else if (what.equals("item details"))
		{
			// gets full design info for the redesign flow
			this.responseBody = (String) result;
			this.maskUrl = null;
			boolean toSuppressProgressDialog = true;
			
			try
			{
				JSONObject defaultObj = new JSONObject(this.responseBody);

				String error = FeatureToggles.getStringSafe(defaultObj, "er");
				// An "er" value of "124" is handled as item-not-found, which hides progress and
				// returns before any caching.
				if (error.equals("124"))
				{
					handleItemNotFound();
					return;
				}

				// Web-article links look up the linked item through pendingItemId, and all other
				// cases use the item on screen.
				Item item = AppState.itemsById.get(fromWebArticle ? pendingItemId : itemId);
				if (item != null)
				{
					item.redesignResponse = this.responseBody;
				}
				if (fromWebArticle || "GCM Item".equals(source))
				{
					String urlForFullScreen = null;
					
					AppState.getInstance().currentItem = new Item(defaultObj, 0, pendingItemType, pendingItemId);
					AppState.getInstance().currentItem.checkIfItemAllreadyExistInCache();// building the item with cache rules
					AppState.getInstance().selectedNavigationIndex = getSupportActionBar().getSelectedNavigationIndex();
					
					AppState.getInstance().currentItemResponse = responseBody;
					
				    Intent intent = new Intent(FullScreenActivity.this, FullScreenActivity.class);
				    
					FeatureToggles.putItemExtras(intent, AppState.getInstance().currentItem, false);
					if ("GCM Item".equals(source) && getIntent().getExtras().getBoolean("goHomeOnFinish", true))
					{
						intent.putExtra("startHomeOnFinish", "true");
					}
					JSONArray JSONArrayImages = (JSONArray) defaultObj.get("images");
					// Scans from the end, so the last URL ending in "/f.jpg" wins. For example,
					// [a/s.jpg, b/f.jpg, c/f.jpg] gives c/f.jpg.
					for (int i_4 = JSONArrayImages.length() - 1; i_4 >= 0; i_4--)
					{
						String urlStr = JSONArrayImages.getString(i_4);
						if (urlStr.endsWith("/f.jpg"))
						{
							urlForFullScreen = urlStr;
							AppState.getInstance().currentItem.setUrl(urlStr);
							break;
						}
					}
					// Without an "/f.jpg" entry, the third image is used, else the first, else an
					// empty string. For example, two images give index 0.
					if (urlForFullScreen == null)
					{
						if (JSONArrayImages.length() > 2)
						{
							urlForFullScreen = JSONArrayImages.getString(2);
						}
						else if (JSONArrayImages.length() > 0)
						{
							urlForFullScreen = JSONArrayImages.getString(0);
						}
						else
						{
							urlForFullScreen = "";
						}
						AppState.getInstance().currentItem.setUrl(urlForFullScreen);
					}
					
					intent.putExtra("source", "from article");
					intent.putExtra("background", urlForFullScreen);
					if ("true".equals(withComments) && source.equals("GCM Item"))
					{
						intent.putExtra("withComments", withComments);
					}
					fromWebArticle = false;
					// An existing cache entry for the id is kept rather than replaced.
					if (!AppState.itemsById.containsKey(pendingItemId))
						AppState.itemsById.put(pendingItemId, AppState.getInstance().currentItem);
					resumeRefresh = true;
					startActivity(intent);
					toSuppressProgressDialog = true;
					
					// The push-started instance finishes after launching the replacement.
					// onDestroy keeps currentItem for this source, because the new instance reads
					// it.
					if (source.equals("GCM Item"))
					{
						finish();
					}
				}
				else
				{
					// builds the item object from json and caches it
					if (FeatureToggles.buildItem(FullScreenActivity.this, responseBody, itemId) == null)
					{
						return;
					}
					item = AppState.itemsById.get(itemId);
					content = item.getContent();
					
					item.checkAndFillRoomParams();
					
					this.roomType = item.roomType;
					this.maskUrl = item.maskUrlForRedesign;
					
					int widthFS = UserSession.getScreenWidth();
					int heightFS = UserSession.getScreenHeight();
					
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthFS, heightFS);
					
					placeholderImage.setLayoutParams(params);
					// Package checks use the room id when one is set, and the item id otherwise.
					String idForChecksum = item.itemID;
					if (item.roomID != null && item.roomID.length() > 0){
						idForChecksum = item.roomID;
					}
					// A 3D room with a room id whose package is missing is downloaded. A package
					// present with a valid checksum loads at once, and one with an invalid
					// checksum is downloaded again. In every other case the redesign image loads
					// directly.
					if (item.isRoom3D && item.roomID != null && item.roomID.length() > 0
							&& !FileUtils.isPackageDownloaded(this, idForChecksum))
					{
						roomLoadPending = false;
						ProgressHelper.getInstance().downloadRoomPackage(this, this, 0L, item.roomID, item.itemID, item.zip_url);
					}
					else if (FileUtils.isPackageDownloaded(this, idForChecksum))
					{
						// compare its checksum
						if (FileUtils.isChecksumValid(this, idForChecksum))
						{
							loadProfileImage(placeholderImage, this.itemId, (String) item.getImages().get(1), true, false, false);
						}
						else
						{
							roomLoadPending = false;
							ProgressHelper.getInstance().downloadRoomPackage(this, this, 0L, item.roomID, item.itemID, item.zip_url);
						}
					}
					else
					{
						loadProfileImage(placeholderImage, this.itemId, (String) item.getImages().get(1), true, false, false);
					}
					// Progress is left on screen in this flow because a download or redesign load
					// is still running.
					toSuppressProgressDialog = false;
				}
			}
			catch (Exception e)
			{
				ErrorHandler.handleException(this, e);
			}
			if (toSuppressProgressDialog)
			{
				ProgressHelper.getInstance().hideProgress();
			}
		}
		else if (what.equals("fullscreen asset likes"))
		{
			if (usersLikesView != null)
			{
				this.responseBody = (String) result;
				ProgressHelper.getInstance().hideProgress();
				
				try
				{
					JSONObject defaultObj = new JSONObject(this.responseBody);
					JSONArray likeArray = defaultObj.getJSONArray("users");
					
					int listSize = likeArray.length();
					if (listSize != 0)
					{
						for (int i = 0; i < likeArray.length(); i++)
						{
							userLikes.add(new UserLikeDesign(likeArray.getJSONObject(i).getString("n"), likeArray
									.getJSONObject(i).getString("p"), likeArray.getJSONObject(i).getString("id")));
						}
						usersLikesAdapter.setLikes(userLikes);
						if (likesOffset == 0)
						{
							usersLikesList.setAdapter(usersLikesAdapter);
						}
						likesLoading = false;
						usersLikesAdapter.notifyDataSetChanged();
						return;
					}
				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}
			}
		}
		else if (what.startsWith("hotspots"))
		{
			try
			{
				String[] data = what.split("___");
				String key = data[1];
				int imageIndex = Integer.parseInt(data[2]);
				
				Item item = items.get(imageIndex);
				
				this.responseBody = (String) result;
				// The scale is read from the width and height tags of the image view on the page
				// currently shown.
				FullscreenZoomView ll = (FullscreenZoomView)pagerAdapter.currentPageLayout.getChildAt(0);
				JSONObject hotspotResponse = new JSONObject(responseBody);
				int roomWidth = hotspotResponse.getInt("w");
				int roomHeight = hotspotResponse.getInt("h");
				int threshold = hotspotResponse.getInt("t");
				JSONArray hotspotsJSON = hotspotResponse.getJSONArray("p");
				
				if (hotspotsJSON != null && hotspotsJSON.length() > 0)
				{
					JNIHotspotResult result2 = new JNIHotspotResult();
					for (int i = 0; i < hotspotsJSON.length(); i++)
					{
						JSONObject hotspotJSON = hotspotsJSON.getJSONObject(i);
						String hotspotKey = hotspotJSON.optString("id");
						float x = hotspotJSON.getInt("x");
						// Points are scaled from the downloaded image size to the screen. For
						// example, a 1280 px screen, a 640 px image and x = 100 give 200.
						int xPoint = (int) ((float)UserSession.getScreenWidth() / ((Integer)ll.fullScreenImageView.getTag(R.id.imageDownloaderWidth)).intValue() * x);
						float y = hotspotJSON.getInt("y");
						int yPoint = (int) ((float)UserSession.getScreenHeight()/ ((Integer)ll.fullScreenImageView.getTag(R.id.imageDownloaderHeight)).intValue() * y);
						int px = hotspotJSON.optInt("px");
						
						Hotspot hotspot = new Hotspot(hotspotKey, xPoint, yPoint, px);
						result2.addHotspot(hotspot);
					}
										
					DebugLog.info("_TESTING_", "BEFORE DECONVERTER: " + result2.getHotspotList());
					DebugLog.info("x86", "time BEFORE DECONVERTER init" + System.currentTimeMillis());
					// The converter is initialised with the session's settings before each
					// conversion.
					HotspotsDeconverter.init(UserSession.deconverterConfig, UserSession.deconverterSettings);
					DebugLog.info("x86", "time After DECONVERTER init" + System.currentTimeMillis());
					
					DebugLog.info("x86", "time BEFORE convertHotspotResultUsingImageInfo " + System.currentTimeMillis());
					HotspotsDeconverter.convertHotspotResultUsingImageInfo(result2, roomWidth, roomHeight, item.hotspotsImageData.resizedImageWidth, item.hotspotsImageData.resizedImageHeight, item.hotspotsImageData.smartFitOffsetX, item.hotspotsImageData.smartFitOffsetY, threshold);
					DebugLog.info("x86", "time After convertHotspotResultUsingImageInfo " + System.currentTimeMillis());
					
					DebugLog.info("_TESTING_", "AFTER DECONVERTER: " + result2.getHotspotList());
					item.hotspots = result2;
					// Display is scheduled only if the user is still on that page and hotspots
					// have not been marked loaded.
					if (this.position == imageIndex)
					{
						if (!hotspotsLoaded)
						{
							scheduleHotspots();
						}
					}
					return;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (what.startsWith("OfflinePackageDownloaded"))
		{
			ProgressHelper.getInstance().showProgressWithMessage(this,"Loading...");
			String checkSumCacheKey = items.get(position).itemID;
			if (items.get(position).roomID != null && items.get(position).roomID.length() > 0){
				checkSumCacheKey = items.get(position).roomID;
			}
			if (!FileUtils.unzipPackage(ValriNorApplication.getInstance().getFilesDir()
					+ "/offlinePkg/rooms3d_" + checkSumCacheKey + "/", "offline_package.zip"))
			{
				ErrorHandler.showToast(R.string.error_get_info_generic, AppState.currentActivity, true);
			}
			FileUtils.clearTempFiles(ValriNorApplication.getInstance());
			// With roomLoadPending set, the redesign starts now. Otherwise the redesign image is
			// loaded into the off-screen placeholder.
			if (roomLoadPending)
			{
				ProgressHelper.getInstance().hideProgress();
				redesign();
			}
			else
			{
				Item item = AppState.itemsById.get(itemId);
				loadProfileImage(placeholderImage, this.itemId, (String) item.getImages().get(1), true, false, false);
			}
		}
		
	}

	/**
	 * A matched variation supplies the name and ISO code. Without one, the product name and the
	 * first of its ISO codes are used, or null when it has none. A vendor of "Generic" is stored
	 * as an empty brand.
	 */
	private ProductItem buildShoppingListProduct(
		ProductData productData, ColorVariation variation) {
		ProductItem pi = new ProductItem();
		pi.productId = productData.getId();
		pi.brand = productData.getVendor();
		pi.name = variation == null ? productData.getName(): variation.getName();
		pi.imageUrl = productData.getImageUrl();
		if (pi.brand.equals("Generic"))
		{
			pi.brand = "";
		}
		pi.productCode = productData.getProductCode();
		pi.productUrl = productData.getProductUrl();
		if (variation != null) {
			pi.iso = variation.getIso();
		}else{
			pi.iso = productData.getIsoCodes()!=null ? (String) productData.getIsoCodes().get(0):null;
		}
		return pi;
		
	}

	/**
	 * The offset argument only drives the duplicate check, which runs under the state object's
	 * lock. The request itself sends the likesOffset field, so callers set that field before
	 * calling.
	 */
	public void loadUsersLikes(int offset)
	{
		// don't duplicate request
		synchronized (likesRequestState)
		{
			if (likesRequestState.lastOffset == offset)
			{
				return;
			}
			likesRequestState.lastOffset = offset;
		}
		
		likesLoading = true;
		ProgressHelper.getInstance().loadUsersLikes(this, this, likesOffset, likesPageSize, itemId, itemType);
	}

	/**
	 * Opens the likers panel at the right, screen height minus the action bar. When the item is
	 * liked, the title counts the other likers as likeCount − 1 (5 gives 4) and the link offers to
	 * unlike. Otherwise it reuses the like button's count text. The bottom bar must exist, because
	 * likesButton is read here.
	 */
	private void showUsersLikesView()
	{
		Analytics.trackEventParam("View User Likes", "Design ID", itemId);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		usersLikesView = inflater.inflate(R.layout.users_like_design, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UserSession.getScreenHeight()
				- ErrorHandler.getActionBarHeight(this), Gravity.BOTTOM | Gravity.RIGHT);
		rootLayout.addView(usersLikesView, params);
		
		usersLikesView.setOnClickListener(new UsersLikesClickListener(this));
		
		TextView usersLikeDesignTitle = (TextView) findViewById(R.id.usersLikeDesignTitle);

		TextView usersLikeDesignUnlike = (TextView) findViewById(R.id.usersLikeDesignUnlike);
		if (likedFlag.equals("true"))
		{
			usersLikeDesignTitle.setText(getString(R.string.users_likes_design_title_you,
					FeatureToggles.formatCount(likeCount - 1)));
			usersLikeDesignUnlike.setText(" " + getString(R.string.unheart));
		}
		else
		{
			usersLikeDesignTitle.setText(getString(R.string.users_likes_design_title_not_you,
					likesButton.text2.getText().toString()));
			usersLikeDesignUnlike.setText(" " + getString(R.string.heart));
		}
		usersLikeDesignUnlike.setOnClickListener(new UnlikeClickListener(this));
		
		usersLikesList = (ListView) findViewById(R.id.usersLikeDesignList);
		usersLikesList.setSmoothScrollbarEnabled(true);
		usersLikesList.setCacheColorHint(Color.TRANSPARENT);
		usersLikesList.setOnScrollListener(new UsersLikesScrollListener(this));
	}

	/**
	 * The "GCM Item" source closes the screen, since it has nothing else to show. Other sources
	 * stay and show a not-found toast.
	 */
	private void handleItemNotFound()
	{
		ProgressHelper.getInstance().hideProgress();
		if (source.equals("GCM Item"))
		{
			finish();
		} else {
			ErrorHandler.showToast(R.string.design_not_found, this, false);
		}
	}

	/**
	 * Posts a reply to replyTargetId and shows it at once. The last child of commentsContainer is
	 * removed before the reply row is appended. The keyboard is hidden through the focused view's
	 * window token, so a view must have focus at this point.
	 */
	public void postInlineComment()
	{
		ProgressHelper.getInstance().postComment(
				this,
				this,
				AppState.commentsServiceUrl,
				itemId,
				commentInputField.getText().toString(),
				replyTargetId,
				Integer.valueOf(itemType).intValue());
		
		Comment comment = new Comment(UserSession.getCurrentUser().getFullName(), UserSession.getCurrentUser().getUserId(), UserSession.getCurrentUser()
				.getUrlUserThumbnail(), commentInputField.getText().toString(), ErrorHandler.getCurrentTimestamp());
		
		commentsContainer.removeViewAt(commentsContainer.getChildCount() - 1);
		
		lastComment = comment;
		
		commentsAdapter.addReplyView(commentsContainer, comment);
		
		InputMethodManager inputService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputService.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		
		removeCommentInput();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AppState.getInstance().lifecycleHelper.onPause();
		// Only a pause marked by resumeRefresh drops cached web views, saves the progress state
		// and flags the shared state for refresh.
		if (resumeRefresh)
		{
			webViewCache.clear();
			UserSession.savedProgressState = ProgressHelper.getInstance().getState();
			AppState.getInstance().needsRefresh = true;
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		if (!FeatureToggles.isAppEnabled())
		{
			setResult(991); 
			finish();
			return;
		}
		
		AppState.getInstance().lifecycleHelper.onResume();
		
		// Runs on the first resume and on every resume marked by resumeRefresh. For "GCM Item" it
		// copies the current id and type into the pending fields, which the item details reply
		// reads. For other sources, a redesigned current item reloads its image past the cache,
		// and its bar texts are refreshed.
		if (resumeRefresh || firstResume)
		{
			firstResume = false;
			if (redesignButton != null && redesignButton.getVisibility() == View.VISIBLE)
			{
				redesignButton.setEnabled(true);
			}
			if (source.equals("GCM Item"))
			{
				pendingItemType = itemType;
				pendingItemId = itemId;
				
				loadItem(itemType, itemId, "item details");
			}
			else
			{
				try
				{
					if (!firstResume && AppState.redesignedItemIds.contains(itemId))
					{
						// reload full screen image
						FullscreenZoomView ll = (FullscreenZoomView) pagerAdapter.currentPageLayout.getChildAt(0);
						if (AppState.redesignedItemIds.contains(itemId))
						{
							ProgressHelper.getInstance().showProgress(this);
							hideHotspots();
							Item item = AppState.itemsById.get(itemId);
							ImageLoader imageLoader = new ImageLoader(this,
									itemId, true);
							AppState.getInstance().redesignedItemIds.remove(itemId);
							imageLoader.useMemoryCache = false;
							imageLoader.forceDownload = true;
							imageLoader.hotspotsEnabled = true;
							imageLoader.loadImage(item.getUrl(), ll.fullScreenImageView, UserSession.getScreenWidth(), UserSession.getScreenHeight(),
									true, true, ll);
							imageLoader.loadListener = new ResumeImageLoadListener(this, item);
							
							designTitleView.setText(item.getTitle());
							designerNameView.setText(item.getAuthor());
							descriptionShortView.setText(item.getDescription());
							descriptionLongView.setText(item.getDescription());
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// Cleared after handling, so only the next marked pause and resume repeat the work.
		resumeRefresh = false;
		
		this.supportInvalidateOptionsMenu();// keeps the product count in the menu up to date
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back marks a refresh and closes the screen. Every other key returns false without
		// calling the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			resumeRefresh = true;
			finish();
			return true;
		}
		return false;
	}
	
	/**
	 * States 1 and 2 lock the pager and hide hotspots, and state 0 unlocks it and shows them.
	 * State 3 runs the back-handling chain, and state 4 tries to like the item.
	 */
	@Override
	public void onScrollStateChanged(int state)
	{
		this.pageScrollState = state;
		if (state == 1 || state == 2)
		{// dragging or settling
			viewPager.enabled = false;
			hideHotspots();
		}
		else if (state == 0)
		{// idle
			viewPager.enabled = true;
			showHotspots();
		}
		else if (state == 3)
		{
			handleBackPress();
		}
		else if (state == 4)
		{
			// Liking is skipped for web-design sources and for status-0 mobile designs, the same
			// items that hide the likes area.
			if (!"my home web designs".equals(source) && !"profile home web designs".equals(source)
					&& !("my home mobile designs".equals(source) && items.get(position).getStatus() == 0))
			{
				requireSignInToLike();
			}
		}
	}
	
	/**
	 * Sets suppressBarToggle first, so toggleLike does not open the likers list for an item that
	 * is already liked. A signed-out user gets the sign-in dialog instead.
	 */
	private void requireSignInToLike()
	{
		suppressBarToggle = true;
		if (!FeatureToggles.isLoggedIn())
		{
			ProgressHelper.getInstance().showSignIn(this, 3);
			Analytics.trackEventParams("View Sign in Dialog", new String[] { "Load Origin", "like" + itemType });
		}
		else
		{
			toggleLike();
		}
	}
	
	/**
	 * Closes the top-most thing first. With the action bar hidden and the description expanded,
	 * the bars are shown again. Next the expanded description collapses, then the comments bar,
	 * the likers list and the product tag bar each close and give back the bottom bar. With none
	 * of these open, the action bar is toggled.
	 */
	private void handleBackPress()
	{
		if (!getSupportActionBar().isShowing() && descriptionLongView.getVisibility() == View.VISIBLE)
		{
			this.toggleActionBar();
		}
		else if (commentsBarView == null && descriptionLongView.getVisibility() == View.VISIBLE)
		{
			setBottomBarExpanded(false);
		}
		else if (commentsBarView != null)
		{
			removeCommentsBar();
			showBottomBar();
		}
		else if (usersLikesView != null)
		{
			removeUsersLikesView();
			showBottomBar();
		}
		else if (productTagBar != null)
		{
			this.hideProductTagBar();
			this.showBottomBar();
		}
		else
		{
			this.toggleActionBar();
		}
	}
	
	public void setWebTouchListener(FullscreenWebView webView) {
		webView.setOnTouchListener(new WebTouchListener(this));
	}
	
	/**
	 * Records the scroll baseline and closes the comments bar or the likers list, if one is open.
	 */
	@Override
	public void onScrollOffset(int offset)
	{
		this.scrollOffset = offset;
		if (commentsBarView != null)
		{
			removeCommentsBar();
			showBottomBar();
		}
		else if (usersLikesView != null)
		{
			removeUsersLikesView();
			showBottomBar();
		}
	}
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// Only a move of more than 300 px from the baseline counts. For example, baseline 100 and
		// t = 450 make a downward fast scroll that hides the bars.
		boolean fastScroll = Math.abs(t - scrollOffset) > 300;
		boolean scrollingDown = t > scrollOffset;
		
		if (fastScroll && scrollingDown && !hideBarPending)
		{
			hideBarPending = true;
			showBarPending = false;
			runOnUiThread(new HideBottomBarRunnable(this));
		}
		else if (fastScroll && !scrollingDown && !showBarPending && !getSupportActionBar().isShowing())
		{// scroll up and partial enough movement to hide/show status bars
			showBarPending = true;
			hideBarPending = false;
			runOnUiThread(new ShowBottomBarRunnable(this));
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			AppState.getInstance().lifecycleHelper.onDestroy();
			// The "GCM Item" instance keeps currentItem and its response, because the replacement
			// it started reads them.
			if (!"GCM Item".equals(source))
			{
				AppState.getInstance().currentItemResponse = null;
				AppState.getInstance().currentItem = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false offline. Image items hand the zoom view's bitmap to shareBitmap, and web items
	 * share the intent without one.
	 */
	@Override
	public boolean onShareIntent(final Intent shareIntent)
	{
		boolean b = false;
		if (!UserSession.isNetworkAvailable())
		{
			ErrorHandler.showNoConnection(this);
		}
		else
		{
			ProgressHelper.getInstance().showProgress(this);
			if (!"3".equals(itemType))
			{
				FullscreenZoomView ll = (FullscreenZoomView) pagerAdapter.currentPageLayout.getChildAt(0);
				FeatureToggles.shareBitmap(ll.getPhotoBitmap(), itemId, shareIntent);
			}
			
			b = true;
		}
		return b;
	}
	
	/**
	 * Returns null for web pages ("3") and the current zoom view's bitmap for every other type.
	 */
	@Override
	public Bitmap getShareBitmap()
	{
		Bitmap b = null;
		if (!"3".equals(itemType))
		{
			FullscreenZoomView ll = (FullscreenZoomView) pagerAdapter.currentPageLayout.getChildAt(0);
			b = ll.getPhotoBitmap();
		}
		return b;
	}
	
	/**
	 * Also rebuilds an open comments bar, so its input footer and list reload for the current
	 * user.
	 */
	@Override
	public void onLikeStateRefreshed()
	{
		refreshLikeState();
		
		if (commentsBarView != null)
		{
			removeCommentsBar();
			showCommentsBar();
			loadComments(itemId, 1);
		}
	}

	@Override
	public void onProfileUpdated()
	{
		refreshLikeState();
		
		if (commentsAdapter != null)
		{
			// The footer avatar is reloaded as non-round here, while createCommentInput loads it
			// round.
			loadProfileImage(writeCommentAvatar, UserSession.getCurrentUser().getUserEmail(), UserSession.getCurrentUser().getUrlUserThumbnail(),
					false, false, false);
			commentsAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Same rule as in onCreate: liked only when the user's liked-ID list exists and contains
	 * itemId.
	 */
	private void refreshLikeState()
	{
		likedFlag = String.valueOf(UserSession.getCurrentUser().getUserProfile().getMyLikedItemsIDs()!=null && UserSession.getCurrentUser().getUserProfile()
				.getMyLikedItemsIDs().contains(itemId));
		
		updateLikeButton();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	private boolean isWebDesign() {
		return "my home web designs".equals(source) || "profile home web designs".equals(source);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Menu group 1, item 1 opens the shopping list for the current item.
		if (item.getGroupId() == 1 && item.getItemId() == 1)
		{
			handleItemAction(AppState.itemsById.get(itemId), "item details for sl");
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void finish()
	{
		super.finish();
	}
	
	/**
	 * Only type "1" items take part. The first call parses the image metadata and, when that
	 * yields image data, requests the ".hotspots" file. Later calls only schedule display if
	 * converted hotspots already exist. alreadyCheckedForHotspots is set before the request, so a
	 * failed request is not retried.
	 */
	private void handleHotspots(Item item, int imageIndex, ImageLoader imageLoader)
	{
		if ("1".equals(item.getItemType()))
		{
			if (item.alreadyCheckedForHotspots)
			{
				if (item.hotspots != null)
				{
					scheduleHotspots();
				}
			}
			else
			{
				item.alreadyCheckedForHotspots = true;
				
				parseHotspotData(imageLoader.hotspotsMetadata, imageLoader.imageMetadata, item);
				
				HotspotImageData hotspotsImageData = item.hotspotsImageData;
				if (hotspotsImageData != null)
				{
					StringBuilder urlBuilder = new StringBuilder(item.getUrl());
					// Everything from the last ".jpg" onward is replaced, so "…/f.jpg" becomes
					// "…/f.hotspots".
					int index2 = urlBuilder.lastIndexOf(".jpg");
					urlBuilder.replace(index2, urlBuilder.length(), ".hotspots");
					HotspotsRequestTask hotspotsRequestTask = new HotspotsRequestTask(this, this);
					String url = urlBuilder.toString();
					hotspotsRequestTask.requestKey = "hotspots___" + item.getItemID() + "___" + imageIndex;
					hotspotsRequestTask.showProgress = false;
					hotspotsRequestTask.fetch(AppState.hotspotsContext, url);
				}
			}
		}
	}
	
	/**
	 * Posts the display runnable only when the current item already holds hotspots. Any exception,
	 * such as an index outside the list, is printed and nothing is posted.
	 */
	final void scheduleHotspots()
	{
		try
		{
			if (items.get(this.position).hotspots != null)
			{
				handler.postDelayed(hotspotsRunnable, hotspotDelayMs);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows markers only when none are on screen, the item has at least one hotspot, the pager is
	 * idle and the action bar is visible. An open comments bar or likers list is removed first and
	 * rebuilt afterwards, so the panel is re-added after the markers and is drawn above them in
	 * the FrameLayout.
	 */
	final void showHotspots()
	{
		try
		{
			if (hotspotViews.size() <= 0 && items.get(this.position).hotspots != null && items.get(this.position).hotspots.getNumberOfHotspots() != 0 && viewPager.enabled)
			{
				if (!getSupportActionBar().isShowing())
				{
					return;
				}
				
				boolean reloadComments = false;
				
				if (commentsBarView != null)
				{
					removeCommentsBar();
					reloadComments = true;
				}
				
				boolean reloadLikes = false;
				
				if (usersLikesView != null)
				{
					removeUsersLikesView();
					reloadLikes = true;
				}
				
				Analytics.trackEventParam("hotspot displayed", "Design ID", itemId);
				ArrayList<Hotspot> hotspots = items.get(this.position).hotspots.getHotspotList();
				// Marker size is 60 px for any non-zero screen size class and 50 px otherwise.
				int hotspotSize = UserSession.screenSizeClass != 0 ? 60 : 50;
				int numToDisplay = AppState.getConfig().get("hotspots").getAsJsonObject()
						.get("num_of_hotspots_to_show").getAsInt();
				
				// numToDisplay comes from the "hotspots" config section. Each off-screen hotspot
				// raises the limit by one, so the next hotspot in the list takes its place.
				for (int i = 0; i < numToDisplay && i <= hotspots.size() - 1; i++)
				{
					Hotspot hotspot = hotspots.get(i);
					
					// A marker is skipped when its half-size extent crosses the action bar or the
					// bottom bar. For example, screen height 800, bottom bar 100 and size 50: y =
					// 690 gives 715 > 700, so it is skipped.
					if ((hotspot.getY() + hotspotSize / 2) > UserSession.getScreenHeight()
							- bottomBar.getHeight()
							|| (hotspot.getY() - hotspotSize / 2) < ErrorHandler.getActionBarHeight(this))
					{
						// off screen, show the next one instead
						numToDisplay++;
					}
					else
					{
						ImageView hotspotView = new ImageView(rootLayout.getContext());
						hotspotView.setBackgroundResource(R.drawable.hotspot);
						
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
						// Margins center the marker on the hotspot point, half the marker size up
						// and left.
						params.leftMargin = hotspot.getX() - hotspotSize / 2;
						params.topMargin = hotspot.getY() - hotspotSize / 2;
						hotspotView.setOnClickListener(new HotspotClickListener(this, hotspot, hotspotView));
						
						hotspotViews.add(hotspotView);
						rootLayout.addView(hotspotView, params);
						
						AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
						animation.setInterpolator(new AccelerateInterpolator());
						animation.setDuration(500);
						hotspotView.setAnimation(animation);
					}
				}

				if (reloadComments)
				{
					this.hideBottomBar();
					showCommentsBar();
					loadComments(itemId, 1);
				}
				else if (reloadLikes)
				{
					this.hideBottomBar();
					startUsersLikes();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Removes every marker from rootLayout, empties the list so showHotspots can add them again,
	 * and clears the display key.
	 */
	final void hideHotspots()
	{
		for (int i = 0; i < hotspotViews.size(); i++)
		{
			ImageView hotspotView = hotspotViews.get(i);
			rootLayout.removeView(hotspotViews.get(i));
		}
		hotspotViews.clear();
		hotspotsDisplayKey = null;
	}
	
	/**
	 * Opens a panel at the right, the same size as the comments bar, showing the product's
	 * variations, title and details button. The editing controls of the shared layout are hidden.
	 * The details button is enabled only when the product has a URL other than the literal "null".
	 */
	private void showProductTagBar(final ProductData productData)
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		productTagBar = inflater.inflate(R.layout.product_tag_bar, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) this.getResources().getDimension(R.dimen.product_tag_bar_width),
				UserSession.getScreenHeight() - ErrorHandler.getActionBarHeight(this),
				Gravity.BOTTOM | Gravity.RIGHT);
		rootLayout.addView(productTagBar, params);
		
		final ImageView productTagVendorImg = (ImageView) productTagBar.findViewById(R.id.productTagVendorImg);
		TextView productTagTitle = (TextView) productTagBar.findViewById(R.id.productTagTitle);
		HorizontalGridViewProductTag tagListViewVariations = (HorizontalGridViewProductTag) productTagBar.findViewById(R.id.gridViewProductTag);
		View productDetailsBtn = productTagBar.findViewById(R.id.productDetailsBtn);
		View duplicateProductBtn = productTagBar.findViewById(R.id.duplicateProductBtn);
		View restoreScaleBtn = productTagBar.findViewById(R.id.restoreScaleBtn);
		View removeProductBtn = productTagBar.findViewById(R.id.removeProductBtn);
		View productTagSeperator2 = productTagBar.findViewById(R.id.productTagSeperator2);
		View productTagSeperator3 = productTagBar.findViewById(R.id.productTagSeperator3);
		View productTagSeperator4 = productTagBar.findViewById(R.id.productTagSeperator4);
		View productTagBrightnessLl = productTagBar.findViewById(R.id.productTagBrightnessLl);
		
		productTagBar.findViewById(R.id.tagListViewVariations).setVisibility(View.GONE);
		duplicateProductBtn.setVisibility(View.GONE);
		restoreScaleBtn.setVisibility(View.GONE);
		removeProductBtn.setVisibility(View.GONE);
		productTagSeperator2.setVisibility(View.GONE);
		productTagSeperator3.setVisibility(View.GONE);
		productTagSeperator4.setVisibility(View.GONE);
		productTagBrightnessLl.setVisibility(View.GONE);

		if (productData != null)
		{
			// Exactly one variation image is padded in from the left, and any other count gets no
			// padding.
			if(productData.variationImages != null && productData.variationImages.size() == 1){
				tagListViewVariations.setPadding((int) this.getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one), 0, 0, 0);
			}else{
				tagListViewVariations.setPadding(0, 0, 0, 0);
			}
			
			tagListViewVariations.setAdapter(new ProductTagAdapter(this, productData.variationImages));
			tagListViewVariations.setOnItemClickListener(new ProductTagItemClickListener(this,productData));
			
			final String productItemId = productData.getId();
			String productImgUrl = productData.getImageUrl();
			final ImageLoader imageLoader = new ImageLoader(this, productItemId, false);
			imageLoader.animateOnLoad = false;
			imageLoader.loadThumbnail(productImgUrl, productTagVendorImg, productTagVendorImg.getLayoutParams().width, productTagVendorImg.getLayoutParams().height, true, null);
			
			productTagTitle.setText(productData.getName());
			if(productData.getProductUrl() != null && (!"null".equals(productData.getProductUrl()))){
				productDetailsBtn.setEnabled(true);
				productDetailsBtn.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);
				productTagVendorImg.setImageBitmap(null);
			}else{
				productDetailsBtn.setEnabled(false);
				productDetailsBtn.setBackgroundColor(getResources().getColor(R.color.product_details_bg));
				productTagVendorImg.setImageResource(R.drawable.logo_icon_home);
			}
			
			productTagTitle.setOnClickListener(new ProductNameClickListener(this,productData));
			
			productTagVendorImg.setOnClickListener(new ProductThumbClickListener(this,productData));

			productDetailsBtn.setOnClickListener(new ProductDetailsClickListener(this,productData));
			Analytics.trackEventParams("Highlight Product", new String[] { "Content ID", productData.getId() });
		}
	}
	
	/**
	 * Does nothing when no tag bar is open.
	 */
	final void hideProductTagBar()
	{
		if (productTagBar != null)
		{
			rootLayout.removeView(productTagBar);
			productTagBar = null;
		}
	}
	
	/**
	 * Does nothing without a product URL other than the literal "null". The browser is started for
	 * a result, so returning marks a refresh in onActivityResult.
	 */
	private void openProductUrl(ProductData productData)
	{
		if (productData != null && productData.getProductUrl() != null && (!"null".equals(productData.getProductUrl())))
		{
			Analytics.trackEventParam("hotspots clicked vendor url", "product_id", productData.getId());
			Intent intent = new Intent(this, BrowserActivity.class);
			intent.putExtra("site", productData.getProductUrl());
			intent.putExtra("source", "product tag source fullscreen");
			intent.putExtra("product_id", productData.getId());
			intent.putExtra("vendor", productData.getVendor());
			intent.putExtra("removeContextExitItems", false);
			startActivityForResult(intent, 0);
		}
	}
	
	/**
	 * Author of a comment. The JSON constructor re-parses string-encoded nested objects and then
	 * needs "imageUrl", "displayName" and "id". Any failure goes to handleException and leaves the
	 * missing fields null.
	 */
	private class Author
	{
		String displayName;
		String id;
		String thumbUrl;
		
		public Author(String last_name2, String uid2, String image_url2)
		{
			this.displayName = last_name2;
			this.id = uid2;
			this.thumbUrl = image_url2;
		}
		
		public Author(JSONObject jo)
		{
			try
        	{
		        Iterator<?> keys = jo.keys();
		        while( keys.hasNext() )
		        {
		            String key = (String)keys.next();
		            String val = jo.get(key).toString();
		            if(val.startsWith("{"))
		            {//only need to parse outer level which isn't an array
		              jo.put(key, new JSONObject(val.toString()) );
		            }
		        }
		        thumbUrl = jo.getString("imageUrl");
				displayName = jo.getString("displayName");
				id = jo.getString("id");
        	}
        	catch (Exception e1)
        	{
        		ErrorHandler.handleException(FullScreenActivity.this, e1);
        	}
		}
		
		public String getThumbUrl()
		{
			return this.thumbUrl;
		}
		
		public String getDisplayName()
		{
			return this.displayName;
		}
		
		public String getId()
		{
			return this.id;
		}
	}
	
	/**
	 * Comment node with its replies. The JSON constructor also inserts the comment into the
	 * enclosing commentList, so that list must exist before parsing.
	 */
	class Comment
    {
        Author author;
        String body;
        String timestamp;
        ArrayList<Comment> replies;
        String id;
        String itemId;
        String moreFlag;

        public Comment(String authorName, String uid, String authorImageUrl, String messageBody, String aTimestamp)
        {
        	author = new Author(authorName, uid, authorImageUrl);
        	body = messageBody;
        	timestamp = aTimestamp;
        	replies = new ArrayList<Comment>();
        }
        
        /**
         * If body, id, timestamp, item or more is missing, it reports the error and returns
         * without inserting the comment anywhere.
         */
        public Comment(JSONObject jo)
        {
        	replies = new ArrayList<Comment>();
        	try
        	{
		        Iterator<?> keys = jo.keys();
		        while( keys.hasNext() )
		        {
		            String key = (String)keys.next();
		            String val = jo.get(key).toString();
		            if(val.startsWith("{"))
		            {//only need to parse outer level which isn't an array
		              jo.put(key, new JSONObject(val.toString()) );
		            }
		        }
        		
        		body = jo.getString("body");
        		id = jo.getString("id");
        		timestamp = jo.getString("timestamp");
        		itemId = jo.getString("item");
        		moreFlag = jo.getString("more");
        	}
        	catch (Exception e1)
        	{
        		ErrorHandler.handleException(FullScreenActivity.this, e1);
        		return;
        	}
        	try
        	{
        		// A missing or bad author leaves author null, and both adapters skip the name and
        		// thumbnail in that case.
        		author = new Author(jo.getJSONObject("author"));
        	}
        	catch (Exception e)
        	{
        	}
        	
        	try
        	{
        		// Building the parent runs this same constructor. A parent without its own
        		// "inReplyTo" adds itself at top level when its id is new, so the lookup that
        		// follows finds the listed comment, and this reply is attached to it.
        		Comment parentComment = new Comment(jo.getJSONObject("inReplyTo"));
        		if (commentList.findComment(parentComment.getId()) == null)
        		{
        			commentList.getComments().add(parentComment);// once comment is parsed as parent, never added at top level again
        			parentComment.getReplies().add(this);
        		}
        		else
        		{
        			commentList.findComment(parentComment.getId()).getReplies().add(this);
        		}
            }
            catch (Exception e)
            {//top of the comment tree
            	try
            	{
            		if (commentList.findComment(id) == null)
            		{
            			commentList.getComments().add(this);
            		}
                }
                catch (Exception e1)
                {
                	ErrorHandler.handleException(FullScreenActivity.this, e1);
                }
            }
        }
        
        public String getBody()
        {
        	return body;
        }
        
        public String getId()
        {
        	return id;
        }
        
        public void setId(String id2)
        {
        	id = id2;
        }
        
        public String getTimestamp()
        {
            return timestamp;
        }
        
        public Author getAuthor()
        {
        	return author;
        }
        
        public ArrayList<Comment> getReplies()
        {
        	return replies;
        }
    }
	
	public class CommentsAdapter extends ArrayAdapter<Comment>
	{
		/**
		 * Replaced by setComments. getView reads rows from this list by position.
		 */
		private ArrayList<Comment> comments = new ArrayList<Comment>();
		boolean repliesEnabled = true;
		Context context;

		public CommentsAdapter(Context context, ArrayList<Comment> comments)
		{
			super(context, R.layout.lst_comments_bar, comments);
			this.context = context;
			this.comments = comments;
		}

		public void setComments(ArrayList<Comment> comments)
		{
			this.comments = comments;
			notifyDataSetChanged();
		}

		/**
		 * Uses the ViewHolder pattern. A recycled row has its thumbnail, tag and click listener
		 * reset and its reply views removed before rebinding, because replies are appended on
		 * every bind.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Comment comment = comments.get(position);
			ViewHolder holder;
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.lst_comments_bar, null);
				holder = new ViewHolder();
				holder.thumbView = (ImageView) convertView.findViewById(R.id.CommentsThumbnail);
				holder.nameView = (TextView) convertView.findViewById(R.id.CommentName);
				holder.descriptionView = (TextView) convertView.findViewById(R.id.CommentDescription);
				holder.dateView = (TextView) convertView.findViewById(R.id.CommentDate);
				holder.replyButton = convertView.findViewById(R.id.CommentBtn);
				holder.repliesLayout = (LinearLayout) convertView.findViewById(R.id.SubCommentsList);
				convertView.setTag(holder);
			}
			else
			{
				// reuse the recycled view
				holder = (ViewHolder) convertView.getTag();
				holder.thumbView.setBackgroundDrawable(getResources().getDrawable(R.drawable.comment_profile_image));
				holder.thumbView.setTag("");
				holder.thumbView.setOnClickListener(null);
				holder.repliesLayout.removeAllViews();
			}
			
			if (comment.getAuthor() != null)
			{
				loadProfileImage(holder.thumbView, "thumb" + comment.getAuthor().getId(), comment.getAuthor().getThumbUrl(), false, false, true);
				setProfileClickListener(holder.thumbView, comment.getAuthor().getId(), "open profile-FS-Thumb", false);
				setProfileClickListener(holder.nameView, comment.getAuthor().getId(), "open profile-FS-Thumb", false);
				holder.nameView.setText(comment.getAuthor().getDisplayName());
			}
			holder.descriptionView.setText(comment.getBody());
			holder.dateView.setText(ErrorHandler.formatTimestamp(FullScreenActivity.this, comment.getTimestamp()));
			// Replies are added one level deep under the top-level row. addReplyView hides their
			// reply buttons.
			if (comment.getReplies().size() != 0)
			{
				for (int i = 0; i < comment.getReplies().size(); i++)
				{
					addReplyView(holder.repliesLayout, (Comment) comment.getReplies().get(i));
				}
			}
			setupReplyButton(holder.replyButton, holder.repliesLayout, comment);
			return convertView;
		}

		/**
		 * Inflates the same row layout for a reply and reads its parts by fixed child positions 0,
		 * 1 and 2. The row's id is the container's child count before adding, so the BELOW rule
		 * points at the id of the row added just before.
		 */
		final void addReplyView(LinearLayout container, Comment reply)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout replyLayout = (RelativeLayout) inflater.inflate(R.layout.lst_comments_bar, null);
			replyLayout.setId(container.getChildCount());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (container.getChildCount() == 0)
			{
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			}
			else
			{
				params.addRule(RelativeLayout.BELOW, container.getChildCount() - 1);
			}
			TextView dateView = (TextView) replyLayout.getChildAt(0);
			ImageView thumbView = (ImageView) replyLayout.getChildAt(1);
			RelativeLayout textLayout = (RelativeLayout) replyLayout.getChildAt(2);
			TextView nameView = (TextView) textLayout.getChildAt(0);
			TextView bodyView = (TextView) textLayout.getChildAt(1);
			View replyButton = replyLayout.findViewById(R.id.CommentBtn);
			if (reply.getAuthor() != null)
			{
				loadProfileImage(thumbView, "thumb" + reply.getAuthor().getId(), reply.getAuthor().getThumbUrl(), false, false, true);
				setProfileClickListener(thumbView, reply.getAuthor().getId(), "open profile-FS-Thumb", false);
				setProfileClickListener(nameView, reply.getAuthor().getId(), "open profile-FS-Thumb", false);
				nameView.setText(reply.getAuthor().getDisplayName());
			}
			bodyView.setText(reply.getBody());
			dateView.setText(ErrorHandler.formatTimestamp(FullScreenActivity.this, reply.getTimestamp()));
			replyButton.setVisibility(View.GONE);
			container.addView(replyLayout, params);
		}

		/**
		 * Each bind gives the row a new ReplyClickListener for this comment and its replies
		 * layout.
		 */
		private void setupReplyButton(View replyButton, LinearLayout repliesLayout, Comment comment)
		{
			replyButton.setTag("true");
			replyButton.setOnClickListener(new ReplyClickListener(this, repliesLayout, comment));
		}

		class ViewHolder
		{
			ImageView thumbView;
			TextView nameView;
			TextView descriptionView;
			TextView dateView;
			View replyButton;
			LinearLayout repliesLayout;
		}
	}
	
	/**
	 * Parses a comments reply into top-level comments with nested replies. Each Comment
	 * constructor inserts itself, so the loop in parseComments only creates the objects.
	 */
	private class CommentList
	{
		int erCode;
		ArrayList<Comment> comments = new ArrayList<Comment>();
		
		public CommentList() {
		}
		
		/**
		 * Starts from an empty list, flattens string-encoded objects and reads the "er" code. A
		 * null or missing "comments" gives an empty list. An exception goes to handleException,
		 * and any comments added before it stay in the list.
		 */
		public void parseComments(String aCommentList)
		{
			comments = new ArrayList<Comment>();
			try {
				JSONObject ja = new JSONObject(aCommentList);
		        Iterator<?> keys = ja.keys();
		        while( keys.hasNext() )
		        {
		            String key = (String)keys.next();
		            String val = ja.get(key).toString();
		            if(val.startsWith("{"))
		            {//only need to parse outer level which isn't an array
		              ja.put(key, new JSONObject(val.toString()) );
		            }
		        }
		        erCode = ja.getInt("er");
		        if (ja.has("comments") && (!ja.isNull("comments")))
		        {		        	
		            JSONArray commentsArray = ja.getJSONArray("comments");
		            for (int j = 0; j < commentsArray.length(); j++)
		            {
		            	// the comment adds itself and its replies to the list
		            	new Comment(commentsArray.getJSONObject(j));
		            }
		        }
			} catch (Exception e) {
				ErrorHandler.handleException(FullScreenActivity.this, e);
			}
		}

		/**
		 * Linear scan of the top-level list only, returning the first comment with an equal id or
		 * null. Replies are not searched.
		 */
		public Comment findComment(String commentId)
		{
			Comment reply = null;
			for (Comment comment : comments)
			{
				if (comment.getId().equals(commentId))
				{
					reply = comment;
					break;
				}
			}
			return reply;
		}
		
		public ArrayList<Comment> getComments()
		{
			return comments;
		}

	}
	
	/**
	 * lastOffset is -1 after startUsersLikes and holds the offset of the last page requested.
	 */
	private class LikesRequestState
	{
		int lastOffset = 0;
	}
	
	/**
	 * On load failure, re-enables the redesign button that redesign() disabled, hides progress and
	 * runs the not-found handling. Any exception during this is printed.
	 */
	public class ItemLoadCallback implements LoadFailedListener
	{
		@Override
		public void onLoadFailed(String module) {
			try
			{
				redesignButton.setEnabled(true);
				ProgressHelper.getInstance().hideProgress();
				handleItemNotFound();
			}
			catch (Exception anE)
			{
				anE.printStackTrace();
			}
		}
	}
	
	/**
	 * Row count comes from the list given to the ArrayAdapter constructor, so setLikes should
	 * receive that same list, as setResult does. setLikes does not notify, and the caller calls
	 * notifyDataSetChanged.
	 */
	public class UserLikesAdapter extends ArrayAdapter<UserLikeDesign>
	{
		private ArrayList<UserLikeDesign> likes = new ArrayList<UserLikeDesign>();

		Context context;

		public UserLikesAdapter(Context context, ArrayList<UserLikeDesign> likes)
		{
			super(context, R.layout.lst_users_likes_design, likes);
			this.context = context;
			this.likes = likes;
		}

		public void setLikes(ArrayList<UserLikeDesign> likes)
		{
			this.likes = likes;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.lst_users_likes_design, null);
				holder = new ViewHolder();
				holder.thumbView = (ImageView) convertView.findViewById(R.id.usersLikeDesignThumb);
				holder.nameView = (TextView) convertView.findViewById(R.id.usersLikeDesignName);
				convertView.setTag(holder);
			}
			else
			{
				// reuse the recycled view
				holder = (ViewHolder) convertView.getTag();
				holder.thumbView.setBackgroundDrawable(getResources().getDrawable(R.drawable.comment_profile_image));
				holder.thumbView.setTag("");
				holder.thumbView.setOnClickListener(null);
			}
			
			UserLikeDesign like = likes.get(position);
			
			// When getP gives null, an empty string or "null", the default background is kept and
			// the thumbnail gets no click listener. The whole row still opens the profile.
			if (like.getP()== null || ("".equals(like.getP())) || ("null".equals(like.getP())))
			{
				// use default bg
			}
			else
			{
				loadProfileImage(holder.thumbView, "thumb" + like.getId(), like.getP(), false, false, true);
				
				setProfileClickListener(holder.thumbView, like.getId(), "open profile-FS-Thumb",
						false);
			}
			
			holder.nameView.setText(like.getN());
			
			setProfileClickListener(convertView, like.getId(), "open profile-FS-Thumb", false);
			return convertView;
		}

		class ViewHolder
		{
			ImageView thumbView;
			TextView nameView;
		}
	}
	
	/**
	 * Web view client for one pager page. It remembers the page index, so it acts only when that
	 * page is the current one, and it routes special links away from the web view.
	 */
	public class PageWebViewClient extends WebViewClient
	{
		boolean pageLoaded = false;
		private int pageIndex;
		
		public PageWebViewClient(int index)
		{
			pageIndex = index;
		}
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			pageLoaded = true;
			// Progress is hidden only while the redesign button is enabled, the item on screen is
			// a web page and this page is the current one.
			if (redesignButton.isEnabled() && "3".equals(itemType) && pageIndex == position)
			{
				ProgressHelper.getInstance().hideProgress();
			}
			
			if (pageIndex == position)
			{
				// Once the current page has loaded, pages within three of it on both sides are
				// preloaded. preloadPage ignores indexes outside the list.
				for (int i = 1; i <= 3; i++)
				{
					preloadPage(position + i);
					preloadPage(position - i);
				}
			}
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			DebugLog.error("WEBVIEW", "Failed to load webview: " + errorCode + ", " + description);
			// Any load error replaces the page with the bundled error page.
			view.loadUrl("file:///android_asset/err.html");
		}
		
		/**
		 * Returns true for links it handles itself: mailto links and links with "ptype=". Any
		 * other URL returns false, and the web view loads it.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			boolean loadedUrl = false;
			if (url != null)
			{
				if (url.startsWith("mailto:"))
				{
					try
					{
						// A mailto link becomes an ACTION_SEND email intent with its to, cc,
						// subject and body. A failure while starting it is printed, and the link
						// still counts as handled.
						MailTo mt = MailTo.parse(url);
						Intent i = new Intent(Intent.ACTION_SEND);
						i.putExtra(Intent.EXTRA_EMAIL, new String[] { mt.getTo() });
						i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
						i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
						i.putExtra(Intent.EXTRA_CC, mt.getCc());
						i.setType("message/rfc822");
						startActivity(i);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					loadedUrl = true;
				}
				else if (url.contains("ptype="))
				{
					// handle redirects internally
					URL url2 = null;
					try
					{
						url2 = new URL(url);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					
					String id = null;
					String type = null;
					final String ptype = "ptype";
					
					int i = 0;
					String query = url2.getQuery();
					String[] values = query.split("&");
					// Reads "hsid" and "ptype" from the query. For example, "…?hsid=42&ptype=3d"
					// gives id "42" and type "3d", which loads item type "1".
					while (i < values.length)
					{
						String[] keyPair = values[i].split("=");
						String key = keyPair[0];
						if ("hsid".equals(key))
						{
							id = keyPair[1];
						}
						else if (ptype.equals(key))
						{
							type = keyPair[1];
						}
						i++;
					}
					if (type != null)
					{
						// "external" opens the system browser and marks a refresh, and "internal"
						// loads the link in this view. Article, 2d and 3d links set fromWebArticle
						// and the pending id and type, so the item details reply opens them in a
						// new full-screen screen. Unknown types clear the flag again.
						if ("external".equals(type))
						{
							Analytics.trackEvent("external link/pn action");
							resumeRefresh = true;
							Intent externalIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
						    startActivity(externalIntent);
						}
						else if ("internal".equals(type))
						{
							view.loadUrl(url);
						}
						else
						{
							fromWebArticle = true;
							pendingItemId = id;
							
							if ("article".equals(type))
							{
								pendingItemType = "3";
								loadItem(String.valueOf(3), id, "item details");
							}
							else if ("2d".equals(type))
							{
								pendingItemType = "2";
								loadItem(String.valueOf(2), id, "item details");
							}
							else if ("3d".equals(type))
							{
								pendingItemType = "1";
								loadItem(String.valueOf(1), id, "item details");
							}
							else
							{
								fromWebArticle = false;
							}
						}
					}
					
					loadedUrl = true;
				}
			}
			
			return loadedUrl;
		}
	}

}
