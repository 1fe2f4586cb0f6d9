/*
 * Wraps the Play Billing client as a process-wide singleton that keeps one state flow per SKU and
 * reports purchase outcomes as events. The constructor starts connecting. Once setup reports OK,
 * the server API supplies the SKU list, a flow is created for each SKU, their details are queried
 * and owned purchases are refreshed. Purchases from the purchase listener, a resume refresh or a
 * setup refresh all pass through processPurchaseList. It updates SKU states, asks the server API
 * to process each purchased item, then consumes it or reports completion. The SKU flow map, the
 * details timestamp map, the backoff delay and the in-process flag are shared between the client
 * callbacks and coroutines in externalScope. Subscribers of purchaseEventFlow must already be
 * collecting when events arrive, because nothing is replayed.
 */
package com.valrinor.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.data.SkuData
import com.valrinor.billing.data.SkuIdentity
import com.valrinor.billing.data.SkuPurchaseProcessResult
import com.valrinor.billing.data.SkuPurchasedInfo
import com.valrinor.billing.data.SkuState
import com.valrinor.billing.data.SkuType
import com.valrinor.billing.data.toSkuData
import com.valrinor.billing.interf.IBillingServerApi
import com.valrinor.billing.interf.ServerCustomException

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Built only through getInstance; the constructor starts a billing connection, so each instance
 * opens its own client.
 */
