/*
 * Shows one professional's profile. onCreate fills the views right away from the Intent extras,
 * shows a progress indicator, and requests the full profile over the network. setResult receives
 * that response, parses it through the inner ProfessionalResponse class, overwrites the preview
 * fields, and builds one horizontal gallery for each project. toggleLike changes the like count
 * shown on screen, sends a like request, and updates the shared like state held in UserSession and
 * AppState. userId must be read from the Intent before updateLikeButton or toggleLike runs,
 * because both use it to decide which state applies.
 */
package com.evrinex.library.professionals;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.evrinex.library.AppResources;
import com.evrinex.library.BaseActivity;
import com.evrinex.library.FullScreenActivity;
import com.evrinex.library.comms.RequestTask;
import com.evrinex.library.g.ProfileUpdateListener;
import com.evrinex.library.g.ResultListener;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.Item;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResultListener lets this activity receive network results in setResult. ProfileUpdateListener
 * lets outside code call showFollowButton and refreshLikeState.
 */
public class ProfessionalPageActivity extends BaseActivity implements
		ResultListener, ProfileUpdateListener{
	/**
	 * Holds the raw JSON text of the latest "professional by id" response that arrived with a
	 * non-null result.
	 */
	private String responseJson;
	/**
	 * Stays null until the first "professional by id" response arrives. It is package-private, not
	 * private.
	 */
	ProfessionalResponse profileResponse;
	private TextView nameView;
	private TextView professionsView;
	private TextView followButton;
	private TextView followCountView;
	private TextView websiteLink;
	private TextView phone1Link;
	private TextView phone2Link;
	private TextView emailLink;
	TextView addressLink;
	private TextView descriptionView;
	private TextView phone2View;
	
	/**
	 * Starts from the "likes" extra, which defaults to 0. toggleLike moves it by one in either
	 * direction. A server response replaces it only when fromIndex is false.
	 */
	private int likeCount;
	private ImageView bigImage;
	private ImageView smallImage;

	private String bigImageUrl;
	/**
	 * Starts from the "thumb" extra and is replaced by the server photo URL when one is present.
	 * Its value at that point is written onto every gallery item.
	 */
	private String thumbUrl;
	private String proName;
	private String proDescription;

	/**
	 * The professional's id from the "uid" extra. It is the key into the liked-ID list and the
	 * cached preview map, part of both image cache tags, and the argument used to build the fetch
	 * URL.
	 */
	private String userId;

	/**
	 * Set to the number of projects in a successful response. It bounds the gallery-building loop.
	 */
	private int galleryCount = 0;
	private ArrayList<GalleryView> galleryViews;

	private RelativeLayout wrapperLayout;
	private LinearLayout scrollContent;
	private FrameLayout frameLayout;

	/**
	 * When true, the like count from the Intent is kept and the server's count is ignored.
	 */
	private boolean fromIndex;

	/**
	 * Filled in step with galleryViews: the adapter at index i belongs to the gallery at index i.
	 */
	ArrayList<GalleryAdapter> galleryAdapters;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With the feature off, the activity ends with result code 991 before any layout is set.
		// The return keeps the rest of onCreate from touching views that do not exist.
		if (!FeatureToggles.isProfessionalsEnabled()) {
			this.setResult(991);
			this.finish();
			return;
		}

		
			// action bar overlay
			this.requestWindowFeature(9L);
		
		// Android requires window features to be requested before the content view is set, so this
		// call must stay after requestWindowFeature.
		this.setContentView(AppResources.layout.professional_page);
		// The indicator shown here is hidden only in setResult, either on a null result or on a
		// "professional by id" response.
		ProgressHelper.getInstance().show(this);

		frameLayout = (FrameLayout) findViewById(AppResources.id.professionalPageFrameLayout);

		scrollContent = (LinearLayout) findViewById(AppResources.id.professionalPageRelativeLayoutInScrollView);
		nameView = (TextView) findViewById(AppResources.id.professionalPageTopDetailsProfile);
		professionsView = (TextView) findViewById(AppResources.id.professionalPageTopDetailsTos);
		followButton = (TextView) findViewById(AppResources.id.professionalPageTopDetailsFollow);
		followCountView = (TextView) findViewById(AppResources.id.professionalPageFollowNum);
		websiteLink = (TextView) findViewById(AppResources.id.professionalPageTopDetailsWebsiteLink);
		phone1Link = (TextView) findViewById(AppResources.id.professionalPageTopDetailsPhoneLink1);
		phone2Link = (TextView) findViewById(AppResources.id.professionalPageTopDetailsPhoneLink2);
		emailLink = (TextView) findViewById(AppResources.id.professionalPageTopDetailsEmailLink);
		addressLink = (TextView) findViewById(AppResources.id.professionalPageTopDetailsAdressLink);
		
		descriptionView = (TextView) findViewById(AppResources.id.professionalPageDiscription);
		wrapperLayout = (RelativeLayout) findViewById(AppResources.id.proWrapper);
		phone2View = (TextView) findViewById(AppResources.id.professionalPageTopDetailsPhone2);
		// For any nonzero deviceType the wrapper gets the same elements_spacing padding on all
		// four sides. The float dimension is truncated to int.
		if (UserSession.deviceType != 0) {
			wrapperLayout.setPadding((int) AppState
					.getAppContext().getResources()
					.getDimension(AppResources.dimen.elements_spacing), (int) AppState
					.getAppContext().getResources()
					.getDimension(AppResources.dimen.elements_spacing), (int) AppState
					.getAppContext().getResources()
					.getDimension(AppResources.dimen.elements_spacing), (int) AppState
					.getAppContext().getResources()
					.getDimension(AppResources.dimen.elements_spacing));
		}

		bigImage = (ImageView) findViewById(AppResources.id.bigImg);
		// These tags choose the branch in loadImage. A view without one of them loads nothing.
		bigImage.setTag("big");
		smallImage = (ImageView) findViewById(AppResources.id.smallImg);
		smallImage.setTag("small");

		// The extras give an immediate preview. setResult overwrites most of these fields once the
		// server answers.
		proName = getIntent().getStringExtra("name");
		proDescription = getIntent().getStringExtra("desc");
		likeCount = getIntent().getIntExtra("likes", 0);
		userId = getIntent().getStringExtra("uid");
		thumbUrl = getIntent().getStringExtra("thumb");
		bigImageUrl = getIntent().getStringExtra("bigImg");
		fromIndex = getIntent().getBooleanExtra("fromIndex", false);

		// Needs followButton and userId, which are both set above.
		updateLikeButton();

		// Professions arrive as numbered extras profession0 up to professionN-1. They are joined
		// with ", " and the trailing two characters are removed. For example, "Architect" and
		// "Designer" become "Architect, Designer, " and then "Architect, Designer". With zero
		// extras the text stays empty, which later tells setResult to fill it from the server.
		int numProfessions = getIntent().getIntExtra("numProfessions", 0);
		String professions = "";
		for (int i = 0; i < numProfessions; i++) {
			professions += getIntent().getStringExtra("profession" + i) + ", ";
		}
		if (!professions.equals("")) {
			professions = professions.substring(0, professions.length() - 2);
		}
		professionsView.setText(professions);

		// The cache tag combines a fixed prefix with userId, so each professional's thumbnail is
		// cached separately.
		if (thumbUrl != null) {
			loadImage(smallImage, "ProfessionalThumb" + userId, thumbUrl);
		}

		// The width is the screen width minus the padding dimension, and the height is three
		// quarters of the screen height in integer arithmetic. For example, a height of 1280 gives
		// 1280 * 3 / 4 = 960.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				UserSession.getScreenWidth()
						- (int) getResources()
								.getDimension(
										AppResources.dimen.professionals_page_big_image_padding),
				(int) (UserSession.getScreenHeight() * 3 / 4));
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// The fixed id 11 is what the description's BELOW rule points at, both here and in
		// setResult.
		bigImage.setId(11);
		bigImage.setLayoutParams(lp);

		// loadImage reads the view's layout params for the target size, so the params must be set
		// before this call.
		if (bigImageUrl != null) {
			loadImage(bigImage, "ProfessionalBig" + userId, bigImageUrl);
		}
	
		
		nameView.setText(proName);
		descriptionView.setText(proDescription);
		lp = new RelativeLayout.LayoutParams(
				UserSession.getScreenWidth()
						- (int) getResources()
								.getDimension(
										AppResources.dimen.professionals_page_big_image_padding),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Places the description under the big image, using the id set just above.
		lp.addRule(RelativeLayout.BELOW, bigImage.getId());
		descriptionView
				.setPadding(
						(int) getResources().getDimension(
								AppResources.dimen.elements_spacing),
						(int) getResources().getDimension(
								AppResources.dimen.elements_spacing),
						(int) getResources().getDimension(
								AppResources.dimen.elements_spacing),
						(int) getResources().getDimension(
								AppResources.dimen.elements_spacing));
		descriptionView.setLayoutParams(lp);
		followCountView.setText(FeatureToggles.formatCount(likeCount));
		setActionBar(frameLayout, 6,
				true,
				getString(AppResources.string.professional_page_actionbar));

		followButton
				.setOnClickListener(new FollowClickListener(
						this));
		// The response arrives through setResult, which checks for the "professional by id" method
		// name.
		fetchProfessional(1, userId);

		
	}

	/**
	 * Chooses colour and icon by whether userId is in the session's liked-ID list. Both onCreate
	 * and refreshLikeState call it.
	 */
	private void updateLikeButton() {
		if(UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs().contains(userId)){
			
			followButton.setTextColor(getResources().getColor(AppResources.color.like_button_liked));
			followButton.setText(AppResources.string.icon_liked);
		}else{
			followButton.setTextColor(getResources().getColor(AppResources.color.like_button_not_liked));
			followButton.setText(AppResources.string.icon_like_off);
		}
	}


	/**
	 * Membership of userId in the liked-ID list chooses the branch. The unlike branch lowers the
	 * count, sends the request with false, shows the not-liked style, updates the cached preview,
	 * and removes the id. The like branch does the reverse. Because the ID list decides the next
	 * branch, it must change on every tap, or the next tap would repeat the same action.
	 */
	public void toggleLike() {
		if(UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs().contains(userId)){//User already liked this professional
			likeCount--;
			followCountView.setText(FeatureToggles.formatCount(likeCount));
			ProgressHelper.getInstance().sendLikeRequest(AppState.currentUserId, 1,
					userId, "secret", false,
					AppState.sessionToken, this, null);
	
			followButton.setTextColor(getResources().getColor(AppResources.color.like_button_not_liked));
			followButton.setText(AppResources.string.icon_like_off);
			// The cached preview and the liked-professionals list change only when
			// professionalsData, its preview map, and an entry for userId all exist. Otherwise
			// only the ID list changes.
			if(AppState.getInstance().professionalsData != null && AppState.getInstance().professionalsData.getHashPreviews() != null && AppState.getInstance().professionalsData.getHashPreviews().get(userId) != null){
				((Professional)AppState.getInstance().professionalsData.getHashPreviews().get(userId)).setLikes(likeCount);
				if(UserSession.getInstance().getUserProfile().getMyLikedProfessionals() != null){
					
					for(int i = 0; i < UserSession.getInstance().getUserProfile().getMyLikedProfessionals().size(); i++){
					
						Professional profToRemove = UserSession.getInstance().getUserProfile().getMyLikedProfessionals().get(i);
						// Matches by comparing userId with each liked Professional's id.
						if(userId.equals(profToRemove.getId())){
							UserSession.getInstance().getUserProfile().getMyLikedProfessionals().remove(profToRemove);
						}
					}
				
				}
			}
			// Removing the id here is what makes the next toggle take the like branch.
			if(UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs() != null){
				UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs().remove(userId);
			}
		}else{//User did not liked this professional
			likeCount++;
			followCountView.setText(FeatureToggles.formatCount(likeCount));
			ProgressHelper.getInstance().sendLikeRequest(AppState.currentUserId, 1,
					userId, "secret", true,
					AppState.sessionToken, this, null);
	
			followButton.setTextColor(getResources().getColor(AppResources.color.like_button_liked));
			followButton.setText(AppResources.string.icon_like);
			
			
			// The same guard as the unlike branch. The preview object itself is added to the liked
			// list, so the list and the map share one instance.
			if(AppState.getInstance().professionalsData != null && AppState.getInstance().professionalsData.getHashPreviews() != null && AppState.getInstance().professionalsData.getHashPreviews().get(userId) != null){
			
				((Professional)AppState.getInstance().professionalsData.getHashPreviews().get(userId)).setLikes(likeCount);
				if(UserSession.getInstance().getUserProfile().getMyLikedProfessionals() != null)
				UserSession.getInstance().getUserProfile().getMyLikedProfessionals().add((Professional)AppState.getInstance().professionalsData.getHashPreviews().get(userId));
			
			}
			
			// Adding the id here is what makes the next toggle take the unlike branch.
			if(UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs() != null){
				UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs().add(userId);
			}
		}
	
	}

	

	/**
	 * Builds the URL from choice through ProgressHelper and passes this activity as both
	 * RequestTask arguments. setResult handles the response.
	 */
	public void fetchProfessional(int level, String choice) {

		String url = ProgressHelper.getInstance().getProfessionalUrl(choice);

		new RequestTask(this, this).execute(url);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// result code 66 closes this page
		if (resultCode == 66) {
			closeActivity();
		} else {
			// Every result code other than 66 goes to BaseActivity's handling. openFullScreen
			// starts its activity with request code 0.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Big and small images differ only in the third ImageLoader argument, true for big and false
	 * for small. Both use the view's current layout-param width and height as the target size.
	 */
	private void loadImage(ImageView view, String tag, String url) {
		if ("big".equals(view.getTag())) {
			ImageLoader imageLoader = new ImageLoader(
					ProfessionalPageActivity.this, tag, true);
			imageLoader.load(url, view, view.getLayoutParams().width,
					view.getLayoutParams().height, true);
		} else if ("small".equals(view.getTag())) {
			ImageLoader imageLoader = new ImageLoader(
					ProfessionalPageActivity.this, tag,
					false);
			imageLoader.load(url, view, view.getLayoutParams().width, view
					.getLayoutParams().height, true);
		}
	}

	@Override
	public void setResult(Object result, String methodName) {
		// A null result of any kind shows a connection error and hides the progress indicator
		// before returning.
		if (result == null) {
			ErrorHandler
					.showConnectionError(ProfessionalPageActivity.this);
			ProgressHelper.getInstance().hide();
			return;
		}

		// Only this method name is processed. Any other non-null result is ignored.
		if (methodName.equals("professional by id")) {

			this.responseJson = (String) result;
			ProgressHelper.getInstance().hide();
			// ProfessionalResponse catches its own parse errors. Bad JSON leaves profile null and
			// errorCode 0, so the block below is skipped with the indicator already hidden.
			profileResponse = new ProfessionalResponse(
					responseJson);
			if (profileResponse.getProfile() != null &&profileResponse
					.getErrorCode() == -1) {
				websiteLink
						.setText(Html.fromHtml("<u><b>"
								+ getResources().getString(
										AppResources.string.goto_website)
								+ "</b></u>"));
				websiteLink
						.setMovementMethod(LinkMovementMethod.getInstance());
				emailLink
						.setText(Html.fromHtml("<u><b>"
								+ getResources().getString(
										AppResources.string.send_email)
								+ "</b></u>"));
				websiteLink
						.setMovementMethod(LinkMovementMethod.getInstance());

				// Rejects both a Java null and the literal text "null", which getString can return
				// for a JSON null.
				if (!(profileResponse.getProfile().getPhone1() == null || ("null"
						.equals(profileResponse.getProfile().getPhone1())))) {
					phone1Link.setText(profileResponse.getProfile().getPhone1());
				}
				// Phone 2 is checked for null or empty, not for the text "null". When it is
				// missing, its label is made INVISIBLE, which keeps its space in the layout.
				if (profileResponse.getProfile().getPhone2() == null
						|| profileResponse.getProfile().getPhone2().length() <= 0) {
					phone2View.setVisibility(View.INVISIBLE);
				} else {
					phone2Link.setText(profileResponse.getProfile().getPhone2());
					
				}
				if (!(profileResponse.getProfile().getAddress() == null || ("null"
						.equals(profileResponse.getProfile().getAddress())))) {
					
					// The address is underlined and bold through HTML. Taps go to
					// AddressClickListener.
					addressLink.setText(Html.fromHtml("<u><b>"
							+ profileResponse.getProfile().getAddress()
							+ "</b></u>"));
					addressLink
							.setMovementMethod(LinkMovementMethod.getInstance());
					
					addressLink.setOnClickListener(new AddressClickListener(this));
				}
				
				
				websiteLink
						.setOnClickListener(new WebsiteClickListener(
								this));

				emailLink
						.setOnClickListener(new EmailClickListener(
								this));

				String professions;
				// The server's professions are used only when the Intent supplied none, which
				// leaves the view empty. They use the same join-and-trim as onCreate.
				if ("".equals(professionsView.getText().toString())) {
					professions = "";
					for (int i = 0; i < profileResponse.getProfile().getProfessions()
							.size(); i++) {
						professions += profileResponse.getProfile().getProfessions()
								.get(i)
								+ ", ";
					}
					if (!professions.equals("")) {
						professions = professions.substring(0,
								professions.length() - 2);
					}
					professionsView.setText(professions);
				}

				
				// A server image replaces the Intent image. The layout params are rebuilt the same
				// way as in onCreate before loadImage reads them.
				if (!(profileResponse.getProfile().getImageUrl() == null || ("null"
						.equals(profileResponse.getProfile().getImageUrl())))) {

					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							UserSession.getScreenWidth()
									- (int) getResources()
											.getDimension(
													AppResources.dimen.professionals_page_big_image_padding),
							(int) (UserSession.getScreenHeight() * 3 / 4));
					lp.addRule(RelativeLayout.CENTER_HORIZONTAL,
							RelativeLayout.TRUE);
					bigImage.setId(11);
					bigImage.setLayoutParams(lp);
					loadImage(bigImage, "ProfessionalBig"
							+ userId, profileResponse
							.getProfile().getImageUrl());
				}

				// thumbUrl is updated before the gallery loop, so every item below gets the server
				// thumbnail.
				if (!(profileResponse.getProfile().getPhotoUrl() == null || ("null")
						.equals(profileResponse.getProfile().getPhotoUrl()))) {
					thumbUrl = profileResponse.getProfile().getPhotoUrl();
					loadImage(
							smallImage,
							"ProfessionalThumb"
									+ userId, thumbUrl);
				}
			
				
				// The server's name and description replace the Intent values, and the description
				// layout is applied again below the big image.
				nameView.setText(profileResponse.getProfile().getName());
				descriptionView.setText(profileResponse.getProfile().getDescription());
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						UserSession.getScreenWidth()
								- (int) getResources()
										.getDimension(
												AppResources.dimen.professionals_page_big_image_padding),
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.BELOW, bigImage.getId());
				descriptionView
						.setPadding(
								(int) getResources()
										.getDimension(
												AppResources.dimen.elements_spacing),
								(int) getResources()
										.getDimension(
												AppResources.dimen.elements_spacing),
								(int) getResources()
										.getDimension(
												AppResources.dimen.elements_spacing),
								(int) getResources()
										.getDimension(
												AppResources.dimen.elements_spacing));
				descriptionView.setLayoutParams(lp);
				
				if (followCountView != null) {
					if (!fromIndex)
					{
						// update the likes from the server only if not from
						// index
						likeCount = profileResponse.getProfile().likes;
						followCountView.setText(FeatureToggles.formatCount(profileResponse
								.getProfile().getLikes()));
					}
				}
				
				
				// Each project adds a RelativeLayout holding a caption and a GalleryView to
				// scrollContent, followed by a spacer and a divider line.
				galleryCount = profileResponse.getProfile().getProjects().size();

				galleryViews = new ArrayList<>();
				galleryAdapters = new ArrayList<>();
				for (int i = 0; i < galleryCount; i++) {
					// create relative layout
					RelativeLayout galleryLayout = new RelativeLayout(
							scrollContent.getContext());
					lp = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.CENTER_HORIZONTAL,
							RelativeLayout.TRUE);

					galleryLayout.setLayoutParams(lp);

					// create text view to be used as the gallery caption
					TextView galleryProjectTitleView = new TextView(
							galleryLayout.getContext());
					// Using i + 1 keeps the caption id above 0, since a RelativeLayout rule value
					// of 0 means the rule is unset.
					galleryProjectTitleView.setId(i + 1);
					galleryProjectTitleView
							.setText(profileResponse.getProfile().getProjects()
									.get(i).getTitle());
					galleryProjectTitleView.setTextColor(getResources()
							.getColor(AppResources.color.title));
					galleryProjectTitleView.setTypeface(UserSession
							.getTypeface(8, Typeface.BOLD));
					galleryProjectTitleView
							.setTextSize(getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_text_size));
					lp = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP,
							RelativeLayout.TRUE);
					lp.setMargins(
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding),
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding),
							0, 0);

					galleryProjectTitleView.setLayoutParams(lp);
					galleryLayout.addView(galleryProjectTitleView);

					// create a horizontal gallery view
					GalleryView view = new GalleryView(
							scrollContent.getContext());
					// The listener receives the project index i, so item clicks can be traced back
					// to this project.
					view.setOnItemClickListener(new GalleryItemClickListener(
							this, i));

					// Each item is given the author (proName from the Intent), userId, and the
					// current thumbUrl before the adapter is built, so the item carries these
					// details for later display.
					for (int j = 0; j < profileResponse.getProfile().getProjects().get(i)
							.getItems().size(); j++) {
						profileResponse.getProfile().getProjects().get(i).getItems().get(j)
								.setAuthor(proName);
						profileResponse.getProfile().getProjects().get(i).getItems().get(j)
								.setUserID(userId);
						profileResponse.getProfile().getProjects().get(i).getItems().get(j)
								.setUserThumb(thumbUrl);

					}
					galleryViews.add(view);
					galleryViews
							.get(i)
							.setHorizontalSpacing(
									(int) getResources()
											.getDimension(
													AppResources.dimen.professionals_page_gallery_horizontal_space));
					// The adapter wraps this project's item list and its index i.
					GalleryAdapter adapter = new GalleryAdapter(
							galleryViews.get(i).getContext(), profileResponse
									.getProfile().getProjects().get(i).getItems(), i);

					galleryViews.get(i).setAdapter(adapter);
					galleryAdapters.add(adapter);
					galleryViews.get(i).setId(i);
					lp = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_horizontal_gallery_width));
					// The gallery is placed below the caption, which was given id i + 1 above. The
					// caption and gallery ids are unique only within their own galleryLayout.
					lp.addRule(RelativeLayout.BELOW, galleryProjectTitleView.getId());

					lp.setMargins(
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding),
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding_top),
							(int) getResources()
									.getDimension(
											AppResources.dimen.elements_small_spacing),
							0);
					galleryViews.get(i).setLayoutParams(lp);
					galleryLayout.addView(galleryViews.get(i));
					scrollContent.addView(galleryLayout);

					// add the horizontal line at the bottom of the gallery
					View spaceView1 = new View(scrollContent.getContext());
					ViewGroup.LayoutParams spaceLP = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_horizontal_space));
					spaceView1.setLayoutParams(spaceLP);

					scrollContent.addView(spaceView1);

					View spacerView = new View(scrollContent.getContext());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							(int) getResources().getDimension(
									AppResources.dimen.action_bar_shadow_height));
					params.gravity = Gravity.LEFT;
					params.setMargins(
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding),
							0,
							(int) getResources()
									.getDimension(
											AppResources.dimen.professionals_page_gallery_padding),
							0);
					spacerView.setLayoutParams(params);
					spacerView.setBackgroundColor(getResources().getColor(
							AppResources.color.divider));
					scrollContent.addView(spacerView);

				}

				

			}
		} 
	}
		
	/**
	 * Puts the item into the static AppState.itemsById map under its ID, then passes its fields as
	 * extras. withComments and isLiked are sent as strings. A result code of 66 from the started
	 * activity closes this page.
	 */
	private void openFullScreen(Item currentItem, boolean startWithComments) {

		Intent intent = new Intent(ProfessionalPageActivity.this,
				FullScreenActivity.class);
		AppState.itemsById.put(currentItem.getItemID(), currentItem);
		intent.putExtra("likes", currentItem.getLikes());
		intent.putExtra("comments", currentItem.getComments());
		intent.putExtra("shoppingList", currentItem.shoppingListCount);
		intent.putExtra("type", currentItem.getItemType());
		intent.putExtra("title", currentItem.getTitle());
		intent.putExtra("itemID", currentItem.getItemID());
		intent.putExtra("userID", currentItem.getUserID());
		intent.putExtra("userThumb", currentItem.getUserThumb());
		intent.putExtra("userName", currentItem.getAuthor());
		intent.putExtra("discription", currentItem.getDescription());
		intent.putExtra("pro", currentItem.getPro());
		intent.putExtra("withComments", String.valueOf(startWithComments));
		intent.putExtra("position", currentItem.getRelativePosition());
		intent.putExtra("isLiked", String.valueOf(currentItem.isLikedOnUser()));
		intent.putExtra("background", currentItem.getUrl());
		intent.putExtra("source", "professional page");
		startActivityForResult(intent, 0);

	}	

	/**
	 * Parses the response text. String values that start with "{" are turned into JSONObjects,
	 * both at the top level and inside "pf", so getJSONObject can read them. "er" is required, and
	 * "pf" is read only when "er" is -1.
	 */
	class ProfessionalResponse {

		int errorCode;
		ProfessionalDetails profile;

		public ProfessionalResponse(String s) {

			try { // Traverse the nodes of the JSON object
				JSONObject jsonObject = new JSONObject(s);

				Iterator<?> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					String value = jsonObject.get(key).toString();
					if (value.startsWith("{")) {
						jsonObject.put(key, new JSONObject(value.toString()));
					}

				}

				// If parsing fails before this point, errorCode keeps its default of 0.
				errorCode = jsonObject.getInt("er");

				if (errorCode == -1) {
					JSONObject professionalJson = jsonObject.getJSONObject("pf");

					Iterator<?> it = professionalJson.keys();
					while (it.hasNext()) {
						String key = (String) it.next();
						String value = professionalJson.get(key).toString();
						if (value.startsWith("{")) {
							professionalJson.put(key,
									new JSONObject(value.toString()));
						}

					}

					// "loc" and "prof" are copied into string lists. A missing key throws, which
					// leaves profile null.
					ArrayList<String> locations = new ArrayList<>();
					JSONArray locJson = professionalJson.getJSONArray("loc");
					for (int j = 0; j < locJson.length(); j++) {
						locations.add(locJson.getString(j));
					}
					ArrayList<String> professions = new ArrayList<>();
					JSONArray professionsJson = professionalJson.getJSONArray("prof");

					for (int j = 0; j < professionsJson.length(); j++) {
						professions.add(professionsJson.getString(j));
					}

					// The projects are passed as a raw JSONArray, and the activity is passed as
					// the last argument.
					profile = new ProfessionalDetails(
							professionalJson.getString("id"),
							professionalJson.getString("firstname"),
							professionalJson.getString("lastname"),
							professionalJson.getString("userphoto"),
							professionalJson.getString("img"),
							professionalJson.getString("d"),
							professionalJson.getInt("likes"),
							professions,
							professionalJson.getString("web"),
							professionalJson.getString("add"),
							professionalJson.getString("p1"),
							professionalJson.getString("p2"),
							professionalJson.getString("email"),
							locations,
							professionalJson.getJSONArray("projs"),
							ProfessionalPageActivity.this);

				}

			} catch (Exception e) {
				// The exception is reported and swallowed. The caller sees a null profile.
				ErrorHandler.reportException(ProfessionalPageActivity.this,
						e);
			}

		}

		public ProfessionalDetails getProfile() {
			return profile;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			retVal = true;
		}
		return retVal;
	}

	@Override
	public void showFollowButton() {
		followButton.setText(AppResources.string.follow);
	}

	@Override
	public void refreshLikeState() {
		updateLikeButton();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called from onActivityResult when result code 66 arrives.
	 */
	private void closeActivity() {
		finish();
	}

	
}
