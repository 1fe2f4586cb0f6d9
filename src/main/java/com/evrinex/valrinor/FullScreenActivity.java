/*
 * Shows a paged, full-screen view of one item at a time, taken from a list chosen by the launching
 * intent's "source" extra. Image items get zoomable views filled by RedesignLoader, and document
 * type "3" items get web views cached by pager position. Each page change goes through showItem,
 * which copies the selected item's fields into activity fields. The bottom bar, like button,
 * comments popup, share and redesign actions all read those fields. After the current page loads,
 * up to preloadRange neighbours on each side are preloaded. Request replies come back through
 * setResult, dispatched by a tag string, while shared lists, cached replies and refresh flags live
 * in the AppConfig2 singleton.
 */
package com.evrinex.valrinor;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.controls.FullscreenWebView;
import com.evrinex.valrinor.controls.FullscreenZoomView;
import com.evrinex.valrinor.controls.ViewPagerCustomDuration;
import com.evrinex.valrinor.dialogs.SettingsDialog;
import com.evrinex.valrinor.dialogs.ShareDialog;
import com.evrinex.valrinor.listeners.FeedChangeListener;
import com.evrinex.valrinor.listeners.FullscreenViewListener;
import com.evrinex.valrinor.listeners.ImageDownloadListener;
import com.evrinex.valrinor.listeners.ProfileResultListener;
import com.evrinex.valrinor.listeners.RequestErrorListener;
import com.evrinex.valrinor.listeners.RequestResultListener;
import com.evrinex.valrinor.productlist.ProductItem;
import com.evrinex.valrinor.productlist.ProductListDialog;
import com.evrinex.valrinor.requests.CommentsRequest;
import com.evrinex.valrinor.requests.MobileItemRequest;
import com.evrinex.valrinor.requests.ProductListRequest;
import com.evrinex.valrinor.requests.ServerRequest;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.CommentsPopup;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.Logger;
import com.evrinex.valrinor.util.RedesignLoader;
import com.evrinex.valrinor.util.StateRestorer;
import com.evrinex.valrinor.util.StreamState;
import com.evrinex.valrinor.util.parsedObjects.AutosaveItem;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.UserLikeDesign;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for feed changes, request replies, login changes and zoom or web view touch
 * and scroll events, so the helper objects created here report back to this activity.
 */
public class FullScreenActivity extends BaseActivity implements FeedChangeListener, RequestResultListener, ProfileResultListener, FullscreenViewListener {

	/**
	 * Position of the last page the adapter built; createPageLayout compares each new position
	 * with it to tell the paging direction and pick which page to preload and which cached web
	 * view to drop.
	 */
	private int lastPagePosition = 0;
	/**
	 * Intent "source" extra that selects which shared list loadItems uses and gates many
	 * source-specific branches; it is dereferenced without a null check in onCreate, onResume and
	 * onDestroy, so the intent has to carry it.
	 */
	private String source;
	/**
	 * Stream kind from the launching intent: "4" hides the like, comment, product list and share
	 * controls, and "1" turns on shopping list count updates for designs-stream items.
	 */
	private String streamSource;
	private String itemId;
	private String itemType;
	/**
	 * Working list behind the pager; for the designs stream, mobile, web, news, help and empty
	 * rooms sources it is the same list object held in AppConfig2, so changes to that shared list
	 * show up here.
	 */
	private ArrayList<Item> items = new ArrayList<Item>();
	/**
	 * Last touch state reported through onTouchStateChanged.
	 */
	int scrollState = 0;
	public FrameLayout frameLayout;
	/**
	 * Set when a link inside a web page asks for another item, so the next "item details" reply is
	 * turned into a linked item opened in a new activity instead of a redesign of the current one.
	 */
	public boolean redesignRequested = false;
	private String withComments;
	private String withLikes;
	/**
	 * Set before leaving for another screen; onPause then clears the web view cache and flags
	 * AppConfig2 for refresh, and onResume runs its reload branch once before resetting it.
	 */
	public boolean needsReload = false;
	/**
	 * True until the first onResume, which lets that first resume go through the reload branch as
	 * well.
	 */
	private boolean firstResume = true;
	/**
	 * Pages preloaded on each side of the current one; with a range of 3 and current page 5, pages
	 * 2 to 4 and 6 to 8 are requested.
	 */
	private final int preloadRange = 3;

	private TextView titleView;
	private TextView designerNameView;
	private CheckedTextView likeButton;
	private CheckedTextView commentButton;
	public View redesignButton;
	private View bottomBar;
	/**
	 * Counts for the current item, taken from the intent or from showItem and then changed locally
	 * by like, unlike and comment actions.
	 */
	private int likes;
	private int comments;
	private int shoppingListCount;
	/**
	 * Index into items of the page on screen; set from the intent, reset to 0 for some sources in
	 * loadItems and updated by showItem on every page change.
	 */
	private int currentPosition;
	/**
	 * Starting position from the intent; the image download listener compares it with
	 * currentPosition to decide whether to start preloading neighbours.
	 */
	private int loadedPosition;
	/**
	 * Its currentPage is read by onResume, shareDesign and onScrollChanged, which expect a zoom
	 * view as its first child or a container that takes top padding.
	 */
	public FullScreenPagerAdapter pagerAdapter;
	private String title;
	private String description;
	private String pro;
	/**
	 * content and mask are filled from the "item details" reply and passed on to RedesignLoader
	 * and CommentsPopup; mask is set to null when the reply holds an empty or "null" string.
	 */
	private String content;
	private String mask;
	/**
	 * Reply field "rt", kept as an empty string when it reads "null" so it can be handed on
	 * without null handling.
	 */
	private String responseType = "";
	private String userId;
	private String userThumb;
	private String userName;
	/**
	 * The string "true" or "false" mirroring whether itemId is among the current user's liked
	 * items; updateLikeState turns it into the like button's checked state.
	 */
	private String liked;
	public String background;
	public boolean isFile;
	private TextView productCountView;
	public LinearLayout productListLayout;
	private int unlikedTextColor;
	private int defaultTextColor;
	private ImageView userThumbView;

	private CommentsPopup commentsPopup;
	private ListView usersLikeList;
	private RelativeLayout commentsBarLayout;
	private LinearLayout commentsList;
	private LinearLayout replyList;
	private EditText commentInput;
	private EditText commentEditText;
	private String commentSource;
	private View commentsBar;
	private View overlayView;
	private View productTagBar;
	private View usersLikePanel;
	private ImageView commenterImage;
	private CommentAdapter commentAdapter;
	private CommentItem replyTarget;
	/**
	 * Holds the comment shown locally by sendComment until the "add comment" reply supplies its
	 * server id.
	 */
	private CommentItem pendingComment;
	/**
	 * Reset to 1 whenever a new page is shown and passed to loadComments as the offset.
	 */
	private int commentsPage = 1;
	private long delayMillis = 2000L;

	private RelativeLayout overlayLayout;

	private ViewPagerCustomDuration viewPager;
	private ProductListDialog productListDialog;

	int lastScrollY = 0;

	/**
	 * Web views for article pages keyed by pager position, filled by preloadPage and
	 * createWebPageLayout so a page can be shown without reloading. Entries that leave the preload
	 * window are set to null rather than removed, and the map is cleared in onPause when
	 * needsReload is set.
	 */
	private HashMap<Integer, FullscreenWebView> webViewCache;
	private View shadowView = null;
	/**
	 * Off-screen image view sized to the screen, used as the load target for the redesign image
	 * after an "item details" reply.
	 */
	private ImageView tempImageView;

	/**
	 * True while the pager is dragging or settling, false once it is idle.
	 */
	private boolean pageScrolling = false;
	/**
	 * Id and type of the item requested through a web page link or a notification item; setResult
	 * uses them to build and cache the linked item.
	 */
	public String gcmItemId;
	public String gcmItemType;

	// Task references kept so that running requests can be cancelled
	private MobileItemRequest mobileItemTask = null;
	private ServerRequest itemTask = null;
	private RedesignLoader imageTask = null;


