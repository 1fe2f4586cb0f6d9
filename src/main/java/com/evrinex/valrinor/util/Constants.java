package com.evrinex.valrinor.util;

import android.util.SparseArray;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.helpers.HSEnvironment;

/**
 * Application-wide constants and lookup tables shared by the util package; several public statics
 * are mutable.
 */
public class Constants {
    
    /**
     * The CloudFront address to get the Products Plist.
     */
    public static String GET_PROD_PLIST_CLOUDEFRONT = HSEnvironment.getProductPlistCloudFront();
    
    /**
     * HockeyApp ID
     */
    public static String HOCKEY_APP_ID = "YOUR_HOCKEY_APP_ID";
    
    /**
     * The dics decryption key XOR code
     */
    public final static char[] KEY_XOR = new char[] { '0', '0', '0', '0', '0', '0', '0', '0', /* bytes */
        '0', '0', '0', '0', '0', '0', '0', '0', /* 8-15 */
        '0', '0', '0', '0', '0', '0', '0', '0', /* 16-23 */
        '0', '0', '0', '0', '0', '0', '0', '0' /* 24-31 */};
    
    /**
     * The dics decryption key values table
     */
    public final static int[] KEY_AS_INT_ARRAY = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, /* bytes */
        0, 0, 0, 0, 0, 0, 0, 0, /* 8-15 */
        0, 0, 0, 0, 0, 0, 0, 0, /* 16-23 */
        0, 0, 0, 0, 0, 0, 0, 0 /* 24-31 */};
    
    /**
     * Represents if the product catalog GridVIew is initiated 
     */
    public static boolean PRODUCT_CATALOG_SOURCE_TOOL_GRID_VIEW_INIT = false;
    
    /**
     * The error codes that should be handled by connection retry
     */
    public static final String CONNECTION_ERROR_CODES_FOR_RETRY[] = {
            "0",
            "143"
    };
    
    /**
     * The problematic characters
     */
    public static final char[] PROBLEMATIC_CHARS_TO_FILTER = new char[] {
                                                            '&', '<', '>', '/', 
                                                            '\\', '"', '\'', '?', '+', '*', '%', '(', ')', '$', '_', '-'};  
    
    /**
     * The error code representing an exception in async task
     */
    public static final String ERROR_CODE_EXCEPTION_IN_ASYNCTASK = String.valueOf(Integer.MAX_VALUE);
    
    /**
     * Gets the local preview file name, from a given preview ID
     * @param previewId The preview ID
     * @return The local preview file name
     */
    public static String getLocalName(int previewId) {   
        return "preview_" + previewId + ".jpg";
    }
    
    /**
     * Contains the category ids and their icons.
     */
    public static SparseArray<String> m_catIcons = null;
    
    /**
     * Lazily built on first call, unsynchronized; keys are category ids and values are drawable
     * resource names.
     */
    public static SparseArray<String> getCategoriesIcons(){
        if (m_catIcons == null){
            m_catIcons = new SparseArray<String>();        
            m_catIcons.put(15, "cat_sofas");       // Sofas & Chairs
            m_catIcons.put(21, "cat_diningrom");    // Dining Room
            m_catIcons.put(27, "cat_kitchen");      // Kitchen and Dining
            m_catIcons.put(41, "cat_bath");         // Bath
            m_catIcons.put(48, "cat_bedroom");      // Bedroom
            m_catIcons.put(62, "cat_laundry");      // Laundry/Mudroom
            m_catIcons.put(67, "cat_art");          // Art, Decor, Housewares
            m_catIcons.put(55, "cat_office");        // Home Office       
            m_catIcons.put(72, "cat_electronics");        // Electronics    
            m_catIcons.put(77, "cat_lighting_and_fans");        // Lighting and Fans         
            m_catIcons.put(81, "categories_icons_treesandplants");        // Trees and Plants         
            m_catIcons.put(85, "categories_icons_outdoorlvng");        // Outdoor Living         
            m_catIcons.put(89, "categories_icons_outdooracc");        // Outdoor Accessories
        }
        
        return m_catIcons;
    }
    /**
     * Indexed directly by room type number; index 0 is a placeholder, so valid types are 1 to 22.
     */
    public static int[] itemIcons = new int[] { 
            0,
            R.drawable.ic_bathroom_gary, // 1
            R.drawable.ic_bedroom_gray, // 2
            R.drawable.ic_dining_room_gray, // 3
            R.drawable.ic_kids_room_gray, // 4
            R.drawable.ic_kitchen_gray, // 5
            R.drawable.ic_living_room_gray, // 6
            R.drawable.ic_office_gray, // 7
            R.drawable.ic_other_room_gray, // 8
            R.drawable.ic_outdoors_gray, // 9
            R.drawable.ic_public_exterior_gray, // 10
            R.drawable.ic_public_interior_gray, // 11
            R.drawable.ic_residential_exterior_gray, // 12
            R.drawable.ic_entrance_hallway_gray, // 13
            R.drawable.ic_product_showcase_gray, // 14
            R.drawable.ic_floor_plan_gray, // 15
            R.drawable.ic_studio_gray, // 16
            R.drawable.ic_basement_gary, // 17
            R.drawable.ic_home_cinema_gray, // 18
            R.drawable.ic_library_gray, // 19
            R.drawable.ic_den_gray, // 20
            R.drawable.ic_sketch_gray, // 21
            R.drawable.ic_porch_balcony_gray // 22
          };
    
    
    public static String BANNER_KEY_IMAGE = "banner_key_image";    
    public static String BANNER_KEY_PAGE = "banner_key_page";
    
    
    /**
     * Blocking states between users; the values must match those used by the code that reads them.
     */
    public static int TYPE_BLOCKED_NORMAL = 0;
    public static int TYPE_BLOCKED_USER = 1;
    public static int TYPE_BLOCKED_BY_USER = 2;
    public static int TYPE_BLOCKED_EACH_OTHER = 3;
    public static int TYPE_BLOCKED_OFFICIAL = 4;

    /** Phone sign-in (sso): extras, page modes and the SSO host's paths (relative to AppSettings.ssoHost). */
    public static final String SOURCE_MODE = "sourceMode";
    public static final String EXTRA_MODE = "mode";
    public static final String MODE_REGISTER = "register";
    public static final String MODE_REGISTERED = "registered";
    public static final String MODE_RESET_PASSWORD = "resetPassword";
    public static boolean isResetPassword = false;
    public static final String DEVICE = "android";
    public static final String SMS_CODE_URL = "/sso/v1/register/sms";
    public static final String SET_PASSWORD_URL = "/sso/v1/register";
    public static final String RESET_PASSWORD_URL = "/sso/v1/password";
    public static final String LOGIN_URL = "/sso/v1/login";
    public static final String IMAGE_CODE_URL = "/sso/v1/login/imagecode";
}
