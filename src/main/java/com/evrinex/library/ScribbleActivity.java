/*
 * Lets the user scribble over the scene image to paint a region with a flat colour, a wallpaper
 * texture or a floor texture, and shows the result. onCreate reads the intent extras, copies the
 * scene image into a mutable working bitmap, and stacks the image overlay, the scribble view, the
 * button bar and the undo/redo buttons over a GL RenderView driven by a ScribbleRenderer.
 * loadBackground sets mode from the floor and texture extras, and runMaskTask uses mode to pick a
 * task for Globals.executor. Each task maps the scribble's screen points to bitmap pixels, feeds
 * them to PaintSession, reads the painted image back into workingBitmap, and posts UI callbacks.
 * The option panels are built on window focus because their placement reads the laid-out buttons.
 */
package com.evrinex.library;

import CyriLia.PaintSession;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evrinex.library.controls.ButtonExtended;
import com.evrinex.library.controls.CircleView;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.ImageOverlay;
import com.evrinex.library.controls.ScribbleView;
import com.evrinex.library.gl.RenderView;
import com.evrinex.library.gl.renderer.ScribbleRenderer;
import com.evrinex.library.util.ActivityHelper;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.BitmapUtils;
import com.evrinex.library.util.ErrorReporter;
import com.evrinex.library.util.Globals;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.LoadingDialog;
import com.evrinex.library.util.Logger;
import com.evrinex.library.util.ProjectionUtils;
import com.evrinex.library.util.SceneData;
import com.evrinex.library.util.Startup;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Vector;

public class ScribbleActivity extends Activity
{
	/**
	 * The scene image from SceneData; it is never painted into and serves as the size reference
	 * for mask scaling and the viewport.
	 */
	Bitmap sourceBitmap;
	/**
	 * Mutable copy of sourceBitmap made in onCreate; PaintSession writes painted results into it
	 * from executor threads.
	 */
	Bitmap workingBitmap;
	/**
	 * The bitmap currently shown; it is set to workingBitmap after each paint and in onResume when
	 * restored is false.
	 */
	Bitmap currentBitmap;
	Bitmap maskBitmap;
	/**
	 * The three option panels stay null until the first onWindowFocusChanged creates them.
	 */
	View scribbleOptionsPanel;
	View brightnessPanel;
	View opacityPanel;
	private View lineButton;
	private View freestyleButton;
	private View fillButton;
	private View buttonsPanel;
	/**
	 * Packed RGB from the "color" extra (0 when absent); ColorScribbleTask splits it into bytes
	 * and the brightness and opacity circles are tinted with it.
	 */
	int color;
	String texture;
	String floor;
	private String maskUrl;
	private String source;
	/**
	 * Read only in onResume: when true, currentBitmap is shown in both views instead of being
	 * reset to workingBitmap.
	 */
	boolean restored = false;
	int position;
	String itemId;
	public int vendor = 0;

	String itemName;
	/**
	 * Set by loadBackground: 0 for colour, 1 for wallpaper texture, 2 for floor; runMaskTask
	 * chooses its task by this value.
	 */
	int mode;
	private int floorTileSize = 0;
	Button removeButton;

	Button applyButton;
	ScribbleView scribbleView;
	private RenderView renderView;
	private FrameLayout rootLayout;
	private IconAndTextViewExtended scribbleOptionsButton;
	private IconAndTextViewExtended doneButton;
	private IconAndTextViewExtended cancelButton;
	ImageButton displayButton;
	ImageOverlay imageOverlay;
	ImageView maskView;
	private Button brightnessButton;
	private Button opacityButton;
	CircleView thicknessCircle;
	CircleView opacityCircle;
	CircleView brightnessCircle;
	ScribbleRenderer scribbleRenderer;
	/**
	 * Scribble style, matched to icons by updatePaintIcon: 0 line, 1 freestyle, 2 fill;
	 * createOptionsPanel forces 1 when there is no mask URL.
	 */
	public int paintMode = 2;
	private ButtonExtended undoButton;
	private ButtonExtended redoButton;
	/**
	 * Stroke width; onCreate replaces the default with the scribble_thickness dimension, and
	 * manual scribbles are sent at 70% of it.
	 */
	int thickness = 10;