	// Session status change callback
	private Session.StatusCallback sessionCallback = new Session.StatusCallback() {

		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChanged(session, state, exception);
		}
	};


	/**
	 * Callback when session changes state
	 */
	private void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		// Only logs; the UI effects of signing in and out are handled by onLoggedIn and
		// onLoggedOut.
		if (state.isOpened()) {
			Logger.d("_TESTING_", "Logged in...");
		} else if (state.isClosed()) {
			Logger.d("_TESTING_", "Logged out...");
		}
	}

	/**
	 * Builds the toolbar, frame and pager, reads the item fields from the intent and then loads
	 * the item list. For a "GCM Item" source the item fields and bottom bar are skipped here, and
	 * onResume requests the item by id instead.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helper is stored in the AppConfig2 singleton and each lifecycle callback below
		// forwards to it, so it has to exist before any of them run.
		AppConfig2.getInstance().uiHelper = new UiLifecycleHelper(this, sessionCallback);
		AppConfig2.getInstance().uiHelper.onCreate(savedInstanceState);

		setContentView(R.layout.fullscreen);

		// The loading indicator shown here is hidden later by an image loader, the web view client
		// or a request reply.
		CacheManager.getInstance().showLoading(this);

		streamSource = getIntent().getStringExtra("design stream source");

		setupToolbar();

		webViewCache = new HashMap<Integer, FullscreenWebView>();
		tempImageView = new ImageView(getBaseContext());

		frameLayout = (FrameLayout) findViewById(R.id.fullScreenFrameLayout);
		viewPager = (ViewPagerCustomDuration) findViewById(R.id.viewSwitcher);
		viewPager.setScrollDurationFactor(2); // make the animation twice slower
		defaultTextColor = Color.parseColor("#c2c1c1");
		unlikedTextColor = Color.parseColor("#b0e946");

		source = getIntent().getStringExtra("source");
		itemId = getIntent().getStringExtra("itemID");
		itemType = getIntent().getStringExtra("type");
		withComments = getIntent().getStringExtra("withComments");
		withLikes = getIntent().getStringExtra("withLikes");

		// Notification-launched items carry only their id and type, so the remaining intent fields
		// are read for other sources alone.
		if (!source.equals("GCM Item")){

			likes = getIntent().getIntExtra("likes", 0);
			comments = getIntent().getIntExtra("comments", 0);
			shoppingListCount = getIntent().getIntExtra("shoppingList", 0);
			title = getIntent().getStringExtra("title");
			description = getIntent().getStringExtra("discription");
			pro = getIntent().getStringExtra("pro");
			userId = getIntent().getStringExtra("userID");
			userThumb = getIntent().getStringExtra("userThumb");
			userName = getIntent().getStringExtra("userName");

			// A null liked-ids list counts as not liked.
			liked = String.valueOf(AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs() != null
					&& AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs().contains(itemId));
			currentPosition = getIntent().getIntExtra("position", 0);
			loadedPosition = currentPosition;
			lastPagePosition = currentPosition;
			background = getIntent().getStringExtra("background");
			isFile = getIntent().getBooleanExtra("isFile", false);
			content = getIntent().getStringExtra("content");
			// The first call inflates the bar; the later calls in the branches below find it built
			// and only make it visible again if it is hidden.
			setupBottomBar();

			// withLikes "true" opens the likes panel, and otherwise withComments "true" opens the
			// comments popup after a short delay, so likes win when both are set.
			if (withLikes != null && withLikes.equals("true")) {
				showUserLikes();
			} else if (withComments != null && withComments.equals("true")) {
				showCommentsDelayed();
				setupBottomBar();
			} else {
				setupBottomBar();
			}

		}

		findShadowView();

		// After the process was killed in the background, the shared stream lists and counters are
		// restored from the saved bundle before loadItems reads them.
		if ((savedInstanceState != null) && (savedInstanceState.containsKey("items"))) {
			//items were preloaded in case of returning after application was destroyed on device while it was in background
			AppConfig2.getInstance().designStreamItems = (ArrayList<Item>) savedInstanceState.getSerializable("items");
			AppConfig2.itemsById = (HashMap) savedInstanceState.getSerializable("hashItems");
			StreamState.getInstance().itemsCounter = savedInstanceState.getInt("itemsCounter");
			StreamState.getInstance().totalNumberOfItems = savedInstanceState.getInt("totalNumberOfItems");
		}
		loadItems(savedInstanceState);

		// Runs after setupBottomBar so likeButton exists; for a notification source likeButton is
		// still null and the call returns at once.
		updateLikeState();
	}

	/**
	 * Method used to find the shadow view of the activity
	 */
	private void findShadowView(){
		// Scans only the frame's direct children for the one tagged with the shadow marker string;
		// shadowView stays null when none carries it.
		int childViews = frameLayout.getChildCount();
		for (int i=0;i<childViews;i++){
			View childView = frameLayout.getChildAt(i);
			if(childView != null && childView.getTag() != null && childView.getTag().equals("_*SHADOW_VIEW*_")){
				shadowView = childView;
				break;
			}
		}
	}

	/**
	 * Method that loads the list of items for the full screen activity. 
	 * The loading is done based on each source call:
	 * design stream
	 * professional page
	 * my home 
	 * news stream
	 * like&comment
	 * from article
	 * 
	 * @param savedInstanceState
	 */
	private void loadItems(Bundle savedInstanceState) {

		// Sources are matched as exact strings. An unmatched source, such as "GCM Item", keeps the
		// empty list created at field initialisation, so without saved state the pager gets no
		// pages.
		if ("designs stream".equals(source)) {
			items = AppConfig2.getInstance().designStreamItems;
		} else if ("professional page".equals(source)) {
			items = AppConfig2.getInstance().getProfessionalItems();
		} else if ("my home articles".equals(source)) {
			items = new ArrayList<Item>();
			if (AppConfig2.getInstance().myHomeArticles != null) {
				items.addAll(AppConfig2.getInstance().myHomeArticles);
			}
			// The shared articles list is consumed: it is copied into a new list and then cleared
			// from AppConfig2, so a second screen opened from the same source would get an empty
			// list.
			AppConfig2.getInstance().myHomeArticles = null;
		} else if ("my home mobile designs".equals(source) 
				|| "profile home mobile designs".equals(source)) {
			items = AppConfig2.getInstance().mobileDesigns;
		} else if ("my home web designs".equals(source) 
				|| "profile home web designs".equals(source)) { 
			items = AppConfig2.getInstance().webDesigns;
		} else if ("news stream".equals(source) 
				|| "profile like cmt".equals(source)) {
			// These sources start at the first item whatever position the intent gave.
			items = AppConfig2.getInstance().newsItems;
			currentPosition = 0;
		} else if ("from article".equals(source)){
			items = new ArrayList<Item>();
			items.add(AppConfig2.getInstance().linkedItem);
		} else if ("help".equals(source)) {
			items = AppConfig2.getInstance().newsItems;
			currentPosition = 0;

			// Asks for a return to the home screen on finish unless the launcher passed
			// goHomeOnFinish as false.
			if (getIntent().getExtras().getBoolean("goHomeOnFinish", true)) {
				getIntent().putExtra("startHomeOnFinish", "true");
			}
		} else if ("empty rooms".equals(source)) {
			items = AppConfig2.getInstance().emptyRooms;
			currentPosition = 0;
		}
		// When the chosen list is missing or empty and saved state exists, the list stored by
		// onSaveInstanceState is used instead, and the activity finishes if that is absent too.
		if ((items == null || items.size() == 0) && savedInstanceState != null) {
			//in case of returning after application was destroyed on device while it was in background and app did not have saving data in cache
			items = (ArrayList<Item>) savedInstanceState.get("workingArray");
			if (items == null) {
				finish();
				return;
			}
		}
		setupPager();
	}


	/**
	 * Saves the working list under "workingArray" for loadItems and onRestoreInstanceState; its
	 * Item elements have to be serializable for the bundle to be written.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		AppConfig2.getInstance().uiHelper.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putSerializable("workingArray", items);
	}

	/**
	 * Runs after onCreate has built the pager, so the list restored here takes over from the one
	 * loaded there for later lookups by position.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		StateRestorer.restore(savedInstanceState, this);
		items = (ArrayList<Item>) savedInstanceState.getSerializable("workingArray");
	}
	/**
	 * Method that sets up the pager adapter
	 */
	private void setupPager() {
		// Finishes the activity when there is no list; the adapter is given only the item count
		// and calls back into createPageLayout for each page.
		if (items == null) {
			finish();
			return;
		}

		if ("my home web designs".equals(source) 
				|| "profile home web designs".equals(source)) {

		} else if ("my home mobile designs".equals(source) 
				&& items.get(currentPosition).getStatus() == 0) {

		}

		// The page count is fixed at this point; positions outside items get an empty container
		// from createPageLayout.
		pagerAdapter = new FullScreenPagerAdapter(this, items.size());

		viewPager.setAdapter(pagerAdapter);
		// The listener is attached after this call, so the opening page does not go through
		// showItem and its fields come from the intent instead.
		viewPager.setCurrentItem(currentPosition);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Each newly selected page refreshes the bottom bar, like state and comments
				// through showItem.
				showItem(position, true);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

				switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					pageScrolling = false;
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					pageScrolling = true;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					pageScrolling = true;
					break;
				}
			}
		});

	}

	/**
	 * Method that creates the page layout (for each type of information - image, redesign, article)
	 * for the adapter 
	 * 
	 * @param position - The position of the item on which we want to create the view
	 * @return RelativeLayout
	 */
	public RelativeLayout createPageLayout(int position) {

		// Builds one page by document type: "1" and "2" get a zoom view whose image a
		// RedesignLoader fills, and "3" gets a web view from webViewCache. A null item or any
		// other type returns a null container, and positions outside items get an empty layout.
		// Each call also moves the preload window one page in the direction of travel, based on
		// lastPagePosition from the previous call.
		RelativeLayout container = null;

		if((items != null) && (position < items.size()) && (position >= 0)){
			Item item = items.get(position);

			if (item != null) {

				if ("1".equals(item.getDocumentType())) {
					container = new RelativeLayout(frameLayout.getContext());
					RelativeLayout.LayoutParams layoutParamsRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					container.setLayoutParams(layoutParamsRel);

					container.setBackgroundResource(R.drawable.placeholder_background);

					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppConfig.getScreenWidth(), AppConfig.getScreenHeight());

					ImageView imageView = new ImageView(container.getContext());
					imageView.setLayoutParams(layoutParams);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// The zoom view reports touch states to onTouchStateChanged, which disables
					// pager swiping for states 1 and 2 and enables it again on 0.
					FullscreenZoomView zoomView = new FullscreenZoomView(FullScreenActivity.this, imageView);
					zoomView.setOnNumFingersChanged(this);

					container.addView(zoomView);

					RedesignLoader redesign = null;

					if (currentPosition == position)
						redesign = new RedesignLoader(FullScreenActivity.this, item.getItemID(), true);
					else
						redesign = new RedesignLoader(FullScreenActivity.this, item.getItemID(), false);

					if (item.getDocumentType().equals("1"))
						redesign.is3dDesign = true;

					// When an image finishes loading, pages up to preloadRange on each side of the
					// current one are preloaded. This needs a valid current position, and either
					// the loaded URL belongs to the item at loadedPosition or the current page is
					// still the starting one.
					redesign.downloadListener = new ImageDownloadListener(){

						@Override
						public void onImageDownloadComplete(RedesignLoader task, String url) {

							if (((items != null) 
									&& (loadedPosition >= 0) && (loadedPosition < items.size()) && (items.get(loadedPosition).getUrl().equals(url)) 
									|| (currentPosition == loadedPosition))
									&& (currentPosition < items.size()) 
									&& (currentPosition >= 0)
									&& (items.get(currentPosition).getDocumentType() != "3")) {

								for (int i = 1; i <= preloadRange; i++) {
									preloadPage(currentPosition + i);
									preloadPage(currentPosition - i);
								}

							}
						}
					};

					// A pending refresh for this item is consumed: its id leaves the shared set
					// and the loader bypasses its cache, so only the first page build after the
					// request reloads it.
					if (AppConfig2.itemsToRefresh.contains(item.getItemID())) {
						AppConfig2.itemsToRefresh.remove(item.getItemID());
						redesign.useCache = false;
						redesign.forceReload = true;
					}

					Bitmap original;

					// Autosaved items are read from a local file instead of being downloaded, so
					// the loading indicator is hidden directly because no loader will do it.
					if (item instanceof AutosaveItem) {
						original = loadBitmapFromFile(item.getUrl());
						if (original != null) {
							try {
								Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.autosave_fullscreen);
								// The original and the autosave overlay are drawn into a new
								// bitmap of the original's size, the overlay stretched to cover it
								// whatever its own dimensions.
								Bitmap newBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

								Canvas paint = new Canvas(newBitmap);

								Paint p = DialogUtils.createPaint();
								paint.drawBitmap(original, new Rect(0, 0, original.getWidth(), original.getHeight()), new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), DialogUtils
										.createPaint());
								paint.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), p);
								BitmapDrawable d = new BitmapDrawable(newBitmap);
								zoomView.fullScreenImageView.setBackgroundDrawable(d);
								zoomView.imageDownloaded();

							} catch (Exception e) {
								// A drawing failure leaves the page on its placeholder background.
								e.printStackTrace();
							}
						}
						CacheManager.getInstance().hideLoading();
					} else {

						redesign.loadZoomImage(item.getUrl(), zoomView.fullScreenImageView, AppConfig.getScreenWidth(), AppConfig.getScreenHeight(), true, true, zoomView);
					}

				} else if ("2".equals(item.getDocumentType())) {
					container = new RelativeLayout(frameLayout.getContext());
					RelativeLayout.LayoutParams layoutParamsRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					container.setLayoutParams(layoutParamsRel);

					container.setBackgroundResource(R.drawable.placeholder_background);

					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppConfig.getScreenWidth(), AppConfig.getScreenHeight());

					ImageView imageView = new ImageView(container.getContext());
					imageView.setLayoutParams(layoutParams);

					FullscreenZoomView zoomView = new FullscreenZoomView(FullScreenActivity.this, imageView);
					zoomView.setOnNumFingersChanged(this);

					container.addView(zoomView);

					RedesignLoader redesign = null;

					if (currentPosition == position)
						redesign = new RedesignLoader(FullScreenActivity.this, item.getItemID(), true);
					else
						redesign = new RedesignLoader(FullScreenActivity.this, item.getItemID(), false);

					redesign.loadZoomImage(item.getUrl(), zoomView.fullScreenImageView, AppConfig.getScreenWidth(), AppConfig.getScreenHeight(), true, true, zoomView);

				} else if ("3".equals(item.getDocumentType())) {

					// Web pages sit below the toolbar; onScrollChanged later removes or restores
					// this top padding.
					container = createWebPageLayout(item, position);
					container.setPadding(0, DialogUtils.getToolbarHeight(this), 0, 0);

				}
			}

			// preload the page that enters the range and drop the cached web view that left it
			if (position > lastPagePosition) {
				// Moving forward from page 4 to 5 with a range of 3 preloads page 9 and drops the
				// cached web view at 1; moving back from 5 to 4 preloads page 0 and drops page 8.
				preloadPage(position + preloadRange + 1);
				int index = position - preloadRange - 1;
				if (webViewCache.get(index) != null) {
					// The entry is overwritten with null instead of removed, and
					// createWebPageLayout treats a null entry as absent and builds a new view.
					webViewCache.put(index, null);
				}
			} else if (position < lastPagePosition) {
				preloadPage(position - preloadRange - 1);
				int index = position + preloadRange + 1;
				if (webViewCache.get(index) != null) {
					webViewCache.put(index, null);
				}				
			}
			lastPagePosition = position;
		}else{
			container = new RelativeLayout(this);
		}

		return container;
	}

	/**
	 * Load bitmap of cached asset 
	 *
	 * @param fileName
	 **/
	private Bitmap loadBitmapFromFile(String fileName) {
		// Opens the file by name from the app's private storage; a missing file or undecodable
		// data yields null, and the stream is closed whenever it was opened.
		FileInputStream inputStream = null;
		Bitmap result = null;
		try {
			inputStream = openFileInput(fileName);
			result = BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {

		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}
		}

		return result;
	}

	/**
	 * Preloads the page at the given position: articles get a cached web view,
	 * other items get their image loaded in advance.
	 * 
	 * @param position - The position of the item we want to preload
	 */
	private void preloadPage(int position) {
		// Out-of-range positions are ignored, so callers can pass current plus or minus i without
		// checks. For a web page a fresh web view replaces any cached one at that position, and
		// image items consume a pending refresh flag the same way createPageLayout does.
		if ((position < 0) || (position >= items.size()))
			return;
		Item item = items.get(position);
		if (item.getDocumentType().equals("3")) {
			// create and cache page
			webViewCache.put(position, createWebView(item, position));
		} else {

			RedesignLoader redesign = new RedesignLoader(FullScreenActivity.this, item.getItemID(), false);

			if (AppConfig2.itemsToRefresh.contains(item.getItemID())) {
				AppConfig2.itemsToRefresh.remove(item.getItemID());
				redesign.useCache = false;
				redesign.forceReload = true;
			}
			redesign.preload(item.getUrl(), null, AppConfig.getScreenWidth(), AppConfig.getScreenHeight(), true, null, true, false);
		}

	}

	/**
	 * Method to create the page layout for web redesigns
	 * 
	 * @param item
	 * @param position
	 * @return RelativeLayout
	 */
	private RelativeLayout createWebPageLayout(Item item, int position) {
		// Reuses the cached web view for the position when there is one, first detaching it from
		// any earlier container because a view can have only one parent; otherwise it creates and
		// caches a new one.
		RelativeLayout container = new RelativeLayout(frameLayout.getContext());
		RelativeLayout.LayoutParams layoutParamsRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		container.setLayoutParams(layoutParamsRel);

		FullscreenWebView webView = webViewCache.get(position);

		if (webView == null) {
			webView = createWebView(item, position);
			webViewCache.put(position, webView);
		}

		ViewGroup parent = (ViewGroup) webView.getParent();
		if (parent != null) {
			parent.removeView(webView);
		}
		RelativeLayout.LayoutParams wvLayoutParams = new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
		container.setPadding(0, DialogUtils.getToolbarHeight(this), 0, 0);
		container.setBackgroundResource(R.drawable.placeholder_background);
		webView.setLayoutParams(wvLayoutParams);
		container.addView(webView);

		return container;
	}

	/**
	 * Creates an instance for the web view to be displayed in the full screen activity
	 * 
	 * @param item
	 * @param position
	 * @return FullscreenWebView
	 */
	private FullscreenWebView createWebView(Item item, int position) {

		// Loads the item's content field as the page URL with JavaScript enabled; the client
		// remembers the position so it can tell whether a finished page is the one on screen.
		FullscreenWebView webView = new FullscreenWebView(this, this);
		webView.loadUrl(item.getContent());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ItemWebViewClient(position));

		webView.setBackgroundResource(R.drawable.placeholder_background);

		attachTouchListener(webView);

		return webView;
	}

	/**
	 * Like an item on the asset stream
	 * @param item
	 * @param v
	 */
	private void likeItem(final Item item, final CheckedTextView v) {
		// Updates the like count and button through AppUtils and records the item as liked;
		// needsUpdate marks the item for refreshing elsewhere.
		AppUtils.updateLike(likes++, v, item.getItemID(), false, this);
		item.needsUpdate = true;
		liked = "true";

		if ("3".equals(item.getDocumentType())) {
			AppConfig2.getInstance().articlesNeedUpdate = true;
		}
	}

	/**
	 * Unlike an item on the asset stream
	 * @param item
	 * @param v
	 */
	private void unlikeItem(final Item item, final CheckedTextView v) {
		// The count handed to updateLike is clamped so it is not below 0.
		int correctLike = likes--;
		correctLike = (correctLike > 0) ? correctLike : 0;

		AppUtils.updateLike(correctLike, v, item.getItemID(), false, this);
		item.needsUpdate = true;
		liked = "false";

		if ("3".equals(item.getDocumentType())) {
			AppConfig2.getInstance().articlesNeedUpdate = true;
		}
	}

	/**
	 * Show item method 
	 * @param position - the position of the item in the stream for which the method is called
	 * @param setReadyState
	 */
	private void showItem(int position, boolean setReadyState) {
		// Copies the selected item's fields into the activity fields the rest of the screen reads,
		// so actions for the new page see its id and type. An open comments bar is closed and
		// replaced by a fresh popup, and an open product tag bar is removed and the bottom bar
		// shown again.
		currentPosition = position;
		// Comments start again from the first page for each item.
		commentsPage = 1;
		Item item = items.get(currentPosition);
		likes = item.getLikes();
		comments = item.getComments();
		shoppingListCount = item.mShoppingListCount;
		title = item.getTitle();
		description = item.getDescription();
		itemType = item.getDocumentType();
		pro = String.valueOf(item.mIsPro);
		itemId = item.getItemID();
		userId = item.getUserID();
		userThumb = item.getUserThumb();
		userName = item.getAuthor();
		withComments = "false";

		liked = String.valueOf(AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs() != null
				&& AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs().contains(itemId));
		background = item.getUrl();

		likeButton.setChecked(AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs() != null
				&& AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs().contains(itemId));

		redesignButton.setVisibility(View.VISIBLE);

		// Shopping list counts apply to stream "1" and the user's own mobile designs;
		// updateShoppingListCount checks the source again itself.
		if ("1".equals(streamSource) || "my home mobile designs".equals(source)) {
			updateShoppingListCount();
		}

		if (commentsBar != null) {
			Logger.info("_DEBUG_", "commentsBar is not NULL!!! and current type as " + itemType.toString());
			hideCommentsBar();
			showCommentsPopup();

			loadComments(itemId, commentsPage);
		}

		if (productTagBar != null) {
			Logger.info("_DEBUG_", "productTagBar is not NULL!!! and current type as " + itemType.toString());
			removeProductTagBar();
			setupBottomBar();
		}

		if ("my home web designs".equals(source) 
				|| "profile home web designs".equals(source)) {

		} else if ("my home mobile designs".equals(source) 
				&& item.getStatus() == 0) {

		}

		likeButton.setText("" + (AppUtils.formatCount(likes)));
		commentButton.setText("" + (AppUtils.formatCount(comments)));
		titleView.setText(title);
		designerNameView.setText(userName);
		userThumbView.setBackgroundResource(R.drawable.comment_profile_image);
		// The placeholder is set first so the previous item's thumbnail does not linger, and URLs
		// that are empty or the text "null" keep it.
		if (userThumb != null && !userThumb.equals("") && !userThumb.equals("null")) {
			loadImage(userThumbView, "thumb" + userId, userThumb, false, false, true);
		}
	}

	/**
	 * With isRedesign true, loads the redesign image at 1024 by 768 through a loader primed with
	 * the current redesign data. For the user's own mobile designs the status flag is whether the
	 * current item's status is 1, and true if that lookup throws. Otherwise a plain image is
	 * loaded at the view's layout size, with thumbnails skipping both caches and drawn rounded.
	 * The loader is kept in imageTask so cancelPendingTasks can stop it.
	 */
	public void loadImage(ImageView imageView, String id, String url, boolean isRedesign, boolean requestLayoutEnabled, boolean isThumbnail) {
		if (isRedesign) {
			imageTask = new RedesignLoader(FullScreenActivity.this, "redesign" + id);
			if ("my home mobile designs".equals(source) 
					|| "profile home mobile designs".equals(source)) {

				boolean status = true;
				try {
					status = items.get(currentPosition).getStatus() == 1;
				} catch (Exception e) {
					e.printStackTrace();
				}
				imageTask.setRedesignData(content, source, itemId, title, description, responseType, mask, status, streamSource, false, "false");
			} else {
				imageTask.setRedesignData(content, source, itemId, title, "", "", mask, true, streamSource, false, "false");
			}
			imageTask.loadRedesign(url, imageView, 1024, 768, false);
		} else {
			RedesignLoader mImageLoader;

			if ("3".equals(itemType)) {
				mImageLoader = new RedesignLoader(FullScreenActivity.this, id, false);
			} else {
				mImageLoader = new RedesignLoader(FullScreenActivity.this, id, true);
			}

			imageTask = mImageLoader;

			if (isThumbnail) {
				mImageLoader.useCache = false;
				mImageLoader.useMemoryCache = false;
				mImageLoader.isThumbnail = true;
				mImageLoader.roundedImage = true;
			}
			// Reads the view's layout params for the size, so the view needs layout params before
			// this call.
			mImageLoader.loadImage(url, imageView, imageView.getLayoutParams().width, imageView.getLayoutParams().height, true, requestLayoutEnabled, null);

		}
	}

	/**
	 * Method to handle the like on design functionality
	 */
	public void toggleLike() {
		// Checked means currently liked, so a checked button is unliked with two split-icon
		// animations and an unchecked one is liked with a rising icon. A set skipLikeToggle
		// swallows one unlike and clears itself.
		if (items.size() > currentPosition) {
			Item item = items.get(currentPosition);
			if (likeButton.isChecked()) {
				if (skipLikeToggle) {
					skipLikeToggle = false;
				} else {
					unlikeItem(item, likeButton);
					animateUnlikeLeft();
					animateUnlikeRight();
				}
			} else {

				likeItem(item, likeButton);
				animateLikeIcon();
				skipLikeToggle = false;
			}
		}
	}

	/**
	 * Lock object and record of the last likes offset requested, letting loadUserLikesPage skip a
	 * request it already made.
	 */
	private class PageState {
		int page = 0;
	}

	private PageState pageState = new PageState();

	private UserLikesAdapter usersLikeAdapter;
	private ArrayList<UserLikeDesign> userLikes;
	private int likesPage = 0;
	/**
	 * Likes are fetched 20 at a time, and likesPage is an offset that grows by this amount.
	 */
	private final int pageSize = 20; // Constant
	/**
	 * Stops the list scroll listener from asking for another page while one is on its way; cleared
	 * when a non-empty likes reply is handled.
	 */
	private boolean loadingLikes = false;
	private boolean active = true;

	/**
	 * Show design likes
	 */
	private void showUserLikes() {
		// Starting pageState at -1 keeps the request for offset 0 from being skipped as a repeat.
		addUserLikesPanel();
		likesPage = 0;
		pageState.page = -1;
		userLikes = new ArrayList<UserLikeDesign>();
		usersLikeAdapter = new UserLikesAdapter(FullScreenActivity.this, userLikes);
		loadUserLikesPage(likesPage);
	}

	/**
	 * Animate the like icon
	 */

	private void animateLikeIcon() {
		// Adds a temporary icon above the like button, placed with screen coordinates, and plays
		// the fav animation on it. The icon stays invisible until the animation starts and is
		// removed after it ends. On tablets it sits 20 pixels right of the button's left edge,
		// otherwise half the button width less a dimension margin.
		final ImageView icon = new ImageView(FullScreenActivity.this);
		icon.setBackgroundResource(R.drawable.like_active);
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		final int[] pos = new int[2];
		likeButton.getLocationOnScreen(pos);
		final int height = (int) FullScreenActivity.this.getResources().getDimension(R.dimen.users_likes_animate_top_margin);
		final int margin = likeButton.getWidth() / 2 - (int) FullScreenActivity.this.getResources().getDimension(R.dimen.users_likes_animate_left_margin);
		layoutParams.leftMargin = (AppConfig.isTablet) ? 20 + pos[0] : margin + pos[0];
		layoutParams.topMargin = pos[1] - 200;
		icon.setVisibility(View.INVISIBLE);

		frameLayout.addView(icon, layoutParams);
		AnimationSet anim = new AnimationSet(false);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				icon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removal is posted instead of done inside onAnimationEnd, so the frame is not
				// changed while it is still dispatching the animation's draw pass.
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						frameLayout.removeView(icon);
					}
				});
			}
		});
		Animation translation = AnimationUtils.loadAnimation(FullScreenActivity.this, R.anim.fav);
		anim.addAnimation(translation);
		icon.setAnimation(anim);
	}

	/**
	 * Same scheme as animateLikeIcon with the left unlike icon, placed 20 pixels left of the
	 * button and raised by the bottom bar height, a margin dimension and 170 more pixels.
	 */
	private void animateUnlikeLeft() {
		final ImageView icon = new ImageView(FullScreenActivity.this);
		icon.setBackgroundResource(R.drawable.unlike_left);
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		final int[] pos = new int[2];
		likeButton.getLocationOnScreen(pos);
		final int height = (int) FullScreenActivity.this.getResources().getDimension(R.dimen.designstream_bottom_bck_height)
				+ (int) FullScreenActivity.this.getResources().getDimension(R.dimen.users_likes_design_stream_animate_top_margin);

		layoutParams.leftMargin = pos[0] - 20;
		layoutParams.topMargin = pos[1] - height - 170;
		icon.setVisibility(View.INVISIBLE);

		frameLayout.addView(icon, layoutParams);
		AnimationSet anim = new AnimationSet(false);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				icon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						frameLayout.removeView(icon);
					}
				});
			}
		});
		Animation translation = AnimationUtils.loadAnimation(FullScreenActivity.this, R.anim.comment_unlike_left);
		anim.addAnimation(translation);
		icon.setAnimation(anim);
	}

	/**
	 * Mirror of animateUnlikeLeft offset 20 pixels to the right; toggleLike starts both together
	 * for an unlike.
	 */
	private void animateUnlikeRight() {
		final ImageView icon = new ImageView(FullScreenActivity.this);
		icon.setBackgroundResource(R.drawable.unlike_right);
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		final int[] pos = new int[2];
		likeButton.getLocationOnScreen(pos);
		final int height = (int) FullScreenActivity.this.getResources().getDimension(R.dimen.designstream_bottom_bck_height)
				+ (int) FullScreenActivity.this.getResources().getDimension(R.dimen.users_likes_design_stream_animate_top_margin);

		layoutParams.leftMargin = pos[0] + 20;
		layoutParams.topMargin = pos[1] - height - 170;
		icon.setVisibility(View.INVISIBLE);

		frameLayout.addView(icon, layoutParams);
		AnimationSet anim = new AnimationSet(false);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				icon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						frameLayout.removeView(icon);
					}
				});
			}
		});
		Animation translation = AnimationUtils.loadAnimation(FullScreenActivity.this, R.anim.comment_unlike_right);
		anim.addAnimation(translation);
		icon.setAnimation(anim);
	}

	/**
	 * Redesign option
	 * @param bottomBarHeight
	 */

	private void setupRedesignButton(int bottomBarHeight) {
		// Runs from a post on the bottom bar once it has a measured height, which it copies to the
		// redesign button's layer. On web design sources a click only shows an explanatory dialog.
		// On other sources it disables the button and sets needsReload, then replays the linked
		// item's reply, opens an autosave, or requests item details whose reply starts the
		// redesign.
		redesignButton = findViewById(R.id.btnRedesign);

		View rl = findViewById(R.id.btnRedesignLayer);

		ViewGroup.LayoutParams params = rl.getLayoutParams();
		params.height = bottomBarHeight;
		rl.setLayoutParams(params);

		redesignButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Analytics.track("redesign of design");

				if (isWebDesignContext()) {
					showWebRedesignDialog();
				} else {

					// Stays disabled until onResume, cancelPendingTasks or a request error enables
					// it, so quick repeated taps do not send repeated requests.
					redesignButton.setEnabled(false);
					needsReload = true;
					if ("from article".equals(source)) {
						// For an item opened from an article, the stored reply goes straight into
						// setResult with no network request.
						setResult(AppConfig2.getInstance().linkedItemResponse, "item details");
					} else {
						Item item = items.get(currentPosition);
						if (item instanceof AutosaveItem) {
							Analytics.track("autosave fullscreen", "autosave fullscreen redesign", item.getItemID());
							AppUtils.openAutosave((AutosaveItem) item);
						} else {
							requestItem(itemType, itemId, "item details");
						}
					}
				}
			}

			private void showWebRedesignDialog() {
				if ("my home web designs".equals(source)) {
					Analytics.track("floor plans my redesign click", "project clicked", itemId);
				} else {
					Analytics.track("floor plans other redesign click", "project clicked", itemId);
				}
				final AlertDialog.Builder dialog = new AlertDialog.Builder(FullScreenActivity.this);
				dialog.setMessage(R.string.redesign_web_designs);
				dialog.setPositiveButton(R.string.ok_thanks, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.create();
				dialog.show();
			}
		});

		// On tablets the button gets new wrap-content params with a fixed 100-pixel left margin,
		// replacing those from the layout.
		if (AppConfig.isTablet) {
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.leftMargin = 100;
			redesignButton.setLayoutParams(p);
		}
		redesignButton.setVisibility(View.VISIBLE);
		updateShoppingListCount();
	}

	/**
	 * Shows the cached item's product count for the user's own mobile designs and for
	 * designs-stream items from stream "1"; nothing changes when itemId has no cached item or the
	 * toolbar views are missing.
	 */
	private void updateShoppingListCount() {
		if (itemId != null) {
			if (source.equals("my home mobile designs") || (source.equals("designs stream") && streamSource != null && streamSource.equals("1"))) {
				Item itemResponse = AppConfig2.itemsById.get(itemId);
				if (itemResponse != null) {
					if (productCountView != null && productListLayout != null) {
						productCountView.setText(String.valueOf(itemResponse.mShoppingListCount));
						if (itemResponse.mShoppingListCount != 0
								&& !"my home web designs".equals(source)
								&& "profile home web designs".equals(source)) {
						}
					}
				}
			}
		}
	}

	/**
	 * After the first call this only makes a hidden bar visible again. The first call inflates the
	 * bar into the frame, wires the like and comment buttons and loads the designer thumbnail. It
	 * then posts setupRedesignButton so that runs once layout has given the bar a height.
	 */
	@SuppressLint("NewApi")
	private void setupBottomBar() {

		if (bottomBar != null) {
			if (bottomBar.getVisibility() == View.INVISIBLE) {
				bottomBar.setVisibility(View.VISIBLE);
			}

			return;
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		bottomBar = inflater.inflate(R.layout.fullscreen_bottombar, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		bottomBar.setVisibility(View.INVISIBLE); // Hide the bottom bar until its size is measured
		frameLayout.addView(bottomBar, params);

		titleView = (TextView) findViewById(R.id.designTitle);
		designerNameView = (TextView) findViewById(R.id.designerName);
		likeButton = (CheckedTextView) findViewById(R.id.btnLikes);
		commentButton = (CheckedTextView) findViewById(R.id.btnComments);
		if ("4".equals(streamSource)) {
			likeButton.setVisibility(View.INVISIBLE);
			commentButton.setVisibility(View.INVISIBLE);
		}
		userThumbView = (ImageView) findViewById(R.id.userThumb);

		likeButton.setText(AppUtils.formatCountLabel(likes));
		commentButton.setText(AppUtils.formatCountLabel(comments));
		titleView.setText(title);
		designerNameView.setText(userName);

		likeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Signed-out users get the sign-in dialog and an analytics event instead of a
				// like.
				if (!AppUtils.isLoggedIn()) {
					CacheManager.getInstance().showSignInDialog(FullScreenActivity.this, null, 3);
					Analytics.track("View Sign in Dialog", new String[] { "Load Origin", "like" + itemType });
				} else {
					toggleLike();
				}
			}
		});

		commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no comments bar, a tap opens the comments popup and loads page
				// commentsPage; while a bar exists, taps toggle its visibility and focus the input
				// when it is shown.
				if (commentsBar == null) {
					showCommentsPopup();
					loadComments(itemId, commentsPage);
				} else {
					if (commentsBar.getVisibility() == View.INVISIBLE) {
						commentsBar.setVisibility(View.VISIBLE);
						commentEditText.requestFocus();
					} else {
						commentsBar.setVisibility(View.INVISIBLE);
					}
				}
			}
		});

		if (userThumb != null && !userThumb.equals("") && !userThumb.equals("null")) {

			RedesignLoader mImageLoader = new RedesignLoader(FullScreenActivity.this, "thumb" + userId, false);
			mImageLoader.isThumbnail = true;
			mImageLoader.roundedImage = true;
			mImageLoader.loadThumbnail(userThumb, userThumbView, userThumbView.getLayoutParams().width, userThumbView.getLayoutParams().height, true, null);
		} else {
			userThumbView.setBackgroundResource(R.drawable.comment_profile_image);
		}

		final RelativeLayout rl = (RelativeLayout) findViewById(R.id.bottomBar);

		// LayoutTransition exists from API 11, so older devices get no animated layout changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			rl.setLayoutTransition(new LayoutTransition());
		} else {
			rl.setAnimation(null);
		}

		if (AppConfig.isTablet) {
		}

		// Posted so the height is read after the bar has been measured and laid out; reading it
		// directly here would give 0.
		bottomBar.post(new Runnable() {
			@Override
			public void run() {
				int bottomBarHeight = bottomBar.getHeight();
				setupRedesignButton(bottomBarHeight);
			}
		});
	}

	/**
	 * Signed-out users always see the button unchecked, whatever liked holds.
	 */
	private void updateLikeState() {
		if (likeButton == null) {
			return;
		}
		if (AppUtils.isLoggedIn()) {
			if ("true".equals(liked)) {
				likeButton.setChecked(true);
			} else {
				likeButton.setChecked(false);
			}
		} else {
			likeButton.setChecked(false);
		}
	}

	/**
	 * From the toolbar, an item with no products shows a toast, though the request still goes
	 * ahead. A reply already cached on the item goes straight to setResult under the caller's tag;
	 * otherwise item details are requested under the shopping list tag.
	 */
	private void openProductList(Item item, String tag) {
		if (item != null) {

			if ("item details for sl".equals(tag)) {

				Analytics.track("open shopping list", "shopping list design id", item.getItemID());

				if (item.mShoppingListCount == 0) {
					// show toast
					DialogUtils.showToast(R.string.no_products_toast, this, false);
				}
			}

			if (item.redesignResponse != null) {
				setResult(item.redesignResponse, tag);
			} else {
				requestItem(item.getDocumentType(), item.getItemID(), "item details for sl");
			}
		}

	}

	/**
	 * Bumps the local count and stores it through AppUtils without touching the button;
	 * incrementCommentsAndUpdate also refreshes the button text.
	 */
	public void incrementComments() {
		comments++;
		AppUtils.updateCommentsCount(comments, itemId);
	}

	public void incrementCommentsAndUpdate() {
		comments++;
		commentButton.setText(AppUtils.formatCount(comments));
		AppUtils.updateCommentsCount(comments, itemId);
	}

	/**
	 * Creates a new popup on each call with the current item's data and the working list, and
	 * shows it over the whole window from the top left corner.
	 */
	private void showCommentsPopup() {
		commentsPopup = new CommentsPopup(FullScreenActivity.this, itemId, content, source, title, description, responseType, mask, streamSource, itemType, items, currentPosition);
		commentsPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, 0);
	}

	/**
	 * showAtLocation needs the decor view attached to a window, which is not yet the case during
	 * onCreate, so showing the popup is posted 200 ms later.
	 */
	private void showCommentsDelayed() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				showCommentsPopup();
				loadComments(itemId, commentsPage);
			}
		}, 200);
	}

	/**
	 * Drops the panel and every reference tied to it; setResult checks usersLikePanel and ignores
	 * likes replies that arrive after this.
	 */
	private void removeUserLikesPanel() {
		if (usersLikePanel != null) {
			frameLayout.removeView(usersLikePanel);
			usersLikePanel = null;
			usersLikeAdapter = null;
			userLikes = null;
			usersLikeList = null;
		}
	}

	/**
	 * Removes the bar and its adapter references and closes the keyboard.
	 */
	private void hideCommentsBar() {
		frameLayout.removeView(commentsBar);
		commentsBar = null;
		commentsBarLayout = null;
		commentAdapter = null;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the frame layout's window token, which does not depend on any view having focus.
		imm.hideSoftInputFromWindow(frameLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Acts only while the overlay exists, detaching its click listeners before dropping the
	 * references.
	 */
	private void hideCommentInput() {
		if (overlayView != null) {
			overlayView.setOnClickListener(null);
			commentInput.setOnClickListener(null);
			frameLayout.removeView(overlayLayout);
			overlayLayout = null;
			overlayView = null;
			commentInput = null;
		}
	}

	/**
	 * Any returning result marks the screen for reload, and result code 33 calls onLoggedOut. The
	 * Facebook helper also gets the result so share dialogs can report back, and the loading
	 * indicator is hidden afterwards.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		needsReload = true;
		if(resultCode == 33){
			onLoggedOut();
		}

		super.onActivityResult(requestCode, resultCode, data);
		AppConfig2.getInstance().uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
				Logger.error("Activity", String.format("Error: %s", error.toString()));

			}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
				Logger.d("Activity", "Success!");
			}
		});

		CacheManager.getInstance().hideLoading();
	}

	/**
	 * Public so other code can make the next toggleLike on a checked button do nothing except
	 * clear this flag.
	 */
	public boolean skipLikeToggle = false;

	/**
	 * Builds the URL from the configured getComments template by replacing {{ID}} with the item
	 * id, then appends a limit of 10 and the page as offset. For page 1 the suffix is
	 * limit=10&offset=1, and the reply is handled by setResult.
	 */
	public void loadComments(String itemId, int page) {
		CommentsRequest request = new CommentsRequest(this, this);
		JsonObject urls = AppConfig2.getInstance().getConfig(this).get("urls").getAsJsonObject();
		String getCommentsURL = urls.get("getComments").getAsString();
		getCommentsURL = getCommentsURL.replace("{{ID}}", itemId);
		getCommentsURL += "limit=10&offset=" + page;
		request.send(AppConfig2.apiHost, getCommentsURL);
	}

	/**
	 * A reply already cached on the shared item is replayed into setResult, and the loading
	 * indicator shown first is hidden by whatever handles the reply. The user's own mobile designs
	 * go through MobileItemRequest with two strings from CacheManager, and everything else through
	 * a ServerRequest built from CacheManager's item URL. Both carry the tag back and send
	 * failures to ItemRequestCallback.
	 */
	public void requestItem(String type, String id, String tag) {

		Analytics.track("getItem");

		CacheManager.getInstance().showLoading(this);

		Item item = AppConfig2.itemsById.get(id);
		if (item != null && item.redesignResponse != null) {
			setResult(item.redesignResponse, tag);
		} else {
			if ("my home mobile designs".equals(source)) {
				ArrayList<String> response = CacheManager.getInstance().getMobileItemRequest(id, type);
				mobileItemTask = new MobileItemRequest(this, this);
				mobileItemTask.setErrorListener(new ItemRequestCallback());

				mobileItemTask.tag = tag;
				mobileItemTask.send(AppConfig2.apiHost, response.get(0), response.get(1));
			} else {

				String getItemURL = CacheManager.getInstance().getItemUrl(type, id);
				itemTask = new ServerRequest(this, this);
				itemTask.setErrorListener(new ItemRequestCallback());

				itemTask.tag = tag;

				itemTask.send(AppConfig2.apiHost, getItemURL);

			}

		}
	}

	/**
	 * Dispatches request replies by tag: comments go to the popup, "add comment" stores the new
	 * comment's id, and the shopping list tags start a product list request. "Update product list"
	 * builds and shows the list, "item details" opens a linked item or starts a redesign, and the
	 * likes tag fills the likes panel. A null result shows a generic error whatever the tag, and
	 * unknown tags are ignored.
	 */
	@Override
	public void setResult(Object result, String tag) {
		if (result == null) {
			DialogUtils.showError(FullScreenActivity.this);
		} else if (tag.equals("comments")) {
			lastResponse = (String) result;
			commentsPopup.onCommentsLoaded(lastResponse);

		} else if (tag.equals("add comment")) {
			lastResponse = (String) result;
			try {

				JSONObject data = new JSONObject(lastResponse);
				Iterator<String> keys = data.keys();
				// Values that are themselves JSON text starting with "{" are parsed and put back
				// as objects, so nested data can later be read as objects.
				while (keys.hasNext()) {
					String key = keys.next();
					String value = data.get(key).toString();
					if (value.startsWith("{")) {
						JSONObject subObject = new JSONObject(value.toString());
						data.put(key, subObject);
					}
				}
				int errorCode = data.getInt("er");
				String commentID = data.getString("cid");
				String dateCommented = data.getString("timestamp");

				// The comment added locally by sendComment now gets its server-side id.
				CommentItem tempCommentItem = pendingComment;
				tempCommentItem.setCommentId(commentID);

				long timeTook = System.currentTimeMillis();
				Analytics.track("design comment send");
			} catch (Exception e) {
				DialogUtils.handleException(this, e);
			}
		} else if (tag.equals("item details for sl") || tag.equals("item details for hotspots")) {
			lastResponse = (String) result;
			try {
				JSONObject data = new JSONObject(lastResponse);
				Item item = AppConfig2.itemsById.get(itemId);
				if (item != null) {
					item.redesignResponse = lastResponse;

					// Request the product list for the design's models
					if (data.has("content")) {
						// The design's content is a JSON string; each model's productId is
						// collected, with missing ones added as empty strings, and sent in one
						// product list request whose reply comes back through setResult.
						JSONObject content = new JSONObject(data.getString("content"));
						JSONArray models = content.getJSONArray("models");
						if (models != null) {
							JSONObject productListRequestObject = new JSONObject();
							JSONArray productIds = new JSONArray();
							productListRequestObject.put("tenant", "hsm");
							productListRequestObject.put("language", "en_US");
							for (int i = 0; i < models.length(); i++) {
								productIds.put(models.getJSONObject(i).optString("productId"));
							}
							productListRequestObject.put("productIds", productIds);

							ProductListRequest productsRequestTask = new ProductListRequest(this, this);
							String productsRequestURL = "https://products.example/api/rest/v2.0/productList";
							productsRequestTask.send(AppConfig2.apiHost, productsRequestURL, productListRequestObject.toString());
						}

					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (tag.equals("Update product list")) {

			lastResponse = (String) result;
			try {
				JSONObject data = new JSONObject(lastResponse);
				Item item = AppConfig2.itemsById.get(itemId);
				// Replaces the item's product list with the reply's items; a "Generic" vendor is
				// shown blank and the price comes from the first retailer. The count then follows
				// the list size, so three items give mShoppingListCount 3, before the dialog
				// opens.
				if (item != null && data.has("items")) {
					item.shoppingListProducts = new ArrayList<>();
					JSONArray itemsArray = data.getJSONArray("items");
					if (itemsArray != null) {
						for (int i = 0; i < itemsArray.length(); i++) {
							JSONObject itemObject = itemsArray.getJSONObject(i);
							ProductItem productItem = new ProductItem();
							productItem.id = itemObject.optString("id");
							productItem.vendor = itemObject.optString("vendor");

							productItem.name = itemObject.optString("name");
							productItem.vendorUrl = itemObject.optString("vendorUrl");
							if (productItem.vendor.equals("Generic")) {
								productItem.vendor = "";
							}

							JSONArray retail = itemObject.getJSONArray("retailers");
							if (retail != null && retail.length() > 0) {
								productItem.price = retail.getJSONObject(0).optString("price");
							}
							productItem.url = itemObject.optString("vendorUrl");
							JSONArray imagesArray = itemObject.getJSONArray("images");
							for (int j = 0; j < imagesArray.length(); j++) {
								productItem.images.add((String) imagesArray.get(j));
							}
							item.shoppingListProducts.add(productItem);
						}
					}
					item.mShoppingListCount = item.shoppingListProducts.size();

					productListDialog = new ProductListDialog(this, itemId);
					productListDialog.show();
					// The toolbar click disabled this button; enabling it here lets the user open
					// the list again.
					productListLayout.setEnabled(true);

					Analytics.track("Product List", new String[] { "Design ID", itemId });
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (tag.equals("item details")) {
			lastResponse = (String) result;
			mask = null;
			// The loading indicator is hidden at the end only on the linked-item path or after an
			// error; the redesign path leaves it for the image loader.
			boolean releaseCache = false;
			try {

				JSONObject data = new JSONObject(lastResponse);
				// With a linked request pending the reply belongs to gcmItemId, otherwise to the
				// current item; either way it is cached so the next request for that item is
				// served locally.
				Item item = AppConfig2.itemsById.get(redesignRequested ? gcmItemId : itemId);
				if (item != null) {
					item.redesignResponse = lastResponse;
				}

				// Returns before the releaseCache check, so onItemNotFound hides the loading
				// indicator itself.
				if (AppUtils.getJsonString(data, "er").equals("124")) { // item not found
					onItemNotFound();
					return;
				}

				// Linked and notification items are rebuilt as AppConfig2.linkedItem and opened in
				// a new activity with source "from article", whose loadItems then shows that
				// single item.
				if (redesignRequested || "GCM Item".equals(source)) {

					AppConfig2.getInstance().linkedItem = new Item(data, 0, gcmItemType, gcmItemId);
					AppConfig2.getInstance().linkedItem.checkIfItemAllreadyExistInCache();

					AppConfig2.getInstance().linkedItemResponse = lastResponse;

					Intent fullscreenIntent = new Intent(FullScreenActivity.this, FullScreenActivity.class);
					AppUtils.putItemExtras(fullscreenIntent, AppConfig2.getInstance().linkedItem, false);

					if ("GCM Item".equals(source) 
							&& getIntent().getExtras().getBoolean("goHomeOnFinish", true)) {
						fullscreenIntent.putExtra("startHomeOnFinish", "true");
					}

					JSONArray imagesArray = (JSONArray) data.get("images");
					String imageUrl = null;
					// Scans the image URLs from the last back to the first for one ending in
					// "/f.jpg". Without one it falls back to the third URL, then the first, then
					// an empty string, so four images with no match give the third.
					for (int i = imagesArray.length() - 1; i >= 0; i--) {
						imageUrl = imagesArray.getString(i);
						if (imageUrl.endsWith("/f.jpg")) {
							AppConfig2.getInstance().linkedItem.setUrl(imageUrl);
							break;
						}
						imageUrl = null;
					}
					if (imageUrl == null) {
						if (imagesArray.length() > 2) {
							imageUrl = imagesArray.getString(2);
						} else if (imagesArray.length() > 0) {
							imageUrl = imagesArray.getString(0);
						} else {
							imageUrl = "";
						}
						AppConfig2.getInstance().linkedItem.setUrl(imageUrl);
					}

					fullscreenIntent.putExtra("source", "from article");
					fullscreenIntent.putExtra("background", imageUrl);

					if (("true".equals(withComments)) 
							&& source.equals("GCM Item")) {
						fullscreenIntent.putExtra("withComments", withComments);
					}

					redesignRequested = false;
					if (!AppConfig2.itemsById.containsKey(gcmItemId)) {
						AppConfig2.itemsById.put(gcmItemId, AppConfig2.getInstance().linkedItem);
					}
					needsReload = true;
					startActivity(fullscreenIntent);
					// A notification-launched screen only served to fetch the item and closes once
					// the new one is started.
					if (source.equals("GCM Item")) {
						finish();
					}
					releaseCache = true;
				} else {
					Item item1 = AppConfig2.itemsById.get(itemId);
					Iterator<String> keys = data.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						String value = data.get(key).toString();
						if (value.startsWith("{")) {
							JSONObject subObject = new JSONObject(value.toString());
							data.put(key, subObject);
						}
					}
					// Reading "er" throws JSONException when the field is missing, which lands in
					// the handler below.
					data.getInt("er");
					content = data.getString("content");
					item1.setContent(content);

					responseType = AppUtils.getJsonString(data, "rt");
					if (responseType != null && responseType.equals("null")) {
						responseType = "";
					}

					ArrayList<String> images = new ArrayList<String>();
					JSONArray imagesArray = data.getJSONArray("images");
					for (int i = 0; i < imagesArray.length(); i++) {
						// JSON null entries are skipped, so indexes in images can differ from
						// those in the reply's array.
						if (imagesArray.get(i).equals(null)) {
							continue;
						} else {
							images.add((String) imagesArray.get(i));
						}
					}
					mask = AppUtils.getJsonString(data, "mask");
					if (mask != null && (mask.equals("") || mask.equals("null"))) {
						mask = null;
					}

					item1.setImages(images);

					FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
					tempImageView.setLayoutParams(lps);
					// Uses the second stored image, index 1, as the redesign source; fewer than
					// two usable images make the lookup throw into the handler below.
					loadImage(tempImageView, itemId, (String) item1.getImages().get(1), true, false, false);

				}

			} catch (Exception e) {
				DialogUtils.handleException(this, e);
				releaseCache = true;
			}

			if (releaseCache) {
				CacheManager.getInstance().hideLoading();
			}
		} else if (tag.equals("fullscreen asset likes")) {
			// Replies that arrive after the panel was closed are dropped.
			if (usersLikePanel == null)
				return;

			lastResponse = (String) result;
			CacheManager.getInstance().hideLoading();

			try {
				JSONObject data = new JSONObject(lastResponse);
				JSONArray users = data.getJSONArray("users");
				// An empty page returns without clearing loadingLikes, so scrolling requests no
				// further pages after the last one.
				if (users.length() == 0)
					return;

				for (int i = 0; i < users.length(); i++) {
					userLikes.add(new UserLikeDesign(users.getJSONObject(i).getString("n"), users.getJSONObject(i).getString("p"), users.getJSONObject(i).getString("id")));

				}

				usersLikeAdapter.setUsers(userLikes);
				// The adapter is attached with the first page only; later pages just notify it.
				if (likesPage == 0)
					usersLikeList.setAdapter(usersLikeAdapter);
				loadingLikes = false;
				usersLikeAdapter.notifyDataSetChanged();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	private String lastResponse;

	/**
	 * Any request failure enables the redesign button again, hides the loading indicator and takes
	 * the not-found path, which closes a notification-launched screen.
	 */
	public class ItemRequestCallback implements RequestErrorListener {

		@Override
		public void onError(String errorMsg) {
			try {
				redesignButton.setEnabled(true);
				CacheManager.getInstance().hideLoading();
				onItemNotFound();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The panel fills the screen height below the toolbar at the bottom right, and its empty click
	 * listener consumes taps so they do not reach the pager behind it.
	 */
	private void addUserLikesPanel() {
		Analytics.track("View User Likes", "Design ID", itemId);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		usersLikePanel = inflater.inflate(R.layout.users_like_design, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, AppConfig.getScreenHeight() - DialogUtils.getToolbarHeight(this), Gravity.BOTTOM | Gravity.RIGHT);
		frameLayout.addView(usersLikePanel, params);
		usersLikePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		usersLikeList = (ListView) findViewById(R.id.usersLikeDesignList);
		usersLikeList.setSmoothScrollbarEnabled(true);

		usersLikeList.setCacheColorHint(Color.TRANSPARENT);

		usersLikeList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (usersLikeAdapter != null) {
					if (usersLikeAdapter.getCount() > 0) {
						// When fewer than 10 rows remain after the first visible one and no
						// request is running, the next offset is requested. With 20 rows loaded
						// and row 12 first visible the gap is 8, so offset 20 is asked for.
						int thresplsh = Math.abs(usersLikeAdapter.getCount() - firstVisibleItem);
						if (thresplsh < 10 && !loadingLikes) {
							loadingLikes = true;
							likesPage += pageSize;
							loadUserLikesPage(likesPage);
						}
					}
				}
			}

		});
	}

	/**
	 * A page equal to the last one requested is skipped, checked under the pageState lock. The
	 * request itself uses likesPage rather than the argument, and every caller passes likesPage.
	 */
	public void loadUserLikesPage(int page) {
		synchronized (pageState) {
			if (pageState.page == page)
				return;

			pageState.page = page;
		}

		loadingLikes = true;
		CacheManager.getInstance().loadItemLikes(this, this, likesPage, pageSize, itemId, itemType);
	}

	/**
	 * A notification-launched screen has nothing to show and closes; elsewhere a toast reports the
	 * missing design.
	 */
	private void onItemNotFound() {
		CacheManager.getInstance().hideLoading();
		if (source.equals("GCM Item")) {
			finish();
		} else {
			DialogUtils.showToast(R.string.design_not_found, this, false);
		}
	}

	/**
	 * Sends the text through CacheManager and at once shows it as a local comment in place of the
	 * list's last row. It stays in pendingComment until the reply supplies its id. Needs
	 * commentInput, commentsList and commentAdapter to exist, and itemType to be a number string
	 * for Integer.valueOf.
	 */
	public void sendComment() {

		CacheManager.getInstance().addComment(this, this, AppConfig2.commentHost, itemId, commentInput.getText().toString(), commentSource, Integer.valueOf(itemType), "");

		CommentItem tempComment = new CommentItem(AppConfig.getCurrentUser().getFullName(), AppConfig.getCurrentUser().getUserId(), AppConfig.getCurrentUser().getUrlUserThumbnail(), commentInput.getText().toString(),
				DialogUtils.getCurrentTimestamp());

		commentsList.removeViewAt(commentsList.getChildCount() - 1);
		pendingComment = tempComment;
		commentAdapter.addCommentBar(commentsList, tempComment);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		hideCommentInput();
	}

	/**
	 * When leaving with needsReload set, cached web views are dropped and the shared cache state
	 * is saved and flagged for refresh.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		AppConfig2.getInstance().uiHelper.onPause();

		if (needsReload) {
			webViewCache.clear();
			AppConfig.cacheState = CacheManager.getInstance().getCacheState();
			AppConfig2.getInstance().needsRefresh = true;
		}

	}

	/**
	 * Does its reload work on the first resume and whenever needsReload was set, then clears
	 * needsReload. A notification source requests its item here, which is how such a screen gets
	 * its content. Other sources reload the current page's image when its id was marked for
	 * refresh while away.
	 */
	@Override
	public void onResume() {
		super.onResume();

		AppConfig2.getInstance().uiHelper.onResume();
		if (needsReload || firstResume) {
			firstResume = false;
			if (redesignButton != null && redesignButton.getVisibility() == View.VISIBLE) {
				Logger.info("_DEBUG_", "set Redesign Button as true!");
				redesignButton.setEnabled(true);
			}
			if (source.equals("GCM Item")) {
				gcmItemType = itemType;
				gcmItemId = itemId;

				requestItem(itemType, itemId, "item details");
			} else {
				// Reload the current image if it was marked for refresh
				try {
					if (!firstResume && AppConfig2.itemsToRefresh.contains(itemId)) {

						FullscreenZoomView zoomView = (FullscreenZoomView) pagerAdapter.currentPage.getChildAt(0);

						if (AppConfig2.itemsToRefresh.contains(itemId)) {

							CacheManager.getInstance().showLoading(this);
							final Item item = AppConfig2.itemsById.get(itemId);
							RedesignLoader redesign = null;

							redesign = new RedesignLoader(FullScreenActivity.this, itemId, true);
							redesign.is3dDesign = true;

							AppConfig2.getInstance().itemsToRefresh.remove(itemId);
							redesign.useCache = false;
							redesign.forceReload = true;

							// Reloads from the third image URL with the cache bypassed, after
							// consuming the item's refresh flag.
							redesign.loadImage((String) item.getImages().get(2), zoomView.fullScreenImageView, AppConfig.getScreenWidth(), AppConfig.getScreenHeight(), true, true, zoomView);

							redesign.downloadListener = new ImageDownloadListener() {

								@Override
								public void onImageDownloadComplete(RedesignLoader loader, String url) {
								}

							};

							titleView.setText(item.getTitle());
							designerNameView.setText(item.getAuthor());
							updateShoppingListCount();
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		needsReload = false;
	}

	/**
	 * Back marks the screen for reload, cancels running requests and finishes; every other key
	 * returns false so default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			needsReload = true;
			cancelPendingTasks();
			finish();
			break;
		default:
			result = false;
			break;

		}

		return result;
	}

	/**
	 * States 1 and 2 lock the pager so a gesture on the zoom view does not also change pages, and
	 * 0 unlocks it.
	 */
	@Override
	public void onTouchStateChanged(int scrollState) {

		this.scrollState = scrollState;

		if (scrollState == 1 || scrollState == 2) {
			viewPager.enabled = false;
		} else if (scrollState == 0) {
			viewPager.enabled = true;
		} else if (scrollState == 3) {

		} else if (scrollState == 4) {

			if ("my home web designs".equals(source) 
					|| "profile home web designs".equals(source)) {

			} else if ("my home mobile designs".equals(source) 
					&& items.get(currentPosition).getStatus() == 0) {

			}

		}

	}

	/**
	 * Records gesture positions on the web view and marks the first movement beyond 3 pixels on
	 * either axis as handled. It returns false so the web view still receives each event for its
	 * own scrolling and links.
	 */
	public void attachTouchListener(FullscreenWebView webView) {

		webView.setOnTouchListener(new View.OnTouchListener() {
			private float downX;
			private float downY;
			private float upX;
			private float upY;
			private float moveX;
			private float moveY;

			private boolean handled = false;

			public final void onSwipeLeft() {
				handled = true;
			}

			public void onSwipeRight() {
				handled = true;
			}

			public void onSwipeDown() {
				handled = true;
			}

			public void onSwipeUp() {
				handled = true;
			}

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent) {

				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					downX = motionEvent.getX();
					downY = motionEvent.getY();
					handled = false;
				}
				case MotionEvent.ACTION_UP: {
					upX = motionEvent.getX();
					upY = motionEvent.getY();
				}
				case MotionEvent.ACTION_MOVE: {
					moveX = motionEvent.getX();
					moveY = motionEvent.getY();

					float deltaX = downX - moveX;
					float deltaY = downY - moveY;

					// horizontal swipe detection
					if (Math.abs(deltaX) > 3 && handled == false) {
						// left or right
						if (deltaX < 0) {

							this.onSwipeRight();
						}
						if (deltaX > 0) {

							this.onSwipeLeft();
						}
					}
					// vertical swipe detection
					if (Math.abs(deltaY) > 3 && handled == false) {
						// top or down
						if (deltaY < 0) {

							this.onSwipeDown();
						}
						if (deltaY > 0) {

							this.onSwipeUp();
						}
					}
					break;
				}
				}
				return false;
			}

		});
	}

	/**
	 * A scroll on a web page closes an open comments bar or likes panel and brings back the bottom
	 * bar, and records the starting offset used by onScrollChanged.
	 */
	@Override
	public void onScrollStarted(int scrollY) {

		lastScrollY = scrollY;

		if (commentsBar != null) {
			hideCommentsBar();
			setupBottomBar();

		} else if (usersLikePanel != null) {
			removeUserLikesPanel();
			setupBottomBar();
		}
	}

	private boolean barHidden = false;
	private boolean barShown = false;

	/**
	 * Only moves of more than 300 pixels from the scroll's starting offset count: far enough down
	 * drops the page's top padding, far enough back up restores it. The two flags keep the same
	 * change from being posted twice. A scroll from 100 to 450 hides the padding, and a new one
	 * from 450 to 120 shows it.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		final boolean fastScroll = Math.abs(t - lastScrollY) > 300;
		final boolean scrollDown = t > lastScrollY;

		if (fastScroll && scrollDown && !barHidden) {
			barHidden = true;

			barShown = false;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					pagerAdapter.currentPage.setPadding(0, 0, 0, 0);
				}
			});

		} else if (fastScroll && !scrollDown && !barShown) {
			barShown = true;
			barHidden = false;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					pagerAdapter.currentPage.setPadding(0, DialogUtils.getToolbarHeight(FullScreenActivity.this), 0, 0);
				}

			});

		}
	}

	/**
	 * Keeps the pager position of its web view so callbacks can tell whether the page on screen
	 * has finished.
	 */
	public class ItemWebViewClient extends WebViewClient {

		boolean pageLoaded = false;
		private int position;

		public ItemWebViewClient(int position) {
			this.position = position;
		}

		/**
		 * For the current page, hides the loading indicator when the redesign button is enabled
		 * and the item is an article, then preloads up to preloadRange pages on each side.
		 */
		@Override
		public void onPageFinished(WebView webView, String url) {
			pageLoaded = true;
			if (redesignButton.isEnabled() && "3".equals(itemType)) {
				if (position == currentPosition) {
					// item loaded
					CacheManager.getInstance().hideLoading();
				}
			}
			if (position == currentPosition) {
				for (int i = 1; i <= preloadRange; i++) {
					preloadPage(currentPosition + i);
					preloadPage(currentPosition - i);
				}
			}
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			// A failed load shows a bundled error page in place of the content.
			Logger.error("WEBVIEW", "Failed to load webview: " + errorCode + ", " + description);
			webView.loadUrl("file:///android_asset/err.html");
		}

		/**
		 * mailto links open an email composer with the parsed fields, and links carrying ptype are
		 * taken over by the app. Every other link returns false and loads in the web view as
		 * usual.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			boolean result = false;

			if (url != null) {
				if (url.startsWith("mailto:")) {
					try {
						MailTo mt = MailTo.parse(url);
						Intent i = new Intent(Intent.ACTION_SEND);
						i.putExtra(Intent.EXTRA_EMAIL, new String[] { mt.getTo() });
						i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
						i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
						i.putExtra(Intent.EXTRA_CC, mt.getCc());
						i.setType("message/rfc822");
						startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
					result = true;

				} else if (url.contains("ptype=")) {
					URL urlObj = null;
					try {
						urlObj = new URL(url);
					} catch (Exception e) {
						e.printStackTrace();
					}
					String query = urlObj.getQuery();
					// Splits the query into name=value pairs on &; with ?hsid=42&ptype=3d it
					// requests item 42 as document type "1".
					String[] params = query.split("&");
					String hsid = null;
					String ptype = null;
					for (int i = 0; i < params.length; i++) {
						String[] param = params[i].split("=");
						if ("hsid".equals(param[0])) {
							hsid = param[1];
						} else if ("ptype".equals(param[0])) {
							ptype = param[1];
						}
					}

					if (ptype != null) {
						// external opens the system browser and marks the screen for reload, and
						// internal loads in place. article, 2d and 3d request that item so the
						// reply opens it in a new full-screen activity, and any other value clears
						// redesignRequested again.
						if ("external".equals(ptype)) {
							Analytics.track("external link/pn action");
							needsReload = true;
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);

						} else if ("internal".equals(ptype)) {
							webView.loadUrl(url);
						} else {
							redesignRequested = true;

							gcmItemId = hsid;
							if ("article".equals(ptype)) {
								// request article
								gcmItemType = "3";
								requestItem(String.valueOf(3), hsid, "item details");
							} else if ("2d".equals(ptype)) {
								// request 2d design
								gcmItemType = "2";
								requestItem(String.valueOf(2), hsid, "item details");
							} else if ("3d".equals(ptype)) {
								// request 3d design
								gcmItemType = "1";
								requestItem(String.valueOf(1), hsid, "item details");
							} else {
								// invalid
								redesignRequested = false;
							}
						}
					}

					// Each link carrying ptype is consumed, even with an unknown value, so the web
					// view does not navigate to it itself.
					result = true;
				}
			}

			return result;
		}
	}
	/**
	 * Builds comment rows with nested replies; the same inflation code also renders single comment
	 * bars into a plain LinearLayout outside any list view.
	 */
	public class CommentAdapter extends ArrayAdapter<CommentItem> {

		Context context;
		private ArrayList<CommentItem> items;
		FullScreenActivity activity;

		class CommentViewHolder {

			ImageView thumbView;
			TextView nameView;
			TextView textView;
			TextView dateView;
			LinearLayout subCommentsList;

		}

		protected CommentAdapter() {
			super(null, 0);
		}

		/**
		 * Inflates one reply row with its own reply list hidden, gives it the current child count
		 * as id, and appends it with a 5-pixel top margin.
		 */
		private void addSubComment(LinearLayout currentList, CommentItem comment) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.item_comment, null);
			v.setId(currentList.getChildCount());

			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams2.setMargins(0, 5, 0, 0);

			TextView dateView = (TextView) v.findViewById(R.id.CommentDate);
			ImageView thumbView = (ImageView) v.findViewById(R.id.CommentsThumbnail);
			TextView nameView = (TextView) v.findViewById(R.id.CommentName);
			TextView textView = (TextView) v.findViewById(R.id.CommentDescription);
			LinearLayout subCommentsList = (LinearLayout) v.findViewById(R.id.SubCommentsList);
			subCommentsList.setVisibility(View.GONE);

			if (comment.getUser() != null) {


				activity.loadImage(thumbView, "thumb" + comment.getUser().getId(), comment.getUser().getThumbUrl(), false, false, true);
				nameView.setText(comment.getUser().getName());

			}
			textView.setText(comment.getText());
			dateView.setText(DialogUtils.formatDate(activity, comment.getTimestamp()));

			currentList.addView(v, layoutParams2);
		}

		/**
		 * Each bar's id is its index, and bars after the first get a rule placing them below the
		 * previous bar's id. The bar layout's children are read by position, so its first three
		 * children must keep their order.
		 */
		private void addCommentBar(LinearLayout currentList, CommentItem comment) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
			RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.lst_comments_bar, null);
			v.setId(currentList.getChildCount());
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			if (currentList.getChildCount() == 0){
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			}
			else
				layoutParams2.addRule(RelativeLayout.BELOW, currentList.getChildCount() - 1);

			TextView dateView = (TextView) v.getChildAt(0);
			ImageView thumbView = (ImageView) v.getChildAt(1);
			RelativeLayout nameAndTextLayout = (RelativeLayout)v.getChildAt(2);
			TextView nameView = (TextView) nameAndTextLayout.getChildAt(0);
			TextView textView = (TextView) nameAndTextLayout.getChildAt(1);
			View commentBtn = v.findViewById(R.id.CommentBtn);

			if (comment.getUser() != null) {
				activity.loadImage(thumbView, "thumb" + comment.getUser().getId(), comment.getUser().getThumbUrl(), false, false, true);
				nameView.setText(comment.getUser().getName());
			}
			textView.setText(comment.getText());
			dateView.setText(DialogUtils.formatDate(activity, comment.getTimestamp()));
			commentBtn.setVisibility(View.GONE);
			currentList.addView(v, layoutParams2);
		}

		private void setReplyListener(View v, final LinearLayout currentList, final CommentItem item) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					activity.commentEditText.requestFocus();
					activity.commentEditText.setHint("@user:  ");

					InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(activity.commentEditText, 0);
					activity.replyTarget = item;
					activity.replyList = currentList;
				}
			});
		}
		/**
		 * Reused rows are reset to the placeholder thumbnail and an empty reply list before being
		 * refilled, so images and replies from an earlier comment do not linger.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			CommentItem row = (CommentItem) items.get(position);
			CommentViewHolder holder = null;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.item_comment, null);

				holder = new CommentViewHolder();

				holder.thumbView = (ImageView) convertView.findViewById(R.id.CommentsThumbnail);
				holder.nameView = (TextView) convertView.findViewById(R.id.CommentName);
				holder.textView = (TextView) convertView.findViewById(R.id.CommentDescription);
				holder.dateView = (TextView) convertView.findViewById(R.id.CommentDate);
				holder.subCommentsList = (LinearLayout) convertView.findViewById(R.id.SubCommentsList);
				convertView.setTag(holder);

			} else {
				holder = (CommentViewHolder) convertView.getTag();
				holder.thumbView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comment_profile_image));
				holder.thumbView.setTag("");
				holder.thumbView.setOnClickListener(null);
				holder.subCommentsList.removeAllViews();
			}

			CommentItem comment = row;
			if (comment.getUser() != null) {
				activity.loadImage(holder.thumbView, "thumb" + comment.getUser().getId(), comment.getUser().getThumbUrl(), false, false, true);
				holder.nameView.setText(comment.getUser().getName());

			}
			holder.textView.setText(comment.getText());
			holder.dateView.setText(DialogUtils.formatDate(activity, comment.getTimestamp()));

			// Sub comments list is emptied for reused views; add sub comments, if any.
			if (comment.getSubComments().size() != 0) {
				for (int i = 0; i < comment.getSubComments().size(); i++) {
					addSubComment(holder.subCommentsList, comment.getSubComments().get(i));
				}
			}

			setReplyListener(convertView, holder.subCommentsList, comment);
			return convertView;
		}
	}

	/**
	 * setUsers only swaps the list getView reads; the ArrayAdapter base keeps the constructor's
	 * list for its count, which matches because setResult passes the same list object.
	 */
	public class UserLikesAdapter extends ArrayAdapter<UserLikeDesign> {

		private ArrayList<UserLikeDesign> users = new ArrayList<UserLikeDesign>();

		class UserLikesViewHolder {

			ImageView thumbView;
			TextView nameView;

		}

		Context context;

		public UserLikesAdapter(Context context, ArrayList<UserLikeDesign> users) {
			super(context, R.layout.lst_users_likes_design, users);
			this.context = context;
			this.users = users;
		}
		public void setUsers(ArrayList<UserLikeDesign> users) {
			this.users = users;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			UserLikesViewHolder holder = null;

			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.lst_users_likes_design, null);

				holder = new UserLikesViewHolder();

				holder.thumbView = (ImageView) convertView.findViewById(R.id.usersLikeDesignThumb);
				holder.nameView = (TextView) convertView.findViewById(R.id.usersLikeDesignName);

				convertView.setTag(holder);

			} else {
				holder = (UserLikesViewHolder) convertView.getTag();
				holder.thumbView.setBackgroundDrawable(FullScreenActivity.this.getResources().getDrawable(R.drawable.comment_profile_image));
				holder.thumbView.setTag("");
				holder.thumbView.setOnClickListener(null);
			}

			UserLikeDesign user = users.get(position);

			// Thumbnail URLs that are empty or the text "null" are not loaded.
			if (user.getP() != null && !"".equals(user.getP()) && !"null".equals(user.getP()))
				loadImage(holder.thumbView, "thumb" + user.getId(), user.getP(), false, false, true);

			holder.nameView.setText(user.getN());

			return convertView;
		}
	}

	/**
	 * Name, id and thumbnail URL of a comment's author.
	 */
	private class UserInfo {
		String name;
		String id;
		String thumbUrl;

		public UserInfo(String name, String id, String thumbUrl) {
			this.name = name;
			this.id = id;
			this.thumbUrl = thumbUrl;
		}

		public String getThumbUrl() {
			return thumbUrl;
		}

		public String getName() {
			return name;
		}

		public String getId() {
			return id;
		}

	}

	/**
	 * A comment with its author, text, timestamp and replies; commentId stays unset until the
	 * server confirms the comment.
	 */
	private class CommentItem {
		UserInfo user;
		String text;
		String commentId;
		String timestamp;
		ArrayList<CommentItem> subComments;

		public CommentItem(String name, String id, String thumbUrl, String text, String timestamp) {
			user = new UserInfo(name, id, thumbUrl);
			this.text = text;
			this.timestamp = timestamp;
			subComments = new ArrayList<CommentItem>();
		}

		public String getText() {
			return text;
		}

		public void setCommentId(String id) {
			commentId = id;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public UserInfo getUser() {
			return user;
		}

		public ArrayList<CommentItem> getSubComments() {
			return subComments;
		}

	}

	/**
	 * Cancels each tracked request or image load that is still running and clears its reference,
	 * then enables the redesign button. Each field holds only the latest task of its kind, since
	 * each new request overwrites it.
	 */
	public void cancelPendingTasks() {
		if ((mobileItemTask != null) && (mobileItemTask.getStatus() == AsyncTask.Status.RUNNING)) {
			mobileItemTask.cancel(true);
			mobileItemTask = null;
		}

		if ((itemTask != null) && (itemTask.getStatus() == AsyncTask.Status.RUNNING)) {
			itemTask.cancel(true);
			itemTask = null;
		}

		if ((imageTask != null) && (imageTask.getStatus() == AsyncTask.Status.RUNNING)) {
			imageTask.cancel(true);
			imageTask = null;
		}

		redesignButton.setEnabled(true);
	}

	/**
	 * Linked item data is cleared here except on notification-launched screens, which hand that
	 * data to the activity they start.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		AppConfig2.getInstance().uiHelper.onDestroy();
		if (!source.equals("GCM Item")) {
			AppConfig2.getInstance().linkedItemResponse = null;
			AppConfig2.getInstance().linkedItem = null;
		}

		cancelPendingTasks();
	}

	/**
	 * Recomputes the like state and, when a comments bar is open, rebuilds the popup for the
	 * signed-out user.
	 */
	@Override
	public void onLoggedOut() {
		refreshLikeState();

		if (commentsBar != null) {
			hideCommentsBar();
			showCommentsPopup();
			loadComments(itemId, commentsPage);
		}
	}

	/**
	 * Refreshes the like state, the commenter's thumbnail when a comment adapter exists, and the
	 * popup's contents.
	 */
	@Override
	public void onLoggedIn() {
		refreshLikeState();
		if (commentAdapter != null) {
			loadImage(commenterImage, AppConfig.getCurrentUser().getUserEmail(), AppConfig.getCurrentUser().getUrlUserThumbnail(), false, false, false);

			commentAdapter.notifyDataSetChanged();
		}

		if (commentsPopup != null) {
			commentsPopup.refresh();
		}
	}


	/**
	 * Derives liked again from the current user's liked ids before applying it to the button.
	 */
	private void refreshLikeState(){
		liked = String.valueOf(AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs() != null
				&& AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs().contains(itemId));
		updateLikeState();
	}

	private boolean isWebDesignContext() {
		return ("my home web designs".equals(source) 
				|| "profile home web designs".equals(source));
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void removeProductTagBar() {
		if (productTagBar != null) {
			frameLayout.removeView(productTagBar);
			productTagBar = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Inflates the custom toolbar content and wires share, product list and settings. Stream "4"
	 * hides the product list and share controls. A product list tap disables that button until the
	 * product list reply enables it.
	 */
	private void setupToolbar() {
		final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		getLayoutInflater().inflate(R.layout.actionbar_fullscreen_custom, toolbar);

		productListLayout = (LinearLayout) findViewById(R.id.prod_list_main_rl);
		LinearLayout mToolbarShare = (LinearLayout) findViewById(R.id.tool_share);

		setPressAlphaEffect(productListLayout);
		if ("4".equals(streamSource)) {
			productListLayout.setVisibility(View.INVISIBLE);
			mToolbarShare.setVisibility(View.GONE);
		}
		productCountView = (TextView) findViewById(R.id.product_list_count);

		setPressAlphaEffect(mToolbarShare);
		mToolbarShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				shareDesign();
			}
		});
		productListLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Item itemResponse = AppConfig2.itemsById.get(itemId);
				productListLayout.setEnabled(false);
				openProductList(itemResponse, "item details for sl");
			}
		});

		ImageView settingsBtnIv = (ImageView) findViewById(R.id.action_bar_setting);
		settingsBtnIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingsDialog settings = new SettingsDialog(FullScreenActivity.this, toolbar.getHeight());
				settings.show();
			}
		});

	}

	/**
	 * Takes the bitmap from the current page's zoom view, so the current page needs one as its
	 * first child.
	 */
	private void shareDesign() {
		String fileName = AppUtils.getShareFileName(itemId, itemType);

		Intent shareIntent = AppUtils.createShareIntent(fileName);

		FullscreenZoomView zoomView = (FullscreenZoomView) pagerAdapter.currentPage.getChildAt(0);
		AppUtils.attachShareImage(zoomView.getPhotoBitmap(), itemId, shareIntent);

		ShareDialog shareDialog = new ShareDialog(this, shareIntent, fileName, itemType);
		shareDialog.open();

	}

	/**
	 * Dims the view to half opacity while pressed and returns false so click listeners still fire.
	 */
	private void setPressAlphaEffect(final View v) {
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setAlpha(1f);
				}

				return false;
			}
		});
	}
}
