package com.evrinex.valrinor.util;

import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.database.obj.ProductAssembly;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A Scene object holds all the data for a Valrinor design: camera, image
 * size, rotation matrix, cube and models. The rendering of each element is
 * done elsewhere, according to the information in the Scene
 * 
 */
public class Scene implements Serializable {

    /**
     * One placed product in the design; x, y, z, scale and yRot are kept in the app's 3D space and
     * converted to the stored format only by readSingleModelFromJson and writeSingleModelToJson.
     */
    public static class Model {
        public float scale = 1f;
        public float x;
        public float y;
        public float z;
        public float yRot;
        public String productId;
        public Object3D shadow = null;
        public Object3D extra = null;
        public Object3D plant = null;
        public Object3D[] objects;
        public Object3D keyObject;
        public boolean isLocked = false;
        public int zIndex;
        public Product product;
        public ArrayList<Model> subModels;

        public Model() {
        }

        public Model(Product prod, boolean asChild) {
            productId = prod.getInternalId();
            Object3D keyObject = prod.getObject().getKeyObject();
            // A child of an assembly takes its position from the product itself, scaled by
            // originScale and 0.01, and keeps the default scale of 1; a top-level model copies
            // translation and scale from its key object instead.
            if (asChild) {
                x = prod.getPosition()[0] * prod.originScale * 0.01f;
                y = prod.getPosition()[1] * prod.originScale * 0.01f;
                z = prod.getPosition()[2] * prod.originScale * 0.01f;
            } else {
                SimpleVector translation = keyObject.getTranslation();
                x = translation.x;
                y = translation.y;
                z = translation.z;
                scale = keyObject.getScale();
            }
            yRot = prod.getRotation();
            zIndex = 200;
            this.keyObject = keyObject;
            objects = prod.getObject().getAllGeometries();
            product = prod;
        }
    }

    private static final String DESIGN_MODELS = "models";
    // TODO remove scene version?
    public static final String LATEST_DESIGN_VERSION = "1.2";
    public String version;
    public int imageSizeWidth;
    public int imageSizeHeight;
    public float cameraXFOV;
    public float cameraYFOV;
    /*
     * TODO Move up and direction to AppCache? Shouldn't be necessary because
     * the camera's direction and up values represent those of the rotation
     * matrix.
     */
    public SimpleVector up;
    public SimpleVector direction;
    public String sceneName;
    public Date timeStamp;
    public SimpleVector[] cube;

    public Model[] models;
    public float globalScale;

    private static final float ANDROID_IOS_SCALE_FACTOR = 0.15f;
    public boolean scaleIsLock = false;

    public Scene() { /* empty constructor for creating scene programmatically */
    }

    /**
     * Parses a stored design. Required keys such as sceneName, version, imageSize, globalScale,
     * the two FOVs and matrix throw JSONException when absent; timeStamp, scaleLock, cube and
     * models have fallbacks.
     */
    public Scene(String platformJson) throws JSONException {
        JSONObject root = new JSONObject(platformJson);

        sceneName = root.getString("sceneName");
        version = root.getString("version");

        imageSizeWidth = root.getJSONObject("imageSize").getInt("Width");
        imageSizeHeight = root.getJSONObject("imageSize").getInt("Height");

        // make sure the width is the larger side
        if (imageSizeWidth < imageSizeHeight) {
            int tmp = imageSizeWidth;
            imageSizeWidth = imageSizeHeight;
            imageSizeHeight = tmp;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            // A timestamp in any other layout falls back to the current time instead of failing
            // the load.
            timeStamp = formatter.parse(root.getString("timeStamp"));
        } catch (ParseException e) {
            timeStamp = new Date();
        }

        try {
            scaleIsLock = root.getBoolean("scaleLock");
        } catch (Exception e) {
            // A missing or non-boolean scaleLock counts as locked.
            scaleIsLock = true;
        }

        globalScale = Float.parseFloat(root.getString("globalScale"));

        // extract the field of view
        cameraXFOV = (float) Math.toRadians(Float.parseFloat(root.getString("cameraXFOV")));
        cameraYFOV = (float) Math.toRadians(Float.parseFloat(root.getString("cameraYFOV")));

        JSONArray matrixJSON = root.getJSONArray("matrix");
        float[] matrixDump = new float[16];
        // Only as many entries as the array holds are copied; a shorter array leaves the rest of
        // the 16 at zero, and more than 16 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < matrixJSON.length(); i++) {
            matrixDump[i] = (float) matrixJSON.getDouble(i);
        }

        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setDump(matrixDump);
        // The camera state lives in AppCache, not in this object, so parsing a Scene replaces the
        // current rotation matrix and camera settings as a side effect.
        AppCache.setRotationMatrix(rotationMatrix);
        AppCache.setCameraRotationAligned(Utils.getJsonBooleanIfExists(root, "camera_rotation_aligned", false));
        AppCache.setServerVFOV((float) Math.toDegrees(cameraYFOV));