	/**
	 * Does nothing but log unless cube parameters exist; otherwise turns the image into a 256x256
	 * texture and pushes it to the renderer, whatever the mode, since the switch has only a
	 * default branch.
	 */
	protected void applyWallpaper(Bitmap pImage)
	{
		if (!hasCubeParameters())
		{
			Logger.error("ScribbleActivity", "cant update wallpaper, missing cube parameters");
		}
		else
		{
			switch (mode) {
			default:
				int w = pImage.getWidth();
				int h = pImage.getHeight();
				Bitmap cropped;
				
				// Large images are cropped from the top-left corner without scaling; smaller ones
				// lose the excess of their longer side, e.g. 300x200 becomes a 200x200 crop scaled
				// up to 256x256.
				if (w >= 256 && h >= 256)
				{
					cropped = Bitmap.createBitmap(pImage, 0, 0,256,256);
				}
				else
				{
					Logger.error("ScribbleActivity", "downloaded image is too small, applying scale,w: " + w + " h: " + h);

					int size = Math.min(w, h);

					pImage = Bitmap.createBitmap(pImage, 0, 0, size, size);
					cropped = BitmapUtils.scale(pImage, 256, 256);
				}
				
				pushBitmapToRenderer(cropped);
				break;
			}
		}
	}

	/**
	 * True only when both scales are non-zero, getCubePoints returns an array and none of its
	 * entries is null; an empty array also gives true.
	 */
	private boolean hasCubeParameters() {
		boolean out = false;
		if ((SceneData.orthoScale != 0) && (SceneData.renderScale != 0))
		{
			com.b.a.az[] faces = SceneData.getCubePoints();

			if (faces != null)
			{
				out = true;
				for (int index = 0; index < faces.length; index++)
				{
					com.b.a.az face = faces[index];
					if (face == null)
					{
						out = false;
						break;
					}
				}
			}
		}
		return out;
	}

