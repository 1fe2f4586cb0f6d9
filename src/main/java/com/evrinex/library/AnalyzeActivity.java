/*
 * Shows the session photo under a 3D render surface where the user moves scene handles, then
 * either gets an analysis of the photo or restores a cached scene. onCreate builds the view stack
 * and snapshots the session scene values. It then applies cached scene points, or defers analysis:
 * a server upload triggered through the weak handler, or a local delayed runnable. Results return
 * through setResult(Object, String): an upload id starts the analyze task, and its JSON is loaded
 * into the AnalyzeRenderer, with a default camera if parsing fails. Touches go from onTouchEvent
 * into the GestureTracker and come back as drag and rotation callbacks, while pressedTag picks the
 * handle that drags or grip-button moves act on.
 */
package com.evrinex.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.library.callbacks.ResultListener;
import com.evrinex.library.comms.AnalyzeTask;
import com.evrinex.library.comms.UploadImageTask;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.ImageOverlay;
import com.evrinex.library.rendering.LegacyRenderSurface;
import com.evrinex.library.rendering.RenderSurface;
import com.evrinex.library.rendering.scene.AnalyzeRenderer;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.HandlerUtils;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.gestures.DragEvent;
import com.evrinex.library.util.gestures.GestureEndEvent;
import com.evrinex.library.util.gestures.GestureListener;
import com.evrinex.library.util.gestures.GestureTracker;
import com.evrinex.library.util.gestures.RotationEvent;
import com.evrinex.library.util.gestures.TapEvent;
import com.graphics.engine.Projection;
import com.graphics.engine.Scene;
import com.graphics.engine.Vector3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