        SimpleVector direction = new SimpleVector(0.0f, -1.0f, 0.0f);
        direction.matMul(rotationMatrix);
        Utils3D.getHeadingDirectionForMatrix(rotationMatrix, direction, true);

        // rotate the camera vectors by 90 degrees around Z
        AppCache.getCameraUp().rotateZ(0.5f * (float) Math.PI);
        AppCache.getCameraDirection().rotateZ(0.5f * (float) Math.PI);

        up = AppCache.getCameraUp();
        this.direction = AppCache.getCameraDirection();

        if (root.has("cube")) { // TODO is this always there????
            JSONArray cube = root.getJSONArray("cube");
            // Five slots for four corners: the fifth repeats the first so the outline can be
            // walked as a closed loop.
            this.cube = new SimpleVector[5];
            for (int i = 0; i < 4; i++) {
                SimpleVector corner = new SimpleVector(cube.getJSONObject(i).getDouble("x"), cube.getJSONObject(i)
                        .getDouble("y"), cube.getJSONObject(i).getDouble("z"));
                // Reverse of toJSON, which multiplies by 0.15; 6.6666665 is 1/0.15, so a stored x
                // of 3 becomes 20 here before the flip around X.
                corner.scalarMul(6.6666665f);
                corner.rotateX((float) Math.PI);
                this.cube[i] = corner;
            }
            this.cube[4] = new SimpleVector(this.cube[0]); // fabricate a loop
        }