	/**
	 * A BitmapDrawable yields its own bitmap; any other drawable is drawn at its intrinsic size
	 * into a new ARGB_8888 bitmap.
	 */
	public static Bitmap toBitmap(Drawable drawable)
	{
		Bitmap out = null;
		if (drawable instanceof BitmapDrawable)
		{
			out = ((BitmapDrawable) drawable).getBitmap();
		}
		else
		{
			out = Bitmap.createBitmap(
					drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), 
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(out);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		
		return out;
	}

	/**
	 * The texture, the textureChanged flag and the ready callback are all set before
	 * requestRender, so the frame it triggers sees the new texture.
	 */
	private void pushBitmapToRenderer(Bitmap bitmap)
	{
		scribbleRenderer.setTexture(bitmap);

		renderView.setRenderMode(0);
		scribbleRenderer.textureChanged = true;
		scribbleRenderer.setReadyCallback(new RendererReadyCallback(this));
		renderView.requestRender();
	}

	/**
	 * Panels that are still null, before window focus, count as hidden.
	 */
	public boolean isOptionPanelVisible()
	{
		boolean out = false;
		if (((brightnessPanel != null) && (brightnessPanel.getVisibility() == View.VISIBLE)) || ((opacityPanel != null) && (opacityPanel.getVisibility() == View.VISIBLE))
				|| ((scribbleOptionsPanel != null) && (scribbleOptionsPanel.getVisibility() == View.VISIBLE)))
		{
			out = true;
		}
		return out;
	}

	/**
	 * Every panel must already exist, because hidePanel reads its visibility.
	 */
	public void hideOptionPanels()
	{
		hidePanel(brightnessPanel);
		hidePanel(opacityPanel);
		hidePanel(scribbleOptionsPanel);
	}

	/**
	 * Returns true when the panel was hidden and is now shown. All panels are hidden first, so at
	 * most one is open at a time. Exceptions are printed and swallowed, and the return value still
	 * reports the intended state.
	 */
	public boolean togglePanel(View panel)
	{
		boolean out = false;
		if (panel.getVisibility() != View.VISIBLE)
		{
			out = true;
		}
		try
		{
			hideOptionPanels();
			if (out)
			{
				showPanel(panel);
			}
			else
			{
				hidePanel(panel);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Fades the panel in over 200 ms; a panel that is already visible is left alone so its
	 * animation is not restarted.
	 */
	private void showPanel(View panel)
	{
		if (panel.getVisibility() != View.VISIBLE)
		{
			AlphaAnimation anim = new AlphaAnimation(0f, 1f);
			anim.setInterpolator(new AccelerateInterpolator());
			anim.setDuration(200L);
			panel.startAnimation(anim);
			panel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fades to INVISIBLE rather than GONE, so the panel keeps its layout slot; a GONE panel is
	 * also animated and made INVISIBLE.
	 */
	private void hidePanel(View panel)
	{
		if (panel.getVisibility() != View.INVISIBLE)
		{
			AlphaAnimation anim = new AlphaAnimation(1f, 0f);
			anim.setInterpolator(new AccelerateInterpolator());
			anim.setDuration(200L);
			panel.startAnimation(anim);
			panel.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// The panels are positioned relative to the laid-out buttons, so they are created once the window has focus
		createOptionsPanel();
		createBrightnessPanel();
		createOpacityPanel();
		// Each create method does nothing once its panel exists, so later focus changes, including
		// losing focus, add nothing.
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Builds the whole screen in order: image overlay, loading dialog, scribble view, buttons and
	 * undo/redo, startup task, then the renderer and its RenderView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Globals.currentActivity = this;
		// When the app is not ready the activity finishes with result 991 and builds no views.
		if (ActivityHelper.isAppReady() == false)
		{
			setResult(991);
			finish();
		}
		else
		{
			sourceBitmap = SceneData.getImage();
			rootLayout = new FrameLayout(getApplication());
			imageOverlay = new ImageOverlay(this);
			imageOverlay.setImageBitmap(sourceBitmap);

			rootLayout.addView(imageOverlay, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

			setContentView(rootLayout);

			// Dismissing before showing leaves only one loading dialog up; the autosave branch of
			// loadMask dismisses it.
			LoadingDialog.getInstance().dismiss();
			LoadingDialog.getInstance().show(this, "", false);

			ActivityHelper.configure(this, 3, false);

			thickness = (int) getResources().getDimension(R.dimen.scribble_thickness);

			scribbleView = new ScribbleView(this, null);
			scribbleView.setThickness(thickness);
			scribbleView.setOnScribbleChangedListener(new ScribbleChangeListener(this));

			addContentView(scribbleView,
					new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));

			// Missing string extras are null and missing ints are 0; a null floor or texture
			// steers mode in loadBackground, and a null maskUrl hides the fill option.
			color = getIntent().getIntExtra("color", 0);
			texture = getIntent().getStringExtra("texture");
			floor = getIntent().getStringExtra("floor");
			position = getIntent().getIntExtra("position", 0);
			itemId = getIntent().getStringExtra("itemID");
			maskUrl = getIntent().getStringExtra("maskUrl");
			source = getIntent().getStringExtra("source");
			
			vendor = getIntent().getIntExtra("vendor", 0);
				
			itemName = getIntent().getStringExtra("name");
			floorTileSize = getIntent().getIntExtra("floor tile size", 0);

			// Finishing here returns at once, so the setup below, including updateViewport, never
			// reads a missing sourceBitmap.
			if ((sourceBitmap == null) || (sourceBitmap.isRecycled()))
			{
				finish();
				return;
			}
			else
			{
				// The copy is mutable, so PaintSession can paint into it while sourceBitmap stays
				// untouched.
				workingBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
			}

			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");

			// setupButtons adds buttonsPanel before the panels are created, and their bottom
			// margins read its height.
			setupButtons(inflater);
			setupUndoRedo(inflater);

			
			Startup.getInstance().init();
			StartupTask startupTask = new StartupTask(this);
			startupTask.start();

			// The renderer must exist before updateViewport, which calls setViewport on it.
			scribbleRenderer = new ScribbleRenderer(this, new com.b.a.bk(), SceneData.getCubePoints(), floorTileSize);

			updateViewport();

			renderView = new RenderView(scribbleRenderer, this, 16, 8, false);
			
			// Views added later with addContentView sit above rootLayout, so the render view
			// covers the image overlay but lies under the scribble view and the buttons.
			rootLayout.addView(renderView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

		}
	}

	/**
	 * Does nothing without a mask URL. For the autosave source, maskUrl names a file in
	 * app-private storage that is decoded and handed to PaintSession; otherwise it is loaded
	 * through ImageLoader and MaskLoadCallback receives the result.
	 */
	final void loadMask()
	{
		if (maskUrl != null){
			if ("autosave source tool".equals(source)){
				maskBitmap = loadBitmapFile(maskUrl);

				// Scaling to the source size lines mask pixels up with the bitmap coordinates the
				// scribbles use, e.g. a 512x384 mask for a 1024x768 image is doubled.
				if ((maskBitmap != null) && ((maskBitmap.getWidth() != sourceBitmap.getWidth()) || (maskBitmap.getHeight() != sourceBitmap.getHeight())))
				{
					maskBitmap = BitmapUtils.scale(maskBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
				}
				// The dialog is dismissed even when the file could not be read.
				LoadingDialog.getInstance().dismiss();
				
				if ((sourceBitmap != null) && (!sourceBitmap.isRecycled()) && (maskBitmap != null)){
					Logger.debug("x86", "Before PaintSession.loadPredefinedMasks(mask)" + System.currentTimeMillis()); 
					PaintSession.loadPredefinedMasks(maskBitmap);Logger.debug("x86", "After PaintSession.loadPredefinedMasks(mask)" + System.currentTimeMillis());
				}
			}else{
				maskView = new ImageView(this);
				// The cache key is tied to the item id, yet the cache is switched off for masks.
				ImageLoader imageLoader = new ImageLoader(this, "maskUrl" + itemId, false);
				imageLoader.useCache = false;
				imageLoader.listener = new MaskLoadCallback(this);

				LoadingDialog.getInstance().show(this, "", false);
				
				imageLoader.load(maskUrl, maskView, 1024, 768, false, false, false, true);
			}

			
		}
	}

	/**
	 * floor takes precedence over texture: with both set, mode is 2; with neither set, mode is 0
	 * and BackgroundNoneRunnable runs on the UI thread. Modes 1 and 2 load the image into a new
	 * ImageButton, and the load callback receives that button.
	 */
	final void loadBackground()
	{
		if (floor == null)
		{
			if (texture == null)
			{
				mode = 0;
			}
			else
			{
				mode = 1;
			}
		}
		else
		{
			mode = 2;
		}
		switch (mode)
		{
		default:
	        runOnUiThread(new BackgroundNoneRunnable(this));
			
			break;
		case 2:
			ImageButton floorSizeHack = new ImageButton(this);
			// The cache key includes the list position, so each item's floor image is cached
			// apart.
			ImageLoader imageLoader = new ImageLoader(this,"floor_display_" + position, true);
			
			imageLoader.placeholder = 0;
			imageLoader.listener = new FloorLoadCallback(this, floorSizeHack);
			
			imageLoader.load(floor, floorSizeHack, -1, -1, false, null);
			break;
		case 1:
			ImageButton wpSizeHack = new ImageButton(this);
			ImageLoader wallpaperLoader = new ImageLoader(this,"wallpaper_display_" + position, true);
			
			wallpaperLoader.placeholder = 0;
			wallpaperLoader.listener = new WallpaperLoadCallback(this, wpSizeHack);
			
			wallpaperLoader.load(texture, wpSizeHack, -1, -1, false, null);
			
			break;
		}
	}	

	/**
	 * Both buttons come from the same layout: undo sits top-left and redo top-right, each inset by
	 * the small spacing. They start GONE, and updateUndoRedo then shows each one only if
	 * PaintSession has history in that direction.
	 */
	private void setupUndoRedo(LayoutInflater inflater)
	{
		undoButton = (ButtonExtended) inflater.inflate(R.layout.paint_undo_redo, null);
		undoButton.setText(R.string.icon_undo);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		params.setMargins((int) getResources().getDimension(R.dimen.elements_small_spacing),
				(int) getResources().getDimension(R.dimen.elements_small_spacing), 0, 0);
		
		addContentView(undoButton, params);

		redoButton = (ButtonExtended) inflater.inflate(R.layout.paint_undo_redo, null);
		redoButton.setText(R.string.icon_redo);

		params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
		params.setMargins(0, (int) getResources().getDimension(R.dimen.elements_small_spacing),
				(int) getResources().getDimension(R.dimen.elements_small_spacing), 0);
		addContentView(redoButton, params);

		undoButton.setOnClickListener(new UndoClickListener(this));

		redoButton.setOnClickListener(new RedoClickListener(this));
		undoButton.setVisibility(View.GONE);
		redoButton.setVisibility(View.GONE);

		updateUndoRedo();
	}

	/**
	 * buttonsPanel is added with addContentView before any lookup, so findViewById on the activity
	 * can already find btnScribbleOptions and btnDisplay.
	 */
	private void setupButtons(LayoutInflater inflater)
	{
		buttonsPanel = inflater.inflate(R.layout.scribble_buttons, null);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		addContentView(buttonsPanel, params);

		buttonsPanel.setOnTouchListener(new ButtonsTouchListener(this));

		scribbleOptionsButton = (IconAndTextViewExtended) findViewById(R.id.btnScribbleOptions);
		displayButton = (ImageButton) findViewById(R.id.btnDisplay);
		cancelButton = (IconAndTextViewExtended) buttonsPanel.findViewById(R.id.btnCancel);
		doneButton = (IconAndTextViewExtended) buttonsPanel.findViewById(R.id.btnDone);
		applyButton = (Button) buttonsPanel.findViewById(R.id.btnApply);
		removeButton = (Button) buttonsPanel.findViewById(R.id.btnRemove);
		brightnessButton = (Button) buttonsPanel.findViewById(R.id.btnBrightness);
		opacityButton = (Button) buttonsPanel.findViewById(R.id.btnOpacity);

		
		// Label mode 0 blanks the done and cancel text labels.
		if(SceneData.buttonLabelMode == 0){
			doneButton.text1.setText("");
			cancelButton.text2.setText("");
		}

		// In compact mode the left margins are set in raw pixels.
		if(SceneData.compactButtons){
			((LinearLayout.LayoutParams)buttonsPanel.findViewById(R.id.togglesLayout).getLayoutParams()).leftMargin = 10;
			((LinearLayout.LayoutParams)buttonsPanel.findViewById(R.id.btnScribbleOptions).getLayoutParams()).leftMargin = 40;
			((LinearLayout.LayoutParams)buttonsPanel.findViewById(R.id.btnDisplay).getLayoutParams()).leftMargin = 60;
			((LinearLayout.LayoutParams)buttonsPanel.findViewById(R.id.btnBrightness).getLayoutParams()).leftMargin = 30;
		}
			

		// Apply starts disabled; nothing in this method enables it.
		applyButton.setEnabled(false);

		applyButton.setOnClickListener(new ApplyClickListener(this));

		removeButton.setOnClickListener(new RemoveClickListener(this));

		displayButton.setOnClickListener(new DisplayClickListener(this));

		cancelButton.setOnClickListener(new CancelClickListener(this));

		doneButton.setOnClickListener(new DoneClickListener(this));

		scribbleOptionsButton.setOnClickListener(new ScribbleOptionsClickListener(this));

		brightnessButton.setOnClickListener(new BrightnessClickListener(this));

		opacityButton.setOnClickListener(new OpacityClickListener(this));
	}

	/**
	 * Shrinks the image to fit the requested viewport along the side that overshoots more, and
	 * never enlarges it. Example: a 2048x1536 image and a 1024x768 viewport give rw 1024 and rh
	 * 768, so scale is 0.5 and the result is 1024x768. An 800x1200 image gives rw -224 and rh 432,
	 * so scale is 0.64 and the result is 512x768. When rw equals rh and both are positive, the
	 * width branch wins.
	 */
	private void updateViewport()
	{
		int reqWidth = SceneData.viewportWidth;
		int reqHeight = SceneData.viewportHeight;
		int imgWidth = sourceBitmap.getWidth();
		int imgHeight = sourceBitmap.getHeight();

		float scale = 1.0f;


		int rw = imgWidth - reqWidth;
		int rh = imgHeight - reqHeight;

		if ((rw > 0) && (rw >= rh))
		{
			float ratio = (float) reqWidth / imgWidth;
			scale = ratio;
		}
		else if ((rh > 0) && (rh > rw))
		{
			float ratio = (float) reqHeight / imgHeight;
			scale = ratio;
		}

		int sh = (int) Math.floor(imgHeight * scale);
		int sw = (int) Math.floor(imgWidth * scale);

		float orthoScaleWidth = ProjectionUtils.getScaleWidth(SceneData.orthoScale, reqWidth, reqHeight, sw, sh, "1.2");
		float orthoScaleHeight = ProjectionUtils.getScaleHeight(SceneData.orthoScale, reqWidth, reqHeight, sw, sh, "1.2");



		// The ortho scales are worked out from the scaled size sw x sh, not the original image
		// size.
		scribbleRenderer.setViewport(orthoScaleWidth, orthoScaleHeight, sw, sh);
	}

	public int getMode()
	{
		return this.mode;
	}

	/**
	 * openFileInput reads from the app's private file storage. A missing file throws before fis is
	 * assigned, so the method returns null. decodeStream also returns null for data it cannot
	 * decode. The finally block closes the stream after the early return.
	 */
	private Bitmap loadBitmapFile(String pFileName)
	{
		Bitmap out = null;

		FileInputStream fis = null;
		try
		{
			fis = openFileInput(pFileName);
			out = BitmapFactory.decodeStream(fis);
			return out;
		}
		catch (FileNotFoundException e)
		{
			if(fis != null){
				try{
					fis.close();
				}catch(Exception e1){
					
				}
			}
			
		} finally{
			if(fis != null){
				try{
					fis.close();
				}catch(Exception e){
					
				}
			}
		}

		return out;
	}


	// Maps screen points to pixel coordinates of the working bitmap as it is shown centred on screen
	private int[] transformScribble(Vector<PointF> scribble)
	{
		// Example: with a 2000x1000 bitmap on a 1000x800 screen the bitmap is relatively wider, so
		// scaleRatio is 1.25 and xOffset is (2000-1250)/2 = 375; the screen point (0,0) maps to
		// (375,0). The output is flat x,y pairs; null points are skipped, leaving zeros at the end
		// of the array.
		int[] transformedScribble = new int[2 * scribble.size()];

		float vw = (float) SceneData.getScreenWidth();
		float vh = (float) SceneData.getScreenHeight();

		float bw = workingBitmap.getWidth();
		float bh = workingBitmap.getHeight();

		try
		{
			float scaleRatio = 0.0f;
			float xOffset = 0.0f;
			float yOffset = 0.0f;

			if (bw / bh > vw / vh)
			{
				scaleRatio = bh / vh;
				xOffset = (bw - vw * scaleRatio) / 2.0f;
			}
			else
			{
				scaleRatio = bw / vw;
				yOffset = (bh - vh * scaleRatio) / 2.0f;
			}
			Iterator<PointF> iterator = scribble.iterator();
			int index = 0;
			while (iterator.hasNext())
			{
				PointF screenPoint = iterator.next();
				if (screenPoint != null)
				{
					transformedScribble[(index++)] = ((int) (screenPoint.x * scaleRatio + xOffset));
					transformedScribble[(index++)] = ((int) (screenPoint.y * scaleRatio + yOffset));
				}
			}
			return transformedScribble;
		}
		catch (Exception e)
		{
			// On an exception the error is reported and the partly filled array is returned.
			ErrorReporter.report(this, e);
		}
		return transformedScribble;
	}

	/**
	 * Colour mode paints with the colour task, and texture modes 1 and 2 share the scribble task;
	 * any other mode does nothing.
	 */
	final void runMaskTask()
	{
		switch (mode)
		{
		default:
			break;
		case 0:
			runColorTask();
			break;
		case 1:
			runScribbleTask();
			break;
		case 2:
			runScribbleTask();
			break;
		}
	}

	/**
	 * Used by onBackPressed when no panel is open; ends with result 222.
	 */
	final void finishWizard()
	{
		Analytics.logEvent("Style Wall Finish", new String[] { "Wizard Finished", "Canceled" });
		setResult(222);
		finish();
	}

	/**
	 * Repeats the readiness check from onCreate. When not restored, the working bitmap becomes the
	 * current one and is set as the scribble background; otherwise the kept currentBitmap is shown
	 * in both the scribble view and the overlay.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		Globals.currentActivity = this;
		if (!ActivityHelper.isAppReady())
		{
			setResult(991);
			finish();
		}
		else{
			if(!restored){
				currentBitmap = workingBitmap;
				scribbleView.setBackgound(currentBitmap);			
			}else {
				scribbleView.setBackgound(currentBitmap);
				imageOverlay.setImageBitmap(currentBitmap);	
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// The first back press closes any open panel; only a press with no panel open ends the
		// wizard.
		if (isOptionPanelVisible())
		{
			hideOptionPanels();
		}
		else
		{
			finishWizard();
		}
	}



	/**
	 * Splits the packed colour into bytes, e.g. 0xFF336699 gives r=51, g=102, b=153; alpha is
	 * dropped. Errors, including OutOfMemoryError, are printed and swallowed, so the callback is
	 * not posted.
	 */
	class ColorScribbleTask extends BaseScribbleTask implements Runnable
	{
		public ColorScribbleTask(Runnable run)
		{
			super(run);
		}

		@Override
		public void run()
		{
			try
			{
				short b = (short) (color & 0xFF);
				short g = (short) (color >> 8 & 0xFF);
				short r = (short) (color >> 16 & 0xFF);

				PaintSession.updatePaintColor(r, g, b);
				applyPaint();
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the UI-thread callback that applyPaint posts after a successful paint.
	 */
	abstract class BaseScribbleTask implements Runnable
	{
		Runnable task;

		public BaseScribbleTask(Runnable task)
		{
			this.task = task;
		}

		/**
		 * Does nothing, keeping the scribble and posting no callback, unless workingBitmap exists
		 * and PaintSession is ready. Line and freestyle both become manual scribbles, e.g.
		 * thickness 10 is sent as 7. Fill uses the predefined mask when a mask URL exists and
		 * auto-fill otherwise.
		 */
		protected void applyPaint()
		{
			if ((workingBitmap != null) && (PaintSession.isReady()))
			{
				// A cloned snapshot is transformed, and the live scribble is cleared only after
				// painting finishes.
				int[] transformedScribbles = transformScribble((Vector<PointF>) scribbleView.currScribble.clone());
				switch (paintMode)
				{
				default:
					break;
				case 1:

					Logger.debug("x86", "Beofre PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" + System.currentTimeMillis());

					PaintSession.addManualScribble(transformedScribbles, scribbleView.isPositive(), (int) (thickness*0.7));

					Logger.debug("x86", "After PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" + System.currentTimeMillis());

					break;
				case 0:{
					
					Logger.debug("x86", "Beofre PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" + System.currentTimeMillis());

					PaintSession.addManualScribble(transformedScribbles, scribbleView.isPositive(), (int) (thickness*0.7));

					Logger.debug("x86", "After PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" + System.currentTimeMillis());
				
				}
					
					break;
				case 2:
					if (maskUrl != null)
					{

						Logger.debug("x86","Beofre addPredefinedMaskScribble" + System.currentTimeMillis());
						PaintSession.addPredefinedMaskScribble(transformedScribbles, scribbleView.isPositive());
						Logger.debug("x86","aAfter addPredefinedMaskScribble" + System.currentTimeMillis());
					}
					else
					{
						
						Logger.debug("x86","Beofre addAutoFillScribble" + System.currentTimeMillis());
						PaintSession.addAutoFillScribble(transformedScribbles, scribbleView.isPositive(), 3);
						Logger.debug("x86","After addAutoFillScribble" + System.currentTimeMillis());
					}
					break;
				}

				
				// The painted result is copied into workingBitmap before currentBitmap points at
				// it and the callback runs.
				PaintSession.getPaintedImage(workingBitmap);

				scribbleView.currScribble.clear();

				// The undo/redo refresh is posted to the UI thread because this code runs on an
				// executor thread.
				runOnUiThread(new UpdateUndoRedoRunnable(this));

				currentBitmap = workingBitmap;

				runOnUiThread(task);
			}
		}
	}

	/**
	 * Painting runs on Globals.executor, off the UI thread; ColorTaskCallback later runs on the UI
	 * thread.
	 */
	final void runColorTask()
	{
		ColorTaskCallback callback = new ColorTaskCallback(this);
		Globals.executor.execute(new ColorScribbleTask(callback));
	}

	protected void runScribbleTask()
	{
		ScribbleTaskCallback callback = new ScribbleTaskCallback(this);
		Globals.executor.execute(new ScribbleTask(callback));
	}

	/**
	 * Only reads PaintSession's current image back, with no new scribble; MaskTaskCallback runs
	 * afterwards on the UI thread.
	 */
	protected void runMaskTaskInternal()
	{
		MaskTaskCallback callback = new MaskTaskCallback(this);
		Globals.executor.execute(new PaintedImageTask(callback));
	}

	class ScribbleTask extends BaseScribbleTask implements Runnable
	{
		public ScribbleTask(Runnable run)
		{
			super(run);
		}

		@Override
		public void run()
		{
			try
			{
				applyPaint();
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like the tail of applyPaint without a scribble: it does nothing unless workingBitmap exists
	 * and PaintSession is ready, then posts PaintedImageUiRunnable and the callback.
	 */
	class PaintedImageTask implements Runnable
	{
		Runnable task;

		public PaintedImageTask(Runnable run)
		{
			this.task = run;
		}

		@Override
		public void run()
		{
			if ((workingBitmap != null) && (PaintSession.isReady()))
			{
				PaintSession.getPaintedImage(workingBitmap);

				runOnUiThread(new PaintedImageUiRunnable(this));

				currentBitmap = workingBitmap;

				runOnUiThread(task);
			}
		}
	}

	/**
	 * An unknown paintMode returns early and leaves the button unchanged. The local color holds a
	 * resource id and shadows the paint colour field.
	 */
	final void updatePaintIcon()
	{
		int icon = -1;
		int color = 0;
		switch (paintMode)
		{
		default:
			return;
		case 0:
			icon = R.string.icon_paint_line;
			color = R.color.paint_line;
			break;
		case 1:
			icon = R.string.icon_free_style;
			color = R.color.paint_freestyle;
			break;
		case 2:
			icon = R.string.icon_paint;
			color = R.color.paint_fill;
			break;
		}
		scribbleOptionsButton.text1.setText(icon);
		scribbleOptionsButton.text1.setTextColor(getResources().getColor(color));
	}

	/**
	 * Built once, the panel is placed just above the button bar at the options button's left edge;
	 * this needs a finished layout, hence the call from onWindowFocusChanged.
	 */
	private void createOptionsPanel()
	{
		

		if (scribbleOptionsPanel == null)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
			scribbleOptionsPanel = inflater.inflate(R.layout.scribble_options, null);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width),
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			int margin = (int) getResources().getDimension(R.dimen.action_bar_list_item_padding);
			params.bottomMargin = (buttonsPanel.getHeight() + margin);
			params.leftMargin = scribbleOptionsButton.getLeft();
			scribbleOptionsPanel.setVisibility(View.INVISIBLE);

			addContentView(scribbleOptionsPanel, params);

			thicknessCircle = (CircleView) findViewById(R.id.circleViewThickness);
			SeekBar thicknessSeek = (SeekBar) findViewById(R.id.seekBartThickness);

			lineButton = findViewById(R.id.scribble_line_btn);
			freestyleButton = findViewById(R.id.scribble_freestyle_btn);
			fillButton = findViewById(R.id.scribble_fill_btn);

			// An empty URL counts as missing: fill is hidden and freestyle is selected before
			// updatePaintIcon, so the icon matches the mode.
			if ((maskUrl == null) || ("".equals(maskUrl)))
			{
				fillButton.setVisibility(View.GONE);
				paintMode = 1;
			}

			updatePaintIcon();

			// The circle preview uses half the thickness, e.g. 10 gives 5, while the seek bar
			// starts at the full thickness.
			thicknessCircle.setWidth(thickness / 2);

			thicknessSeek.setProgress(thickness);
			thicknessSeek.setOnSeekBarChangeListener(new ThicknessSeekListener(this));

			lineButton.setOnClickListener(new LineClickListener(this));

			freestyleButton.setOnClickListener(new FreestyleClickListener(this));

			fillButton.setOnClickListener(new FillClickListener(this));
		}
	}

	/**
	 * Placed like the options panel but aligned to the brightness button. Its seek bar starts at
	 * 100, and its circle is tinted with the paint colour.
	 */
	private void createBrightnessPanel()
	{
		if (brightnessPanel == null)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
			brightnessPanel = inflater.inflate(R.layout.scribble_brightness, null);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width),
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			params.bottomMargin = (buttonsPanel.getHeight() + (int) getResources().getDimension(R.dimen.action_bar_list_item_padding));
			params.leftMargin = brightnessButton.getLeft();

			brightnessPanel.setVisibility(View.INVISIBLE);

			addContentView(brightnessPanel, params);

			brightnessCircle = (CircleView) findViewById(R.id.circleViewBrightness);
			SeekBar thicknessSeek = (SeekBar) findViewById(R.id.seekBartBrightness);

			brightnessCircle.setColor(color);
			brightnessCircle.setWidth(thickness / 2);

			thicknessSeek.setProgress(100);
			thicknessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
		}
	}

	private void createOpacityPanel()
	{
		if (opacityPanel == null)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
			opacityPanel = inflater.inflate(R.layout.scribble_opacity, null);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width),
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			params.bottomMargin = (buttonsPanel.getHeight() + (int) getResources().getDimension(R.dimen.action_bar_list_item_padding));
			params.leftMargin = opacityButton.getLeft();

			// Example: a left margin of 900 with a 300-pixel panel on a 1080-pixel screen gives
			// 1200, so the panel is anchored to the right edge instead.
			int totalW = params.leftMargin + (int) getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width);

			// Keep the panel on screen by aligning it to the right edge when it would overflow
			if (totalW > SceneData.getScreenWidth())
			{
				params.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
				params.leftMargin = 0;
				params.rightMargin = (int) getResources().getDimension(R.dimen.action_bar_list_item_padding);
			}


			opacityPanel.setVisibility(View.INVISIBLE);

			addContentView(opacityPanel, params);

			// The activity's findViewById finds these views because the panel was just added with
			// addContentView.
			opacityCircle = (CircleView) findViewById(R.id.circleViewOpacity);
			SeekBar thicknessSeek = (SeekBar) findViewById(R.id.seekBartOpacity);

			opacityCircle.setColor(color);
			opacityCircle.setWidth(thickness / 2);

			thicknessSeek.setProgress(100);
			thicknessSeek.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		}
	}

	/**
	 * Called from setupUndoRedo and, after each paint, through UpdateUndoRedoRunnable on the UI
	 * thread. GONE rather than INVISIBLE frees the space while there is nothing to undo or redo.
	 */
	final void updateUndoRedo()
	{
		if (PaintSession.gotAnythingToUndo())
		{
			undoButton.setVisibility(View.VISIBLE);
		}
		else
		{
			undoButton.setVisibility(View.GONE);
		}
		if (PaintSession.gotAnythingToRedo())
		{
			redoButton.setVisibility(View.VISIBLE);
		}
		else
		{
			redoButton.setVisibility(View.GONE);
		}
	}
}