public class AnalyzeActivity extends Activity
  implements  View.OnTouchListener, ResultListener, GestureListener
{
  /**
   * Stacks the photo overlay, render surface and bottom button bar, and later any grip buttons,
   * help screen and rotate hint; it is also invalidated during rotations.
   */
  FrameLayout rootLayout;
  AnalyzeRenderer analyzer = null;
  /**
   * Scene handed to the renderer; this class also ray-picks handles against it and reads its
   * camera.
   */
  private final Scene modelState = new Scene();
  private GestureTracker touchController;
  Bitmap photoBitmap; /* the bitmap that we're operating on */
  long startTimeMillis; /* time at which the activity was created */
  /**
   * True only when onCreate received no saved state.
   */
  boolean isFirstCreate;
  /**
   * Two slots; setSideButtonVisibility skips any that are still null.
   */
  public final ImageButton[] sideButtons = new ImageButton[2];
  public ArrayList<TextView> sideLabels = new ArrayList<TextView>();
  public boolean labelsVisible = true;
  /**
   * Snapshots taken in onCreate, in order, of the session's initial points, its scene points and
   * the renderer's starting control points, all captured before the scene points are rebuilt.
   */
  Vector3[] savedLightDirections, savedLightPositions, savedRotations;
  float rotationX, rotationY;
  boolean cachedFlag;
  float[] savedScales;
  Vector3 cameraUp, cameraDirection;
  private SurfaceView renderView;
  /**
   * Decides which surface class pauseRenderer and resumeRenderer cast renderView to.
   */
  private boolean usesNewSurface;
  float savedFovX, savedFovZ;
  private ImageOverlay imageOverlay;
  View defaultButton;
  boolean launchedFromTool = false;
  boolean analyzeFromCamera = false;
  String photoSource;


  /* Handler that holds the activity only weakly,
   * so that delayed messages do not leak it */
  static class ContextHandler extends Handler {

    private final WeakReference<Context> contextRef;

    public ContextHandler(Context context){
      contextRef = new WeakReference<Context>(context);
    }

    /**
     * Any message starts the upload; the message content is ignored.
     */
    @Override
    public void handleMessage(Message message)
    {
      ((AnalyzeActivity)contextRef.get()).uploadImage();
    }

  };

  /**
   * onCreate schedules the delayed upload trigger through this handler.
   */
  private final ContextHandler handler = new ContextHandler(this);

  @Override
  public void onCreate(Bundle aSavedInstanceState) {
    super.onCreate(aSavedInstanceState);

    startTimeMillis = System.currentTimeMillis();

    isFirstCreate = aSavedInstanceState == null;

    AppState.currentActivity = this;

    // Without a valid session the activity closes with result code 991, and none of the views,
    // renderer or session snapshots below are created.
    if (!FeatureToggles.isSessionValid()) {
      setResult(991);
      finish();
    }
    else {
      photoBitmap = UserSession.getPhoto();

      Bundle extras = getIntent().getExtras();
      if(extras != null) {
        // Extras that carry no "from" key leave launchedFromTool false.
        launchedFromTool = "tool".equals(extras.get("from"));
        analyzeFromCamera = extras.getBoolean("analyze_from_camera");
        photoSource = extras.getString("photo_taken_in");
        // A missing "photo_taken_in" extra becomes "Unknown"; with no extras at all, photoSource
        // stays null.
        if(photoSource == null) {
          photoSource = "Unknown";
        }
      }
      
      Analytics.logEvent("Real Scale Wizard",
          new String[]{"Wizard Trigger",
          String.valueOf(launchedFromTool)});
      
      // Children added later are drawn above earlier ones, so the order below layers the photo,
      // then the render surface, then the button bar.
      rootLayout = new FrameLayout(getApplication());
      imageOverlay = new ImageOverlay(this);
      imageOverlay.setImageBitmap(photoBitmap);

      rootLayout.addView(imageOverlay, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.FILL_PARENT,
          FrameLayout.LayoutParams.FILL_PARENT));

      touchController = new GestureTracker(this);
      //render the scene
      analyzer = new AnalyzeRenderer(this, modelState, touchController);
      // Devices below API level 15 get the legacy surface.
      if (android.os.Build.VERSION.SDK_INT < 15)
      {
        usesNewSurface = false;
        renderView = new LegacyRenderSurface(analyzer, this, 16, 8, true);
      } else {
        usesNewSurface = true;
        renderView = new RenderSurface(analyzer, this, 16, 8, true);
      }

      renderView.setZOrderMediaOverlay(true);

      rootLayout.addView(renderView, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.FILL_PARENT,
          FrameLayout.LayoutParams.FILL_PARENT));

      // add analyze buttons
      LayoutInflater inflater = (LayoutInflater)AnalyzeActivity.this
        .getSystemService(LAYOUT_INFLATER_SERVICE);
      final View analyzeButtons = inflater.inflate(R.layout.analyze_buttons, null);

      FrameLayout.LayoutParams bottomLayoutParams =
        new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.FILL_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
      rootLayout.addView(analyzeButtons, bottomLayoutParams );
      analyzeButtons.setOnTouchListener(new ButtonsBarTouchListener(this));

      // keep copies of the previous scene values, if any
      if(UserSession.getInitialPoints() != null) {
        // Arrays.copyOf copies only the array, so these snapshots share their Vector3 elements
        // with the session. The scene points are replaced by new Vector3 objects further down,
        // which leaves this snapshot of the old scene points unaffected.
        savedLightDirections = Arrays.copyOf(UserSession.getInitialPoints(), UserSession.getInitialPoints().length);
      }

      if(UserSession.getScenePoints() != null) {
        savedLightPositions = Arrays.copyOf(UserSession.getScenePoints(), UserSession.getScenePoints().length);
      }

      rotationX = UserSession.viewAngleX;
      rotationY = UserSession.viewAngleY;
      savedFovX = UserSession.getFovX();
      savedFovZ = UserSession.fovZ;

      if (UserSession.getScales() != null)
        savedScales = Arrays.copyOf(UserSession.getScales(), UserSession.getScales().length);

      if(UserSession.getCameraUp() != null)
        cameraUp = new Vector3(UserSession.getCameraUp());

      if(UserSession.getCameraDirection() != null)
        cameraDirection = new Vector3(UserSession.getCameraDirection());

      // Read after the AnalyzeRenderer is constructed, so this captures the control points the
      // renderer starts with.
      if (analyzer.controlPoints != null)
        savedRotations = Arrays.copyOf(analyzer.controlPoints, analyzer.controlPoints.length);

      cachedFlag = UserSession.useDefaultScene;

      setContentView(rootLayout);
      // The button fields must be assigned here, before showSideButtons, the click listeners and
      // any callback that enables them.
      defaultButton = analyzeButtons.findViewById(R.id.btnDefault);
      doneButton = (IconAndTextViewExtended) analyzeButtons.findViewById(R.id.btnDone);
      cancelButton = (IconAndTextViewExtended) analyzeButtons.findViewById(R.id.btnCancel);
      if(UserSession.buttonLabelMode == 0){
        doneButton.text1.setText("");
        cancelButton.text2.setText("");
      }

      // restore the scene points from the initial ones
      if (UserSession.getInitialPoints() != null) {
        // Rebuilds the session scene points as new Vector3 copies of the initial points; for
        // example, three initial points give a new three-slot array whose objects can change
        // without touching the initial ones.
        UserSession.setScenePoints(new Vector3[UserSession.getInitialPoints().length]);
        for (int i = 0; i < UserSession.getInitialPoints().length; i++)
          UserSession.getScenePoints()[i] = new Vector3(
            UserSession.getInitialPoints()[i]);
      }

      showSideButtons();
      // Setup button listeners
      cancelButton.setOnClickListener(new AnalyzeCancelClickListener(this));
      doneButton.setOnClickListener(new AnalyzeDoneClickListener(this));
      defaultButton.setOnClickListener(new AnalyzeDefaultClickListener(this));

      ProgressHelper.getInstance().hide(this);

      // Scene points exist when cached or rebuilt above, and then the cached scene is applied at
      // once. Otherwise analysis is deferred: with server analysis the handler fires uploadImage
      // after 5000 ms, and without it a DelayedAnalyzeRunnable runs after 1500 ms. Only the local
      // path with a cached scene also hides every progress indicator.
      if (UserSession.isServerAnalysisEnabled()) {
        if (UserSession.getScenePoints() == null) {
          HandlerUtils.sendDelayed(handler, 5000); // 5 sec
        }
        else {
          // user has cached scene.
          applyCachedScene();
        }
      } else {
        if (UserSession.getScenePoints() == null) {
          new Handler().postDelayed(new DelayedAnalyzeRunnable(this), 1500);
        }
        else {
          applyCachedScene();
          ProgressHelper.getInstance().hideAll();
        }
      }

    }
  }

  /**
   * Replaces the renderer's control points with a copy of the session scene points, lets the
   * renderer apply them, then enables done and default. The copy shares the session's Vector3
   * objects, so changes the renderer makes to those objects are seen by the session too.
   */
  private void applyCachedScene() {
    analyzer.controlPoints = new Vector3[5];
    analyzer.controlPoints = Arrays.copyOf(UserSession.getScenePoints(), UserSession.getScenePoints().length);
    analyzer.applyControlPoints();
    doneButton.setEnabled(true);
    defaultButton.setEnabled(true);
  }

  //Help Screen:
  RelativeLayout helpScreen;
  /**
   * Inflates and fades in the help screen only once; while helpScreen is set, further calls do
   * nothing. It also sets a touch listener on the root layout, replacing any earlier one.
   */
  public void showHelpScreen() {
    if(helpScreen == null) {
      LayoutInflater inflater = (LayoutInflater)AnalyzeActivity.this
        .getSystemService(LAYOUT_INFLATER_SERVICE);
      helpScreen = (RelativeLayout) inflater.inflate(R.layout.help_screen_3d_analysis, null);
      Animation hs_animation_FI = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadein);
      helpScreen.startAnimation(hs_animation_FI);
      FrameLayout.LayoutParams helpScreenLayoutParams =
        new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.LEFT);
      rootLayout.addView(helpScreen, helpScreenLayoutParams );
      helpScreen.setOnClickListener(new HelpScreenClickListener(this));
      rootLayout.setOnTouchListener(new HelpScreenTouchListener(this));
    }
    return;
  }

  /**
   * Starts the fade-out and leaves the end of the animation to HelpScreenFadeOutListener.
   * helpScreen is not cleared here, so showHelpScreen will not add the screen again.
   */
  final void hideHelpScreen() {
    if(helpScreen != null) {
      Animation hs_animation_FO = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadeout);
      hs_animation_FO.setAnimationListener(new HelpScreenFadeOutListener(this));
      helpScreen.startAnimation(hs_animation_FO);

    }
  }

  /**
   * Uploads photoBitmap to the config value urls.g_uploadURL; the activity passed to the task is a
   * ResultListener, so the outcome comes back through setResult(Object, String).
   */
  private void uploadImage() {
    UploadImageTask task;
    task = new UploadImageTask(this, this,
        AppState.getConfig().get("urls").getAsJsonObject().get("g_uploadURL").getAsString());
    task.execute(photoBitmap);
  }

  /**
   * Only sets result code 12; callers finish separately, as onActivityResult does.
   */
  public void finishWithSuccess() {
    setResult(12);
  }

  private void pauseRenderer()
  {
    if(usesNewSurface)
      ((RenderSurface)renderView).onPause();
    else
      ((LegacyRenderSurface) renderView).pause();
  }

  private void resumeRenderer()
  {
    if(usesNewSurface)
      ((RenderSurface)renderView).onResume();
    else
      ((LegacyRenderSurface) renderView).resume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    pauseRenderer();
  }

  @Override
  protected void onStop() {
    super.onStop();
    pauseRenderer();
    FeatureToggles.onActivityStopped(this);
  }
  
  /**
   * Repeats the session check on every resume; when it passes, the photo is set on the overlay
   * again and rendering stopped in onPause or onStop restarts.
   */
  @Override
  protected void onResume() {
    super.onResume();
    AppState.currentActivity = this;

    if (!FeatureToggles.isSessionValid()) {
      setResult(991);
      finish();
    }
    else {

      imageOverlay.setImageBitmap(photoBitmap);
      resumeRenderer();
    }
  }



  //DRAG RESPONSES (AND RELEVANT CODE) HERE:

  //Variables For Drag Automation (moving analyze lines with buttons):
  float touchDownRawX; //x coordinate of initial user 'finger down'
  float touchDownRawY; //y coordinate of initial user 'finger down'
  IconAndTextViewExtended doneButton;
  private IconAndTextViewExtended cancelButton;
  private View rotateHintView;

  /**
   * Tag of the handle being controlled: fb, c1, f2, c4 or f1 from ray picking, or a grip button's
   * view tag. Null means no handle, and any pointer-up clears it.
   */
  String pressedTag = null;


  @Override
  //Drag Response
  public void onGripDrag(DragEvent gripEvent)
  {
    // Once a handle is selected, every drag goes to the renderer with its position, delta and tag.
    // Otherwise the drag only tries to select one: the touch point is unprojected through the
    // camera and viewport into a ray from the camera position. The ray is picked against the scene
    // up to 10000 units, and element 1 of the result is matched against the five handles. A drag
    // that hits nothing, or hits any other object, selects nothing and moves nothing.
    if (pressedTag != null)
    {
      analyzer.dragHandle(gripEvent.getX(), gripEvent.getY(), gripEvent.getDeltaX(), gripEvent.getDeltaY(), pressedTag);
    }
    else
    {
      Vector3 rayDirection = Projection.unproject(modelState.getCamera(), analyzer.getViewport(),
          (int)gripEvent.getX(), (int)gripEvent.getY()).getDirection();   //get the direction
      Object[] rayHits = modelState.rayPick(modelState.getCamera().getPosition(), rayDirection, 10000.0f);
      if (rayHits[1] != null)
      {
        if (rayHits[1] == analyzer.getFbHandle())
        {
          pressedTag = "fb";
        }
        else if (rayHits[1] == analyzer.getC1Handle())
        {
          pressedTag = "c1";
        }
        else if (rayHits[1] == analyzer.getF2Handle())
        {
          pressedTag = "f2";
        }
        else if (rayHits[1] == analyzer.getC4Handle())
        {
          pressedTag = "c4";
        }
        else if (rayHits[1] == analyzer.getF1Handle())
        {
          pressedTag = "f1";
        }
      }
    }
  }

  @Override
  public void onGestureEnd(GestureEndEvent arg0)
  {
  }

  @Override
  public void onSceneChanged(RotationEvent aSceneEvent)
  {
    // Rotation gestures use an empty tag rather than pressedTag.
    rootLayout.postInvalidate();
    analyzer.rotateHandle(aSceneEvent.getRotation(), "");
  }

  //creates a handlebar at the point specified, with background as specified =
  //resource_id, and with the relative tag/id:
  final ImageButton createGripButton(Vector3 position, String tag,
    int resource_id)
  {
    // Centres the button on position by subtracting half the rotate-arrow size; for example, x 200
    // with a 48-pixel width gives leftMargin 176. The width is cast to int before halving, so a
    // width of 49 also gives 24. The tag lets onTouch know which handle was pressed.
    ImageButton returnButton = new ImageButton(this);
    returnButton.setBackgroundResource(resource_id);
    rootLayout.addView(returnButton);
    returnButton.requestLayout();

    FrameLayout.LayoutParams flparams =
      new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);
    flparams.gravity = Gravity.LEFT | Gravity.TOP;
    flparams.leftMargin =
      (int) (position.x - (int) getResources().getDimension(
        R.dimen.rotate_arrow_width) / 2);
    flparams.topMargin =
      (int) (position.y - (int) getResources().getDimension(
        R.dimen.rotate_arrow_height) / 2);
    returnButton.setLayoutParams(flparams);

    returnButton.setTag(tag);
    returnButton.setOnTouchListener(this);
    return returnButton;
  }

  //Runs a scene update on the UI thread
  public void postSceneUpdate()
  {
    // Lets any thread ask for a scene update; SceneUpdateRunnable then runs on the UI thread.
    runOnUiThread(new SceneUpdateRunnable(this));
  }

  /*
   * Shows the rotate hint above a gesture handle while it is being controlled
   */
  private void showRotateHint(View aSender)
  {
    // Only one hint exists at a time: while rotateHintView is set, later presses add nothing until
    // hideRotateHint clears it. Below Honeycomb the hint is inflated but never added, since
    // View.getX and getY need API 11.
    if(rotateHintView == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(this);
      rotateHintView = layoutInflater.inflate(R.layout.analyze_rotate,null);
      // Position the hint above the gesture button
      FrameLayout.LayoutParams flparams =
        new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        // The top lines up with the pressed view; the left edge sits half an arrow width plus the
        // pressed padding to the left of the view.
        flparams.topMargin = (int) aSender.getY();
        flparams.leftMargin = (int)aSender.getX() -
          (int) getResources().getDimension(
            R.dimen.rotate_arrow_width) / 2 -
                (int) getResources().getDimension(
                  R.dimen.rotate_arrow_pressed_padding);
          rootLayout.addView(rotateHintView,flparams);
      }
    }
  }

  /*
   * Removes the rotate hint
   */
  private void hideRotateHint()
  {
    if(rotateHintView != null) {
      rootLayout.removeView(rotateHintView);
      // Clearing the field lets the next press build a new hint.
      rotateHintView = null;
    }
  }

  /*
   * Displays all the side buttons
   */
  public void showSideButtons()
  {
    // Refreshes side buttons 1 through 4, each posted to the UI thread separately.
    for(int i = 1;i <= 4;i++) {
      updateSideButton(i);
    } 
  }

  /*
   * Updates one of the side buttons
   */
  public void updateSideButton(int aIndex)
  {
    runOnUiThread(new SideButtonUpdater(this, aIndex));
  }


  @Override
  public void onControllerTap(TapEvent aTap)
  {
    DebugLog.debug("APP_LOG","Controller - tap");
  }

  private void bindLabelTouch(TextView aLabel, int aIndex)
  {
    aLabel.setOnTouchListener(new LabelTouchListener(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    try
    {
      // The low byte of the action is the action code and the bits above ACTION_POINTER_ID_SHIFT
      // hold the pointer index; for example, 0x0105 gives action 5, ACTION_POINTER_DOWN, for
      // pointer index 1.
      int index = event.getAction();
      int action = index & MotionEvent.ACTION_MASK;
      index = index >> MotionEvent.ACTION_POINTER_ID_SHIFT;
      float x = event.getX(index);
      float y = event.getY(index);
      int pointerID = event.getPointerId(index);

      switch (action)
      {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
          touchController.pointerDown(x,y,pointerID);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
          touchController.pointerUp(event.getPointerId(index));
          // Any lifted pointer clears the handle selection, even while other pointers stay down.
          pressedTag = null;
          break;
        case MotionEvent.ACTION_MOVE:
          //handle for multiple points of contact
          int len = event.getPointerCount();
          for(int i = 0;i < len;i++)
          {
            int pid = event.getPointerId(i);
            float gx = event.getX(i);
            float gy = event.getY(i);
            touchController.pointerMove(gx,gy,pid);
          }
          break;
        default:
          break;
      }
    }
    catch (Exception e)
    {
      // Any exception while forwarding is printed, and the event still reaches the superclass.
      e.printStackTrace();
    }

    return super.onTouchEvent(event);

  }

  @Override
  public boolean onTouch(View aView, MotionEvent aEvent)
  {
    // A press on a tagged view selects that tag, records the raw screen position and shows the
    // hint; a release clears the selection and the hint.
    if(aEvent.getAction() == MotionEvent.ACTION_DOWN ||
       aEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN)
    {
      pressedTag = aView.getTag().toString();
      //initial user touch:
      touchDownRawX = aEvent.getRawX();
      touchDownRawY = aEvent.getRawY();

      //display pop up tip with finger out of frame:
      showRotateHint(aView);

    } else if(aEvent.getAction() == MotionEvent.ACTION_UP ||
        aEvent.getAction() == MotionEvent.ACTION_POINTER_UP)
    {
      pressedTag = null;

      //remove pop up tip on release:
      hideRotateHint();

    }

    // Only the sign of horizontal movement counts: each move rotates the tagged handle by a fixed
    // 0.02, negative when moving right. For example, raw x going from 100 to 103 gives dX 3 and a
    // rotation of -0.02, and an unchanged x rotates nothing. The start point then moves to the new
    // position, so the next delta is measured from here.
    if(aEvent.getAction() == MotionEvent.ACTION_MOVE)
    {
      float eventNewX = aEvent.getRawX();
      float eventNewY = aEvent.getRawY();

      float dX = eventNewX - touchDownRawX;
      float dY = eventNewY - touchDownRawY;

      rootLayout.postInvalidate();

      //Horizontal Movement indicated
      if (dX != 0)
      {
        if (dX > 0)
        {
          analyzer.rotateHandle(-0.02f,aView.getTag().toString());
        }
        else{
          analyzer.rotateHandle(0.02f,aView.getTag().toString());
        }

      }


      //update the start of the drag to our new position:
      touchDownRawX = eventNewX;
      touchDownRawY = eventNewY;

    }
    DebugLog.debug("APP_LOG","Grip moved");
    // Returning false leaves the event unconsumed by this listener.
    return false;
  }

  @Override
  public void setResult(Object theResult, String messageType) {
    // A null result from either task logs an error, shows the generic error and resets the handles
    // to their defaults.
    if(theResult == null){
      Analytics.logError(new String[]{"General Error", "Error in Analyze (null)!", messageType == null ? "null" : messageType });
      ErrorHandler.showGenericError((Context) AnalyzeActivity.this);
      resetScene();
    } else   if ("image_uploaded".equals(messageType)) {
      // The upload id is stored on the current photo, and the analyze task is started against the
      // config value urls.g_operationURL; any failure here shows the generic error.
      UserSession.setAnalyzed(true);

      try {
        UserSession.getCurrentPhoto().setUploadId((String)
            theResult);

        AnalyzeTask task = new AnalyzeTask(
            AnalyzeActivity.this,
            AnalyzeActivity.this);
        task.photo = photoBitmap;
        task.execute(AppState.getConfig().get("urls").getAsJsonObject().
            get("g_operationURL").getAsString());
      } catch(Exception ex) {
        ErrorHandler.showGenericError((Context) AnalyzeActivity.this);
      }
    } else if ("analyze".equals(messageType)) {
      // The analyze result must be a JSON object string.
      String jsonString = (String)theResult;
      try
      {
        JSONObject jsonObj = new JSONObject(jsonString);
        // turn nested objects stored as strings into JSON objects
        Iterator<String> keys = jsonObj.keys();
        // For example, a value whose string form is {"a":1} is replaced under the same key by an
        // object with field a.
        while (keys.hasNext()) {
          String key = keys.next();
          String value = jsonObj.get(key).toString();
          if (value.startsWith("{")) {
            jsonObj.put(key, new JSONObject(
              value.toString()));
          }
        }
        DebugLog.debug("APP_LOG","JSON OK");
        // The analyzed flag is set and done and default are enabled only after the renderer
        // accepts the analysis.
        analyzer.loadAnalysis(jsonObj);
        UserSession.setAnalyzed(true);
        doneButton.setEnabled(true);
        defaultButton.setEnabled(true);
      }
      catch(Exception ex) {
        DebugLog.debug("APP_LOG", "Json error: " + ex.getMessage());

        try {
          // On a parse or load failure the view falls back to fixed angles and a default camera
          // looking along +z with up -y. An existing camera direction and up are kept only when
          // both are set. AnalyzeFailedRunnable then runs on the UI thread, and any exception
          // during this fallback is ignored.
          ErrorHandler.showError(R.string.couldnt_analyze_scene, this, false);

          //No usable analysis... default view...
          UserSession.viewAngleX = 61.927513f;
          UserSession.viewAngleY = 39.597755f;
          if(UserSession.getCameraDirection() == null || UserSession.getCameraUp() == null) {
            UserSession.setCameraDirection(new Vector3(0f, 0f, 1f));
            UserSession.setCameraUp(new Vector3(0f, -1f, 0f));
          }
          UserSession.useDefaultScene = true;

          runOnUiThread(new AnalyzeFailedRunnable(
            AnalyzeActivity.this));
        } catch(Exception ex2) {}
      }
    }
  }

  /**
   * Sets the visibility of a sidebutton
   * @param aIndex - index of sidebutton
   * @param aVisibility - Visible, View.Invisible or View.Gone
   */
  public void setSideButtonVisibility(int aIndex, int aVisibility)
  {
    // Slots that were never filled are ignored.
    if(sideButtons[aIndex] != null) {
      sideButtons[aIndex].setVisibility(aVisibility);
    }
  }

  /**
   * Needs the renderer to hold at least five control points after resetPoints. The session scene
   * points become new copies of the first five, then the renderer redraws; done and default are
   * enabled so the user can go on from the defaults.
   */
  final void resetScene() {
    doneButton.setEnabled(true);
    defaultButton.setEnabled(true);
    analyzer.resetPoints();

    UserSession.setScenePoints(new Vector3[5]);
    for (int i = 0; i < 5; i++)
      UserSession.getScenePoints()[i] = new Vector3(
        analyzer.controlPoints[i]);

    analyzer.refresh();
  }

  @Override protected void onActivityResult(
    int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 25 from a child activity finishes this one with result 12; 35 finishes it without
    // setting a result here; any other code re-enables done and shows the help screen.
    if(resultCode == 25) {
      finishWithSuccess();
      finish();
    } else if(resultCode == 35) {
      finish();
    } else {
      doneButton.setEnabled(true);
      showHelpScreen();
    }
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics.startSession(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed = false;
    // Back behaves exactly like the cancel button through performClick; other keys return false
    // without reaching the superclass.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        cancelButton.performClick();
        consumed = true;
        break;
      default:
        break;
    }

    return consumed;
  }

};
