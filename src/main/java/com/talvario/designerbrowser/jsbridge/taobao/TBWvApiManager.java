/*
 * Registers the bridge plugin classes under the names pages call them by, and links one camera
 * action name pair to another. initJs has to run before pages invoke these names. All
 * registrations share one try block, so an exception skips every registration after the one that
 * threw.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.jsbridge.WVPluginManager;
import android.util.Log;

public class TBWvApiManager {
    public static void initJs() {
        try {
            WVPluginManager.registerPlugin("Base", TBBaseWindowExtImpl.class);
            WVPluginManager.registerPlugin("TBWeakNetStatus", TBWeakNetStatusImpl.class);
            WVPluginManager.registerPlugin("H5AudioPlayer", TBH5AudioPlayerImpl.class);
            WVPluginManager.registerPlugin("WVUIImagepreview", TBImagePreviewImpl.class);
            WVPluginManager.registerPlugin("WVClient", TBWVClientImpl.class);
            WVPluginManager.registerPlugin("TBWVDialog", TBWVDialogImpl.class);
            WVPluginManager.registerPlugin("WVNative", TBWVNativeImpl.class);
            WVPluginManager.registerPlugin("WebAppInterface", TBWebAppInterfaceImpl.class);
            WVPluginManager.registerPlugin("TBWVImageURLParser", TBWVImageURLParserImpl.class);
            WVPluginManager.registerPlugin("TBDeviceInfo", TBDeviceInfoImpl.class);
            WVPluginManager.registerPlugin("SecurityGuard", TBSecurityGuardImpl.class);
            WVPluginManager.registerPlugin("WVLocalConfig", TBWVLocalConfigImpl.class);
            WVPluginManager.registerPlugin("TBBase", TBBaseImpl.class);

            // Links the name pair WVInteractsdkCamera/takePhotoInteract with WVCamera/takePhoto,
            // so the first pair needs no plugin class of its own.
            WVPluginManager.registerAlias("WVInteractsdkCamera", "takePhotoInteract", "WVCamera","takePhoto");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TBWvApiManager", "<initJs> registerPlugin fail");
        }
    }
}