        ArrayList<Model> loadedModels = readModelsFromJson(root, false);
        models = loadedModels.toArray(new Model[loadedModels.size()]);
    }

    /**
     * Reads the "models" array of root, recursing into each model's own "models" for children; a
     * node without the key yields an empty list, so subModels is never null after loading.
     */
    private ArrayList<Model> readModelsFromJson(final JSONObject root, boolean subModels) throws JSONException {
        ArrayList<Model> loadedModels = new ArrayList<Model>();
        if (!root.has(DESIGN_MODELS))
            return loadedModels;
        JSONArray modelItems = root.getJSONArray(DESIGN_MODELS);
        for (int i = 0, len = modelItems.length(); i < len; i++) {
            JSONObject modelNode = modelItems.getJSONObject(i);
            Model model = readSingleModelFromJson(modelNode, subModels);
            model.subModels = readModelsFromJson(modelNode, true);
            loadedModels.add(model);
        }

        return loadedModels;
    }

    /**
     * Writes the same layout the JSON constructor reads. The camera flag, scaleLock and matrix
     * come from AppCache, not from this object. Returns null if the stringer throws.
     */
    public String toJSON() {
        JSONStringer stringer = new JSONStringer();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // @formatter:off
            stringer.object()
                    .key("sceneName").value(sceneName)
                    .key("timeStamp").value(dateFormat.format(timeStamp))
                    .key("version").value(version)
                    .key("camera_rotation_aligned").value(AppCache.GetCameraRotationAligned())
                    .key("globalScale").value(globalScale)
                    .key("scaleLock").value(AppCache.scaleIsLock)
                    .key("cameraXFOV").value(Math.toDegrees(cameraXFOV))
                    .key("cameraYFOV").value(Math.toDegrees(cameraYFOV))
                    .key("imageSize").object().key("Width").value(imageSizeWidth).key("Height").value(imageSizeHeight).endObject();
            // @formatter:on
            Matrix rotationMatrix = AppCache.getRotationMatrix();
            float[] dump = rotationMatrix.getDump();
            stringer.key("matrix").array();
            for (int i = 0; i < 16; i++)
                stringer.value(dump[i]);
            stringer.endArray();

            if (cube != null) {
                stringer.key("cube").array();
                for (int i = 0; i < 4; i++) {
                    // Copied so the stored corners are not scaled and flipped in place.
                    SimpleVector corner = new SimpleVector(cube[i]);
                    corner.scalarMul(ANDROID_IOS_SCALE_FACTOR);
                    corner.rotateX((float) Math.PI);
                    // @formatter:off
                    stringer.object()
                            .key("x").value(corner.x)
                            .key("y").value(corner.y)
                            .key("z").value(corner.z)
                            .endObject();
                    // @formatter:on
                }
                stringer.endArray();
            }

            stringer.key("models").array();
            for (Model model : models) {
                stringer.object();
                // Assembly children are rebuilt from the live product each time, not taken from
                // subModels, and written with their positions unscaled.
                if (model.product instanceof ProductAssembly) {
                    // create synthetic models for subProducts
                    stringer.key("models").array();
                    for (Product subProduct : ((ProductAssembly) model.product).getChildren()) {
                        stringer.object();
                        Model subModel = new Model(subProduct, true);
                        writeSingleModelToJson(stringer, subModel, true);
                        stringer.endObject();
                    }
                    stringer.endArray();
                }
                // call serialization function
                writeSingleModelToJson(stringer, model, false);
                stringer.endObject();
            }
            stringer.endArray();

            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A top-level model's position is scaled by 0.15 and flipped around X; its scale becomes
     * scale*0.15*100, so 1.0 is written as 15. Sub-products are written with scale 1 and
     * unconverted positions.
     */
    private JSONStringer writeSingleModelToJson(JSONStringer stringer, Model model, boolean subProduct)
            throws JSONException {
        SimpleVector translation = new SimpleVector(model.x, model.y, model.z);

        if (!subProduct) {
            translation.scalarMul(ANDROID_IOS_SCALE_FACTOR);
            translation.rotateX((float) Math.PI);
        }

        float designScale = 1f;
        if (!subProduct) {
            designScale = model.scale * ANDROID_IOS_SCALE_FACTOR * 100;
        }

        // yRot is negated on write to match the negation on read.
        return stringer.key("productId").value(model.productId).key("scale").value(designScale).key("yRot")
                .value(-model.yRot).key("x").value(translation.x).key("y").value(translation.y).key("z")
                .value(translation.z).key("zIndex").value(model.zIndex).key("isLocked").value(model.isLocked);
    }

    /**
     * Inverse of writeSingleModelToJson: a stored scale of 15 gives (15*0.01)/0.15 = 1.0;
     * sub-products get a fixed scale of 100 and keep their stored position.
     */
    private Model readSingleModelFromJson(final JSONObject modelNode, boolean subProduct) throws JSONException {
        Model newModel = new Model();
        newModel.isLocked = modelNode.getBoolean("isLocked");
        newModel.productId = (String) modelNode.get("productId");
        // the stored rotation is negated
        newModel.yRot = (float) -modelNode.getDouble("yRot");

        newModel.x = (float) modelNode.getDouble("x");
        newModel.y = (float) modelNode.getDouble("y");
        newModel.z = (float) modelNode.getDouble("z");
        if (!subProduct) {
            SimpleVector translation = new SimpleVector(newModel.x, newModel.y, newModel.z);
            translation.scalarMul(1.0f / ANDROID_IOS_SCALE_FACTOR);
            translation.rotateX((float) Math.PI);

            newModel.x = translation.x;
            newModel.y = translation.y;
            newModel.z = translation.z;
            newModel.scale = ((float) modelNode.getDouble("scale") * 0.01f) / ANDROID_IOS_SCALE_FACTOR;
        } else {
            newModel.scale = 100f;
        }

        return newModel;
    }

    /*
     * Find the horizontal field of view in the target (image) frame, given the
     * vertical field of view in the source (screen) frame, and the height and
     * width of each. The two frames must be aligned.
     */
    public static float hFOVFromFrameToImage(float srcVFOV, float srcWidth, float srcHeight, float resultWidth,
            float resultHeight, String version) {

        // Converts the target vertical FOV to horizontal with tan(h/2) = tan(v/2) * width/height;
        // the version argument is not used.
        return 2 * (float) Math.atan(Math.tan(vFOVFromFrameToImage(srcVFOV, srcWidth, srcHeight, resultWidth,
                resultHeight, version) / 2) * (resultWidth / resultHeight));
    }

    /*
     * Find the "horizontal" field of view in the target frame, given the
     * "vertical" field of view in the source frame and the height and width
     * of each. This is the inverse of hFOVFromFrameToImage. The two frames must
     * be aligned.
     */

    public static float hFOVFromFrameToImageReverse(float srcVFOV, float srcWidth, float srcHeight, float resultWidth,
            float resultHeight, String version) {

        return 2 * (float) Math.atan(Math.tan(vFOVFromFrameToImageReverse(srcVFOV, srcWidth, srcHeight, resultWidth,
                resultHeight, version) / 2) * (resultWidth / resultHeight));
    }

    /*
     * The horizontal field of view of the camera, expressed as an image of
     * arbitrary size on the screen.
     */
    public float hFOVforScreen(float screenWidth, float screenHeight) {
        // Uses the stored vertical FOV in radians and the stored landscape image size as the
        // source frame.
        return hFOVFromFrameToImage(cameraYFOV, imageSizeWidth, imageSizeHeight, screenWidth, screenHeight, version);
    }

    /*
     * Find the vertical field of view in the target frame, given the vertical
     * field of view in the source frame, and the height and width of each. The
     * two frames must be aligned.
     */
    public static float vFOVFromFrameToImage(float srcVFOV, float srcWidth, float srcHeight, float resultWidth,
            float resultHeight, String version) {
        float hvRatio1 = srcWidth / srcHeight; // E.g., 1.33333 for 4:3
        float hvRatio2 = resultWidth / resultHeight; // E.g., 16:9

        // end result will be a vertical vFOV
        if (hvRatio1 >= hvRatio2)
            return srcVFOV; // the final image contains more of the frame than
                            // the required field
        else {
            // the final image is cut off on the top and bottom
            // account for the difference between the aspect ratios
            return 2 * (float) Math.atan(Math.tan(srcVFOV / 2) * (hvRatio1 / hvRatio2));
        }
    }

    /*
     * Find the "vertical" field of view in the target frame, given the
     * "vertical" field of view in the source frame, and the height and width of
     * each. This is the inverse of vFOVFromFrameToImage. The two frames must be
     * aligned.
     */
    public static float vFOVFromFrameToImageReverse(float srcVFOV, float srcWidth, float srcHeight, float resultWidth,
            float resultHeight, String version) {
        float hvRatio1 = srcWidth / srcHeight; // E.g., 1.33333 for 4:3
        float hvRatio2 = resultWidth / resultHeight; // E.g., 16:9

        // Mirror of vFOVFromFrameToImage: the comparison is reversed and the same tan scaling
        // applies when the source is wider.
        if (hvRatio1 <= hvRatio2)
            // the final image contains more of the frame than the required
            // field on the top and
            // bottom
            return srcVFOV;
        else {
            return 2 * (float) Math.atan(Math.tan(srcVFOV / 2) * (hvRatio1 / hvRatio2));
        }
    }

    /*
     * The vertical field of view, in the format of an image on the screen.
     */
    public float vFOVforScreen(float screenWidth, float screenHeight) {
        return vFOVFromFrameToImage(cameraYFOV, imageSizeWidth, imageSizeHeight, screenWidth, screenHeight, version);
    }

    /**
     * Builds a rotation matrix from a direction and an up vector, flipping the
     * up vector around X and rotating the result by 90 degrees around Z.
     */
    public static Matrix calcMatrixFromDirectionalVectors(SimpleVector dir, SimpleVector up) {
        // The up vector is flipped around X before building the orientation, and the result is
        // transposed then rotated 90 degrees around Z, matching the 90 degree Z rotation applied
        // to the camera vectors when a scene is loaded.
        SimpleVector upLH = up.normalize();
        upLH.rotateX((float) Math.PI);
        SimpleVector dirLH = dir.normalize();
        Matrix mat = new Matrix();
        mat.setOrientation(dirLH, upLH);
        mat = mat.transpose();
        mat.rotateZ((float) (Math.PI / 2));
        return mat;
    }

    /*
     * @return The given rotation matrix transformed to the format used for 3D
     * analysis, using transpose operations and a flip along the X axis.
     */
    public static Matrix convertTo3DAnalysisFormat(Matrix mat) {
        // Works on a copy so the cached rotation matrix is not changed.
        Matrix rotationMatrix = new Matrix(mat);
        rotationMatrix.rotateZ((float) -(Math.PI / 2));
        rotationMatrix.transpose();
        rotationMatrix = Utils3D.flipMatrixAlongXaxis(rotationMatrix);
        rotationMatrix = rotationMatrix.transpose();
        return rotationMatrix;
    }

    public static SimpleVector convertTo3DAnalysisFormat(SimpleVector vec) {
        Matrix analyticsRotation = convertTo3DAnalysisFormat(AppCache.getRotationMatrix());
        analyticsRotation = Utils3D.flipMatrixAlongXaxis(analyticsRotation);

        SimpleVector heading = new SimpleVector(0.0f, -1.0f, 0.0f);
        heading.matMul(analyticsRotation);

        analyticsRotation = analyticsRotation.transpose();
        float headingDirection = Utils3D.getHeadingDirectionForMatrix(analyticsRotation, heading, false);

        // A null input stands for the unit vector (1,1,1); any other input is copied so the
        // caller's vector is left unchanged.
        if (vec == null) {
            vec = new SimpleVector(1.0f, 1.0f, 1.0f);
        } else {
            vec = new SimpleVector(vec);
        }
        vec.scalarMul(0.1f);
        vec.rotateY(headingDirection);
        vec.rotateX((float) Math.PI);
        vec.y -= 1;
        vec.x = -vec.x;
        return vec;
    }
}
