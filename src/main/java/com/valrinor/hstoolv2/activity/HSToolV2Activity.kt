/*
 * Hosts the web-based design tool inside the browser activity and adapts its web view to it.
 * onCreate wraps the inherited web view client so every callback still reaches it, while requests
 * for the hslocalfile host and for the tool's base page are answered from local files. It also
 * starts two coroutines: one tells the page when the profile's vip flag changes, the other loads
 * the design detail that sets canEdit. Back presses from the system or from the page go through
 * confirmQuit, whose confirm actions set manualQuit before finishing, and onDestroy posts
 * DesignCompleteEvent only when that flag is still false. Loading progress reaches ToolV2UIModel
 * through handleMessage.
 */
package com.valrinor.hstoolv2.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.taobao.windvane.extra.uc.WVUCWebView
import android.taobao.windvane.extra.uc.WVUCWebViewClient
import android.taobao.windvane.standardmodal.WVStandardEventCenter
import android.taobao.windvane.webview.WVUIModel
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.evrinex.valrinor.util.Log
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignCompleteEvent
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.uikit.HSErrorKit
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.allemex.vip.HSVip
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.ext.myProfileModelFlow
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.preload.PreLoadTool
import com.valrinor.hstoolv2.publish.request.DesignDetailRequest
import com.valrinor.hstoolv2.utils.HSToolV2Controller
import com.valrinor.hstoolv2.utils.ToolV2FixUtils
import com.valrinor.hstoolv2.widget.HSToolQuitDialog
import com.valrinor.hstoolv2.widget.ToolLoadingUIKit
import com.talvario.android.common.ApiCenter
import com.talvario.commonview.interf.IErrorUIKit
import com.talvario.designerbrowser.BrowserActivity
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.utils.ImmersiveStatusBarUtils
import com.uc.webview.export.MimeTypeMap
import com.uc.webview.export.SslErrorHandler
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.valrinor.hstoolv2.cache.H5CacheManager
import com.valrinor.hstoolv2.constants.ToolV2Link
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HSToolV2Activity : BrowserActivity() {

    /**
     * Created on first use and bound in onCreate. Its params feed initDesignInfo and every
     * analytics event in confirmQuit, and its save state decides which quit dialog appears.
     */
    private val hsToolV2Controller: HSToolV2Controller by lazy {
        HSToolV2Controller()
    }

    /**
     * Set to true only by the confirm actions of the quit dialogs, right before finish().
     * onDestroy uses it to tell a confirmed quit from any other way the activity ends.
     */
    private var manualQuit = false

    /**
     * Assigned in onCreate only when the activity is not already finishing. handleMessage and
     * confirmQuit read it, so they rely on onCreate having got that far.
     */
    lateinit var uiModel: ToolV2UIModel

    //禁用状态栏
    override fun prepareStatusBar() {
    }

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreLoadTool.destroy()
        WVUCWebView.setUseTaobaoNetwork(false)
        if (!isFinishing) {
            val window = window
            if (window != null) {
                ImmersiveStatusBarUtils.stickyStatusBar(window)
                window.decorView.viewTreeObserver.addOnWindowFocusChangeListener {
                    ImmersiveStatusBarUtils.stickyStatusBar(window)
                }
            }
            uiModel = ToolV2UIModel(this, browserWebView)
            browserWebView.setWvUIModel(uiModel)
            // Captured before it is replaced. The wrapper below forwards each overridden callback
            // to it, so the handling BrowserActivity set up keeps running while this class adds
            // logging and local responses.
            val originWebClient = browserWebView.webViewClient
            browserWebView.webViewClient = object : WVUCWebViewClient(this) {
                override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
                    originWebClient.onFormResubmission(view, dontResend, resend)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    log("HSToolV2Activity", "url(onPageStarted):$url")
                    originWebClient.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    log("HSToolV2Activity", "url(onPageFinished):$url")
                    originWebClient.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    originWebClient.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                    originWebClient.onReceivedSslError(view, handler, error)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
                        run {
                            log("HSToolV2Activity", "url(shouldOverrideUrlLoading):$url")
                            originWebClient.shouldOverrideUrlLoading(view, url)
                        }

                override fun shouldInterceptRequest(webview: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    log("HSToolV2Activity", "url(shouldInterceptRequest):${request?.url}")
                    // Requests are dispatched on host: hslocalfile urls map straight to a file
                    // path. Any other request first tries localPage, and only a null from it, or a
                    // null request, falls through to the original client.
                    return when (request?.url?.host) {
                        "hslocalfile" -> {
                            log("HSToolV2Activity", "url(hslocalfile):${request.url}")
                            // Only files inside the tool's cache folder, where H5CacheManager's local urls point, are served
                            val file = File(request.url.path)
                            // Both sides are canonicalised so '..' segments and symlinks are
                            // resolved before the prefix test. The separator is appended so a
                            // sibling folder such as hs_h5_cache2 does not pass. For example, a
                            // path that climbs out with '..' resolves outside the folder and
                            // yields null.
                            if (file.canonicalPath.startsWith(File(cacheDir, "hs_h5_cache").canonicalPath + File.separator))
                                // The MIME type comes from the url's file extension, and an
                                // unknown extension gives null. The wildcard CORS header lets the
                                // page read these files whatever its own origin is.
                                WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(request.url.toString())), "UTF-8", FileInputStream(file)).apply {
                                    responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
                                }
                            else null
                        }
                        else -> request?.let { localPage(it) } ?: originWebClient.shouldInterceptRequest(webview, request)
                    }
                }
            }
            HSVip.bindBillingLifecycleObserver(this)
            hsToolV2Controller.bind(this)
            // The profile is mapped to its vip flag and deduplicated, so JS gets onHSVipUpdate
            // once for the first value and then only when the flag changes, not on every profile
            // emission. The collection ends with the lifecycle scope.
            lifecycleScope.launch {
                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).myProfileModelFlow.map {
                    it.vip
                }.distinctUntilChanged().collect {
                    WVStandardEventCenter.postNotificationToJS("onHSVipUpdate", null)
                }
            }

            // Launched after bind(this). With no designId in the params, initDesignInfo returns at
            // once and canEdit stays false.
            lifecycleScope.launch {
                uiModel.initDesignInfo(hsToolV2Controller.toolV2Params?.designId)
            }
        }

        // Runs even when the activity is finishing: the first child of the content frame gets a
        // black background.
        findViewById<ViewGroup>(android.R.id.content)?.apply {
            if (getChildAt(0) != null)
                getChildAt(0).setBackgroundColor(resources.getColor(R.color.black))
        }
    }


    override fun onResume() {
        super.onResume()
        enableH5Progress()
    }

    /**
     * Returning false for the two handled cases keeps them from reaching the base handler; every
     * other message goes to super.
     */
    override fun handleMessage(message: Message): Boolean {
        when {
            // 网页返回
            message.what == BACK_PRESSED && "nativeBack" == message.obj -> {
                // A back request from the page, marked by obj "nativeBack", gets the same quit
                // confirmation as the system back button.
                confirmQuit()
                return false
            }
            // arg1 carries the percentage passed to the UI model, which hides the loading view
            // once it reaches 100.
            PROGRESS_CHANGED == message.what -> {
                //loading进度
                uiModel.updateLoadingProgress(message.arg1)
                return false
            }
        }
        return super.handleMessage(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        ToolV2FixUtils.tryFixMemoryLeak()
        // manualQuit is still false when the activity ends by any path other than confirming one
        // of the quit dialogs, and only then is the design-complete event posted.
        if (!manualQuit) {
            HSBus.post(DesignCompleteEvent())
        }
    }

    /**
     * super is never called, so a back press can only close the activity through confirmQuit's
     * dialogs.
     */
    override fun onBackPressed() {
        confirmQuit()
    }


    /**
     * Web view UI model that installs a black loading view and a black error view with a retry
     * action. It also forwards page progress and holds whether the current design can be edited.
     */
    class ToolV2UIModel(private val mContext: Context, private val mWebView: WVUCWebView) : WVUIModel(mContext, mWebView) {
        /**
         * True only after the design detail loads and lists at least one contest. It is passed to
         * HSToolQuitDialog in confirmQuit.
         */
        var canEdit: Boolean = false

        init {
            //开启默认Loading
            enableShowLoading()
            //设置自定义Loading
            configureLoadingView()
            //设置自定义Error
            configureErrorView()
        }

        /**
         * For example, 40 only advances the kit's progress, while 100 or more also hides the
         * loading view.
         */
        fun updateLoadingProgress(progress: Int) {
            loadingUIKit?.updateProgress(progress)
            if (progress >= 100) {
                hideLoadingView()
            }
        }

        /**
         * Runs the request on the IO dispatcher and resumes on the caller's context to set
         * canEdit. A null or empty id returns without any request.
         */
        suspend fun initDesignInfo(designId : String?){
            if (TextUtils.isEmpty(designId)){
                return
            }
            try {
                val request = DesignDetailRequest(designId)
                var monitor: HSMonitor
                val resultBean = withContext(Dispatchers.IO) {
                    // A monitor entry is committed for every response, whether it succeeded or
                    // not. It records 1 or 0 as the result, the first x-eagleeye-id header value
                    // as node (null when the header is absent), and the return code and message.
                    monitor = HSMonitor("network", request.apiName)
                    val response = TalvarioMtopStation.syncStart(request)
                    val mtopResponse = MtopResponseWrapper(response)
                    val rawResponse = mtopResponse.mtopResponse;
                    val header: Map<String, List<String>> = rawResponse.headerFields
                    val nodeIds = header["x-eagleeye-id"]
                    val node = nodeIds?.get(0)
                    monitor.commit(
                            if (mtopResponse.isApiSuccess) 1 else 0,
                            node,
                            mtopResponse.retCode,
                            mtopResponse.mtopResponse.retMsg, null
                    )
                    if (mtopResponse.isApiSuccess) {
                        return@withContext JSON.parseObject(mtopResponse.data.toString(), DesignBean::class.java)
                    } else {
                        // A failed call is thrown as TalvarioRemoteException. The catch below
                        // absorbs it along with parse errors, leaving canEdit unchanged.
                        throw TalvarioRemoteException(
                                mtopResponse.mtopResponse,
                                mtopResponse.mtopResponse.retMsg,
                                mtopResponse.retCode,
                                mtopResponse.response
                        )
                    }
                }
                // For example, contests that are null or [] give false, and a single entry gives
                // true.
                canEdit = !resultBean.contests.isNullOrEmpty()
            }catch (e : Exception){

            }

        }

        private var loadingUIKit: ToolLoadingUIKit? = null

        /**
         * Besides showing the base loading view, this starts the custom kit's animation when a kit
         * is held; hideLoadingView stops it the same way.
         */
        override fun showLoadingView() {
            super.showLoadingView()
            loadingUIKit?.startLoading()
        }

        override fun hideLoadingView() {
            super.hideLoadingView()
            loadingUIKit?.stopLoading()
        }

        /**
         * 配置自定义Loading View
         */
        private fun configureLoadingView() {
            // The kit's view gets a black background and is installed as the model's loading view.
            loadingUIKit = ToolLoadingUIKit()
            val rootView = loadingUIKit!!.getView(mContext)
            rootView.setBackgroundColor(Color.BLACK)
            setLoadingView(rootView)
        }

        /**
         * 错误页面
         */
        private fun configureErrorView() {
            val errorUiKit: IErrorUIKit = HSErrorKit(Color.BLACK, HSErrorKit.ContentAlign.Center)
            // The retry action reloads the current page in the same web view.
            errorUiKit.setOnErrorActionListener { if (mWebView != null) mWebView.reload() }
            setErrorView(errorUiKit.getView(mContext))
        }

        companion object
    }

    private fun confirmQuit() {
        // Unsaved changes in the controller select HSToolQuitDialog, which receives canEdit;
        // otherwise a plain quit confirmation is shown. Both branches record the same three params
        // under gameplay_exit_pop.
        if (hsToolV2Controller.isDesignSaveStateChanged) {
            AnalyticsUtils.getInstance().trackExposureEvent("gameplay_exit_pop", "draft",
                    mapOf("room_id" to hsToolV2Controller.toolV2Params?.roomId,
                            "design_id" to hsToolV2Controller.toolV2Params?.designId,
                            "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion))

            HSToolQuitDialog(this, hsToolV2Controller, uiModel.canEdit) {
                // Both quit paths set manualQuit before finish() so that onDestroy skips
                // DesignCompleteEvent.
                manualQuit = true
                finish()
            }.show()
        } else {
            AnalyticsUtils.getInstance().trackExposureEvent("gameplay_exit_pop", "exit",
                    mapOf("room_id" to hsToolV2Controller.toolV2Params?.roomId,
                            "design_id" to hsToolV2Controller.toolV2Params?.designId,
                            "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion))

            HSConfirmDialog.Builder()
                    .setTitle(null)
                    .setMessage(getString(R.string.common_quit_confirm))
                    .setConfirmText(getString(R.string.common_global_quit))
                    .setCancelText(getString(R.string.common_global_cancel))
                    .setOnConfirm {
                        AnalyticsUtils.getInstance().trackClickEvent("gameplay_exit_pop", "exit_exit",
                                mapOf("room_id" to hsToolV2Controller.toolV2Params?.roomId,
                                        "design_id" to hsToolV2Controller.toolV2Params?.designId,
                                        "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion))

                        manualQuit = true
                        finish()
                    }
                    .setOnCancel {
                        // Cancelling only records the click, and the activity stays open.
                        AnalyticsUtils.getInstance().trackClickEvent("gameplay_exit_pop", "exit_cancel",
                                mapOf("room_id" to hsToolV2Controller.toolV2Params?.roomId,
                                        "design_id" to hsToolV2Controller.toolV2Params?.designId,
                                        "tool_version" to hsToolV2Controller.toolV2Params?.toolVersion))
                    }
                    .build(this)
                    .show()
        }


    }

    /**
     * The tool page itself is served from the H5 cache or the bundled assets when they hold it;
     * runs on the web view's resource thread.
     */
    private fun localPage(request: WebResourceRequest): WebResourceResponse? {
        // Query and fragment are dropped before comparing, so the base url with ?id=1#top still
        // matches. Any other path returns null, and the caller falls back.
        val url = request.url.buildUpon().clearQuery().fragment(null).build().toString()
        if (url != ToolV2Link.getSHBaseUrl()) return null
        // H5CacheManager.get answers through a callback, so the latch turns it into a blocking
        // wait.
        val latch = CountDownLatch(1)
        var path: String? = null
        H5CacheManager.get(url) {
            path = it
            latch.countDown()
        }
        // Waits at most 10 seconds. If the callback has not come by then, path is still null and
        // the original client serves the page.
        latch.await(10, TimeUnit.SECONDS)
        // The cached path carries the local file host as a prefix, which is removed here to get a
        // file system path. The page is served as UTF-8 HTML.
        return path?.let { WebResourceResponse("text/html", "UTF-8", FileInputStream(it.removePrefix(H5CacheManager.LOCAL_FILE_HOST))) }
    }

    private fun log(tag: String, msg: String) {
        // Every trace in this class goes through Log.e, whatever its severity.
        Log.e(tag, msg)
    }


    companion object {
        /**
         * Message codes matched against message.what in handleMessage.
         */
        private const val BACK_PRESSED = 4101
        private const val PROGRESS_CHANGED = 4103
    }

}