class BillingDataSource private constructor(
    private val application: Application,
    private val externalScope: CoroutineScope,
    private val billingServerApi: IBillingServerApi
) : DefaultLifecycleObserver {

    init {
        Log.d(TAG, "Init: onInit")
    }

    /**
     * One object serves both as the purchases listener given to the builder and as the connection
     * listener given to startConnection, so every client callback lands in ListenerWrapper.
     */
    private val listenerWrapper by lazy {
        ListenerWrapper()
    }

    /**
     * One state flow per SKU identity; entries are added by initializeFlow under a lock on this
     * map and are never removed.
     */
    private val skuDataMap: HashMap<SkuIdentity, MutableStateFlow<SkuData>> = hashMapOf()
    /**
     * Delay before the next reconnect attempt; doubled after each scheduled retry and reset to one
     * second when setup succeeds.
     */
    private var reconnectMilliseconds: Long = RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Elapsed-realtime of the last details response per SKU; the value
     * RESTART_TIMEOUT_MILLISECONDS marks a SKU whose details must be fetched at the next check.
     */
    private val skuDetailsResponseTimeMap: HashMap<SkuIdentity, Long> = hashMapOf()

    /**
     * No replay and one extra buffer slot: an event emitted while nobody collects is dropped, and
     * with collectors one event can wait in the buffer before emit suspends.
     */
    private val purchaseEventFlow: MutableSharedFlow<PurchaseEvent> = MutableSharedFlow(0, 1)
    /**
     * True from a successful launchBillingFlow until onPurchasesUpdated has handled the result;
     * onResume reads it to skip refreshing while the purchase screen is open.
     */
    private val billingFlowInProcess: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts true, becomes false on any setup failure or disconnect, and turns true again after
     * setup succeeds.
     */
    private val billingSupported: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * enablePendingPurchases lets the client report PENDING purchases, which processPurchaseList
     * maps to SkuState.Pending.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application).setListener(listenerWrapper)
        .enablePendingPurchases()
        .build()


    val isBillingSupported: StateFlow<Boolean>
        get() = billingSupported.asStateFlow()

    /**
     * Returns the mutable flow itself, typed as read-only.
     */
    val isBillingFlowInProcess: StateFlow<Boolean>
        get() = billingFlowInProcess

    /**
     * Hands out the mutable flow, so callers can emit events as well as collect them.
     */
    fun purchaseEventFlow(): MutableSharedFlow<PurchaseEvent> = purchaseEventFlow

    /**
     * This init block runs after all property initializers above it, so billingClient and
     * listenerWrapper already exist when connecting; the outcome arrives in
     * onBillingSetupFinished.
     */
    init {
        billingClient.startConnection(listenerWrapper)
    }

    /**
     * Creates a flow for each SKU identity not yet in the map, starting UnPurchased with no
     * details; identities already present are left untouched, so repeated calls with the same SKUs
     * change nothing.
     */
    fun initializeFlow(skuIdentities: List<SkuIdentity>) {
        synchronized(skuDataMap) {
            skuIdentities.forEach { skuIdentity ->
                if (skuDataMap[skuIdentity] == null) {
                    val skuFlow = MutableStateFlow(
                        SkuData(
                            skuState = SkuState.UnPurchased,
                            id = skuIdentity.id,
                            type = skuIdentity.type,
                            null
                        )
                    )
                    // Requery the sku details when the flow gets subscribers and the data is stale
                    skuFlow.subscriptionCount.map { count -> count > 0 }
                        .distinctUntilChanged()
                        .onEach { isActive ->
                            val timeNow = SystemClock.elapsedRealtime()
                            // A SKU with no timestamp falls back to RESTART_TIMEOUT_MILLISECONDS,
                            // which is minus four hours.
                            val lastTime = skuDetailsResponseTimeMap[skuIdentity]
                                ?: RESTART_TIMEOUT_MILLISECONDS
                            // Requeries only when the subscriber count goes from zero to positive.
                            // Example: at timeNow 10,000 with lastTime −14,400,000, the gap is
                            // 14,410,000, above the 14,400,000 limit, so the SKU is queried; a SKU
                            // answered one hour ago gives a gap of 3,600,000 and is skipped.
                            if (isActive && (timeNow - lastTime
                                        > SKU_DETAILS_REQUERY_TIME)
                            ) {
                                // The time is stamped before the query starts, so another
                                // activation during the query finds the SKU fresh; a failed query
                                // resets it to the stale marker in onSkuDetailsResponse.
                                skuDetailsResponseTimeMap[skuIdentity] = SystemClock.elapsedRealtime()
                                Log.v(TAG, "Skus not fresh, requerying")
                                // onEach runs inside the coroutine that launchIn starts in
                                // externalScope, which is why a suspend call is allowed here.
                                querySkuDetailsAsync(
                                    listOf(skuIdentity)
                                )
                            }
                        }
                        .launchIn(externalScope)
                    skuDataMap[skuIdentity] = skuFlow
                    // Marks the new SKU as stale so its first subscriber triggers a details query.
                    skuDetailsResponseTimeMap[skuIdentity] = RESTART_TIMEOUT_MILLISECONDS
                }
            }
        }
    }


    /**
     * Receives every billing client callback; because these callbacks are not suspend functions,
     * server and client suspend calls are launched in externalScope.
     */
    private inner class ListenerWrapper : PurchasesUpdatedListener, BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val resultCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            if (resultCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "onBillingSetupFinished: OK")
                billingSupported.value = true
                // Resets the backoff so a later disconnect starts again from one second.
                reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                // The billing client is ready. You can query purchases here.
                externalScope.launch {
                    // initializeFlow must run before refreshPurchases, because processPurchaseList
                    // finds flows through tryGetSkuFlow, which returns null for SKUs never
                    // registered.
                    val skuIdentities = billingServerApi.getAllSkuIdentities()

                    initializeFlow(skuIdentities)
                    querySkuDetailsAsync(skuIdentities)
                    refreshPurchases()
                }
            } else {
                // A connection failure is tracked with err_type CONNECT; the other types tracked
                // in this class are PAY and QUERY_SKU.
                AnalyticsUtils.getInstance().trackClickEvent(
                    "member_purchase", "billing_error",
                    mutableMapOf(
                        "err_code" to resultCode.toString(),
                        "err_type" to "CONNECT",
                    )
                )
                // Marks billing unsupported and schedules another startConnection with the current
                // backoff delay.
                billingSupported.value = false
                Log.w(TAG, "onBillingSetupFinished: NOT OK resultCode : $resultCode debugMessage : $debugMessage")
                retryBillingServiceConnectionWithExponentialBackoff()
            }
        }

        override fun onBillingServiceDisconnected() {
            // Billing stays marked unsupported until a later setup succeeds.
            billingSupported.value = false

            retryBillingServiceConnectionWithExponentialBackoff()
        }

        override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
            val resultCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            if (resultCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "onPurchasesUpdated: OK")
                // The in-process flag is cleared only after processing finishes, so onResume
                // cannot start a refresh that handles the same purchases at the same time.
                externalScope.launch {
                    processPurchaseList(purchaseList, mutableListOf())
                    billingFlowInProcess.value = false
                }
            } else {
                Log.w(TAG, "onPurchasesUpdated NOT OK resultCode: $resultCode debugMessage: $debugMessage")
                // The response code is converted by PurchaseErrorType.fromResponseCode and sent as
                // an Error event; the flag is cleared at once because no processing follows.
                sendPurchaseEvent(PurchaseEvent.Error(
                    type = "google",
                    cause = PurchaseErrorType.fromResponseCode(resultCode)
                ))
                billingFlowInProcess.value = false
                AnalyticsUtils.getInstance().trackClickEvent(
                    "member_purchase", "billing_error",
                    mutableMapOf(
                        "err_code" to resultCode.toString(),
                        "err_type" to "PAY",
                    )
                )
            }
        }
    }

    /**
     * Retries are posted to a main-looper handler, not a coroutine, so they do not depend on
     * externalScope. The delay used is the value before doubling: 1, 2, 4 … 512 seconds, then
     * 1,024 seconds is capped to 900 seconds for every later try.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        handler.postDelayed({
            // runCatching stops an exception from startConnection from escaping into the main
            // looper.
            runCatching { billingClient.startConnection(listenerWrapper) }
        }, reconnectMilliseconds)
        reconnectMilliseconds = min(
            reconnectMilliseconds * 2,
            RECONNECT_TIMER_MAX_TIME_MILLISECONDS
        )
    }

    /**
     * Sends at most two requests, one per SKU type, because each SkuDetailsParams carries a single
     * type; a group with no SKUs sends no request.
     */
    private suspend fun querySkuDetailsAsync(
        skuIdentities: List<SkuIdentity>,
    ) {
        Log.d(TAG, "Start querySkuDetailsAsync")

        val inApp = skuIdentities.filter { it.type == SkuType.InApp }
        if (inApp.isNotEmpty()) {
            val params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(inApp.map { it.id }).build()
            // The querySkuDetails extension suspends until the client answers, so the subscription
            // query starts only after the in-app reply has been applied.
            val skuDetailsResult = billingClient.querySkuDetails(params)
            onSkuDetailsResponse(
                billingResult = skuDetailsResult.billingResult,
                skuIdentities = inApp,
                skuDetailList = skuDetailsResult.skuDetailsList
            )
        }


        val subs = skuIdentities.filter { it.type == SkuType.Subs }
        if (subs.isNotEmpty()) {
            val params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(subs.map { it.id }).build()
            val skuDetailsResult = billingClient.querySkuDetails(params)
            onSkuDetailsResponse(
                billingResult = skuDetailsResult.billingResult,
                skuIdentities = subs,
                skuDetailList = skuDetailsResult.skuDetailsList
            )
        }
    }

    /**
     * On OK, pushes each returned SkuDetails into its SKU flow and stamps its response time. On
     * any other code, resets every requested SKU to the stale marker so its next subscription
     * queries again.
     */
    private fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuIdentities: List<SkuIdentity>,
        skuDetailList: MutableList<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK reply with no details leaves both the flows and the timestamps unchanged.
                if (skuDetailList.isNullOrEmpty()) {
                    Log.w(TAG, "onSkuDetailsResponse: Found null or empty SkuDetails.")
                } else {
                    Log.d(TAG, "onSkuDetailsResponse: skuIdentities = $skuIdentities skuDetailList = $skuDetailList")
                    skuDetailList.forEach { skuDetail ->
                        val skuIdentity =
                            SkuIdentity(skuDetail.sku, SkuType.fromSkuType(skuDetail.type))
                        // The identity is rebuilt from the returned sku and type, so it matches a
                        // requested SkuIdentity only by equality; getSkuFlow creates a new flow if
                        // none matches.
                        val oldSkuDetail = (getSkuFlow(skuIdentity) as? MutableStateFlow)?.tryEmit(
                            skuDetail.toSkuData()
                        )
                        if (oldSkuDetail == null) {
                            Log.e(TAG, "Unknown skuIdentity: $skuIdentity")
                        }
                        // Only SKUs present in the reply are stamped; requested SKUs missing from
                        // it keep their earlier time.
                        skuDetailsResponseTimeMap[skuIdentity] = SystemClock.elapsedRealtime()
                    }
                }
            }
            else -> {
                AnalyticsUtils.getInstance().trackClickEvent(
                    "member_purchase", "billing_error",
                    mutableMapOf(
                        "err_code" to responseCode.toString(),
                        "err_type" to "QUERY_SKU",
                    )
                )
                skuIdentities.forEach { skuIdentity ->
                    skuDetailsResponseTimeMap[skuIdentity] =
                        RESTART_TIMEOUT_MILLISECONDS
                }
                Log.w(TAG, "onSkuDetailsResponse: NOT OK $responseCode $debugMessage")
            }
        }
    }

    /**
     * Returns the stored flow or creates one on first request; a created flow starts UnPurchased,
     * and its first subscriber triggers a details query.
     */
    fun getSkuFlow(skuIdentity: SkuIdentity): Flow<SkuData> {
        return skuDataMap[skuIdentity] ?: run {
            initializeFlow(listOf(skuIdentity))
            // initializeFlow always stores a key it was given and does not already have, so the
            // non-null assertion holds.
            skuDataMap[skuIdentity]!!
        }
    }

    /**
     * Matches by SKU id only and ignores type; if two identities share an id, the first one in
     * HashMap key order wins.
     */
    private fun tryGetSkuFlow(sku: String): MutableStateFlow<SkuData>? {
        val skuIdentity = skuDataMap.keys.firstOrNull { it.id == sku }
        val skuFlow = skuIdentity?.let { skuDataMap[it] }
        if (skuFlow == null) {
            Log.w(TAG, "getSkuFlow try GET Unknown SKU : $sku")
        }
        return skuFlow
    }


    /**
     * Every owned in-app purchase goes through processPurchaseList, but only subscriptions that
     * are not yet acknowledged do. Both queries run even if the first one fails.
     */
    suspend fun refreshPurchases(notifyInProgressPurchaseEvent: Boolean = false) {
        // Collects purchases the server API rejected or that failed to consume; an empty list is
        // one of the conditions for the in-progress report.
        val purchases = mutableListOf<Purchase>()
        var replyHasError = false
        Log.d(TAG, "Refreshing purchases.")

        // Each failed query sends an Error event and sets replyHasError, which suppresses the
        // in-progress report.
        val replyInApp = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        if (replyInApp.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchaseList(replyInApp.purchasesList, purchases)
        } else {
            Log.w(TAG, "Problem getting purchases: ${replyInApp.billingResult.debugMessage}")
            sendPurchaseEvent(PurchaseEvent.Error(
                type = "google",
                cause = PurchaseErrorType.fromResponseCode(replyInApp.billingResult.responseCode)
            ))
            replyHasError = true
        }
        val replySubs = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        if (replySubs.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchaseList(replySubs.purchasesList.filter { !it.isAcknowledged }, purchases)
        } else {
            Log.w(TAG, "Problem getting subscriptions: ${replySubs.billingResult.debugMessage}")
            sendPurchaseEvent(PurchaseEvent.Error(
                type = "google",
                cause = PurchaseErrorType.fromResponseCode(replySubs.billingResult.responseCode)
            ))
            replyHasError = true
        }

        // Report the skus of purchases that are not in the purchased state yet
        if (notifyInProgressPurchaseEvent && !replyHasError && purchases.isEmpty()) {
            // Example: with no error and nothing unhandled, one in-app purchase PENDING for SKU
            // "a" with a known flow yields InProgress(["a"]); SKUs without a flow are dropped.
            // When no purchase is outside PURCHASED, InProgress is still sent with an empty list.
            val inProgressIds = replyInApp.purchasesList.filter { it.purchaseState != Purchase.PurchaseState.PURCHASED }
                .flatMap { purchase -> purchase.skus.mapNotNull { sku -> tryGetSkuFlow(sku)?.value?.id } } +
                    replySubs.purchasesList.filter { it.purchaseState != Purchase.PurchaseState.PURCHASED }
                        .flatMap { purchase -> purchase.skus.mapNotNull { sku -> tryGetSkuFlow(sku)?.value?.id } }
            sendPurchaseEvent(PurchaseEvent.InProgress(inProgressIds))
        }
        Log.d(TAG, "Refreshing purchases finished.")
    }

    /**
     * Gives each known SKU of a purchase one state: PURCHASED becomes Purchased or
     * PurchasedAndAcknowledged, PENDING becomes Pending, and UNSPECIFIED_STATE becomes
     * UnPurchased. Purchases that the server API rejects or that fail to consume are appended to
     * unhandledPurchase.
     */
    private suspend fun processPurchaseList(
        purchaseList: List<Purchase>?,
        unhandledPurchase: MutableList<Purchase>,
    ) {
        // Null or empty input changes nothing.
        if (purchaseList.isNullOrEmpty()) {
            Log.w(TAG, "processPurchaseList: Found null or empty purchaseList.")
            return
        }
        Log.d(TAG, "processPurchaseList: Start Process Purchase List $purchaseList")
        purchaseList.forEach { purchase ->
            val skuFlowArray = purchase.skus.mapNotNull { sku -> tryGetSkuFlow(sku) }
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    val newSkuState = when {
                        // No acknowledge call is made here; the state only mirrors the purchase's
                        // isAcknowledged flag.
                        purchase.isAcknowledged -> SkuState.PurchasedAndAcknowledged
                        else -> SkuState.Purchased
                    }
                    skuFlowArray.forEach {
                        it.value = it.value.copy(skuState = newSkuState)
                    }
                    val skuIdentities = purchase.skus.mapNotNull { sku ->
                        skuDataMap.keys.firstOrNull { it.id == sku }
                    }
                    val skuPurchasedInfo =
                        SkuPurchasedInfo(
                            skuIdentities = skuIdentities,
                            purchaseToken = purchase.purchaseToken,
                            obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId,
                        )
                    // Each purchase waits for the server API in turn, so a list is processed one
                    // purchase at a time.
                    val purchaseResult = billingServerApi.processPurchasedSku(skuPurchasedInfo)

                    if (purchaseResult is SkuPurchaseProcessResult.Success) {
                        // Consumable items are consumed, which returns their flows to UnPurchased;
                        // non-consumable ones get a Complete event instead.
                        if (purchaseResult.isConsumable) {
                            consumePurchase(purchase, skuFlowArray, unhandledPurchase)
                        } else {
                            delay(500)
                            sendPurchaseEvent(PurchaseEvent.Complete(
                                type = "google",
                                skuDataList = skuFlowArray.map { it.value.id }
                            ))
                        }
                    } else {
                        // Any result other than Success becomes a BusinessError; the throwable is
                        // set only for a Fail result and is null otherwise.
                        sendPurchaseEvent(PurchaseEvent.Error(
                            type = "google",
                            cause = PurchaseErrorType.BusinessError((purchaseResult as? SkuPurchaseProcessResult.Fail)?.throwable)
                        ))
                        unhandledPurchase.add(purchase)
                        Log.w(TAG, "processPurchaseList : ERROR on SERVER processPurchase")
                    }
                    // Details for the purchased SKUs are requeried after every purchase, whatever
                    // the server outcome.
                    querySkuDetailsAsync(skuIdentities)
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    skuFlowArray.forEach { it.value = it.value.copy(skuState = SkuState.UnPurchased) }
                }
                Purchase.PurchaseState.PENDING -> {
                    skuFlowArray.forEach { it.value = it.value.copy(skuState = SkuState.Pending) }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the whole purchase start in externalScope. It uses cached details or queries them, gets
     * an account id from the server API, then opens the purchase screen on the main thread. Each
     * failing step ends the coroutine, and most of them send an Error event first.
     */
    fun launchBillingFlow(activity: Activity, sku: String, type: SkuType, discountCode: String?) {
        externalScope.launch {
            // Cached details come from the SKU flow, matched by id only.
            var skuDetails = tryGetSkuFlow(sku)?.value?.skuDetails
            if (skuDetails == null) {
                // Only this single SKU is queried, and the reply is used for this launch without
                // being stored in its flow.
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(sku))
                    .setType(type.getSKUTypeName())
                    .build()
                val skuDetailsResult = billingClient.querySkuDetails(params)
                if (skuDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    return@launch
                }
                skuDetails = skuDetailsResult.skuDetailsList?.getOrNull(0)
            }
            if (skuDetails == null) {
                sendPurchaseEvent(PurchaseEvent.Error(
                    type = "google",
                    cause = PurchaseErrorType.fromResponseCode(-99)
                ))
                return@launch
            }

            // Only ServerCustomException is caught here, and it becomes an InnerShowError event.
            val obfuscatedAccountId = try {
                billingServerApi.getBillingObfuscatedAccountId(sku, discountCode)
            } catch (e: ServerCustomException) {
                sendPurchaseEvent(PurchaseEvent.Error(
                    type = "google",
                    cause = PurchaseErrorType.InnerShowError()
                ))
                return@launch
            }

            if (obfuscatedAccountId.isNullOrEmpty()) {
                Log.w(TAG, "launchBillingFlow: invalid obfuscatedAccountId")
                sendPurchaseEvent(PurchaseEvent.Error(
                    type = "google",
                    cause = PurchaseErrorType.BusinessError(IllegalStateException("invalid obfuscated AccountId"))
                ))
                return@launch
            }

            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(obfuscatedAccountId)

            // Launch the billing flow
            val billingResult = withContext(Dispatchers.Main) {
                // launchBillingFlow has to be called on the main thread, hence
                // withContext(Dispatchers.Main); the coroutine returns to its own dispatcher
                // afterwards.
                billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build())
            }
            // OK only means the screen opened; the purchase result comes later through
            // onPurchasesUpdated, which clears the flag again.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                billingFlowInProcess.value = true
            } else {
                Log.e(TAG, "Billing failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
                sendPurchaseEvent(PurchaseEvent.Error(
                    type = "google",
                    cause = PurchaseErrorType.fromResponseCode(billingResult.responseCode)
                ))
            }
        }
    }



    /**
     * Consumes by purchase token. On OK the given flows return to UnPurchased and a Complete event
     * lists their ids. On failure an Error event is sent and the purchase is added to
     * unhandledPurchase, which in refreshPurchases blocks the in-progress report.
     */
    private suspend fun consumePurchase(
        purchase: Purchase,
        skuFlowToUpdate: List<MutableStateFlow<SkuData>>,
        unhandledPurchase: MutableList<Purchase>
    ) {
        Log.d(TAG, "Start consumePurchase")
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumePurchaseResult = billingClient.consumePurchase(consumeParams)
        if (consumePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "consumePurchase OK skuToUpdate = ${skuFlowToUpdate.map { it.value.copy() }}")
            skuFlowToUpdate.forEach { flow ->
                flow.value = flow.value.copy(skuState = SkuState.UnPurchased)
            }
            sendPurchaseEvent(PurchaseEvent.Complete(type = "google", skuDataList = skuFlowToUpdate.map { it.value.id }))
        } else {
            sendPurchaseEvent(PurchaseEvent.Error(
                type = "google",
                cause = PurchaseErrorType.fromResponseCode(consumePurchaseResult.billingResult.responseCode)
            ))
            unhandledPurchase.add(purchase)
            Log.e(TAG, "Error while consuming: ${consumePurchaseResult.billingResult.debugMessage}")
        }
    }

    /**
     * Launches one coroutine per event so a suspended emit never blocks the caller; events sent
     * together are not guaranteed to arrive in call order.
     */
    private fun sendPurchaseEvent(purchaseEvent: PurchaseEvent) {
        externalScope.launch {
            purchaseEventFlow.emit(purchaseEvent)
        }
    }

    /**
     * Refreshes purchases on each resume unless a purchase screen is open or the client is not
     * ready.
     */
    override fun onResume(owner: LifecycleOwner) {
        val isBillingProcess = billingFlowInProcess.value
        Log.d(TAG, "onResume: billingFlowInProcess : $isBillingProcess")
        if (!isBillingProcess && billingClient.isReady) {
            externalScope.launch {
                refreshPurchases()
            }
        }
    }

    /**
     * Unregisters from the destroyed owner only; the singleton and its billing client stay alive.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        private const val TAG = "BillingDataSource"
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 minutes

        private const val SKU_DETAILS_REQUERY_TIME = 1000L * 60L * 60L * 4L // 4 hours

        // Initial response time that makes the first requery happen right away
        private const val RESTART_TIMEOUT_MILLISECONDS = -SKU_DETAILS_REQUERY_TIME
        /**
         * Main-looper handler shared for the reconnect retries.
         */
        private val handler = Handler(Looper.getMainLooper())

        @Volatile
        private var sInstance: BillingDataSource? = null

        fun getInstance(
            application: Application,
            externalScope: CoroutineScope,
            billingServerApi: IBillingServerApi
        ): BillingDataSource {

            return sInstance ?: synchronized(this) {
                sInstance ?: BillingDataSource(application, externalScope, billingServerApi).also {
                    sInstance = it
                }
            }
        }
    }
}
