/*
 * Fills the empty AdHolder slots of a RecyclerView feed with native ads and Ad Manager banners
 * from one AdLoader. start registers an adapter observer and schedules a load. Every loaded ad or
 * failure schedules the next load on the main-thread handler, with a delay that doubles from 500
 * ms to at most one minute and resets after a success. Loaded ads wait in pendingAds until they
 * are placed in the first empty slot at or below the first visible row. The adapter must be an
 * AdsListAdapterDelegationAdapter and the layout manager a LinearLayoutManager, or the lookups
 * throw.
 */
package etalon.sports.ru.ads.natives

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.applyCustomTargeting
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.isPositive
import etalon.sports.ru.preference.Preferences

class NativeAdsInserter(
    private val recyclerView: RecyclerView,
    private val screenPlace: String,
    mainPreferences: Preferences,
) {
    /**
     * This is null before setAdUnit or start with a unit, and after stop; every load and retry
     * path skips its work while it is null.
     */
    private var adLoader: AdLoader? = null
    /**
     * The unit is set once: setAdUnit and setAdUnitAndLoad ignore new units while this holds a
     * non-empty value.
     */
    private var adUnit: String? = null
    /**
     * Holds ads that arrived while no empty slot was in view or the loader was still loading;
     * loadAd places these before it requests more.
     */
    private val pendingAds: MutableList<Any> = mutableListOf()
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var retryDelay: Long = 500L // Initial retry delay in milliseconds

    private val lang by mainPreferences.stringProperty("lang", "de")

    companion object {
        private val LARGE_RECTANGLE = AdSize(336, 280)
    }

    /**
     * The handler is on the main thread, so delayed loads and the adapter updates they trigger run
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The old observer is unregistered before it is replaced, and the new one is then registered,
     * so repeated start calls leave only one observer on the adapter.
     */
    private fun setupAds(adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager) {
        unregisterDataObserver(adapter)
        dataObserver = createDataObserver(adapter, layoutManager)
        removeDataObserver(adapter)
    }

    private fun createDataObserver(adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            /**
             * Reacts only to batches of two or more rows, and only while the loader exists and is
             * idle.
             */
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                adLoader?.takeIf { !it.isLoading && itemCount > 1 }?.let {
                    scheduleRetry(adLoader, adapter, layoutManager)
                }
            }
        }
    }


    /**
     * Returns the current delay and doubles the stored one, both capped at 60000 ms. Successive
     * calls give 500, 1000, 2000 … 32000, then 60000 from then on.
     */
    private fun nextRetryDelay(): Long {
        val delay = retryDelay
        retryDelay = minOf(2 * delay, 60000L) // Exponential backoff
        return minOf(delay, 60000L) // Max delay is 1 minute
    }

    private fun findAdInsertPosition(
        layoutManager: LinearLayoutManager,
        adapter: AdsListAdapterDelegationAdapter,
    ): Int {
        val items = adapter.items.toList()
        // The scan starts at the first visible row; with no visible row this is -1, a negative
        // start.
        var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val total = items.count()

        if (firstVisibleItem <= -1 || items.isEmpty() || firstVisibleItem >= total) {
            return -1 // No valid position to check ads
        }

        // Example: the first visible row is 3, rows 3 and 4 are content, and row 5 is an empty
        // AdHolder, so the scan returns 5. Filled slots and slots above row 3 are never picked.
        while (items.size > firstVisibleItem) {
            val item = items[firstVisibleItem]

            // Check if item is of type AdHolder and holds no ad yet
            if (item is AdHolder && item.nativeAd == null && item.bannerAd == null) {
                return firstVisibleItem
            }

            firstVisibleItem++
        }

        // Return -1 if no suitable ad insert position is found
        return -1
    }


    /**
     * Queues the ad, if any, then places queued ads only when a loader exists and is not
     * mid-request. Otherwise they stay in pendingAds for a later load or callback.
     */
    private fun <T : Any> insertAd2(loader: AdLoader?, adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager, ad: T?= null) {
        ad?.let { pendingAds.add(it) }

        if (loader == null || loader.isLoading) return

        insertPendingAds(adapter, layoutManager)
    }


    private fun insertPendingAds(adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager) {
        if (pendingAds.isEmpty()) return

        var position = findAdInsertPosition(layoutManager, adapter)
        if (position == -1) return

        // Iterates over a copy because placed ads are removed inside the loop. The slot search
        // restarts after each ad, since fillAdSlot has just filled the previous slot.
        pendingAds.toList().forEach { ad ->
            if (position <= adapter.items.size) {
                adapter.fillAdSlot(ad, position)
                pendingAds.remove(ad)
            }

            // Find the next position to insert an ad
            position = findAdInsertPosition(layoutManager, adapter)
            // Ads left over stay queued until a later pass finds room.
            if (position == -1) return
        }

    }


    /**
     * Loads at once, without the backoff delay, using the RecyclerView's current adapter and
     * layout manager.
     */
    private fun retryLoad() {
        adLoader?.let {
            val adapter = requireAdapter(recyclerView.adapter)
            loadAd(it, adapter, requireLinearLayoutManager(recyclerView.layoutManager))
        }
    }

    // Sets the ad unit and triggers a load
    fun setAdUnitAndLoad(inputAdUnit: String) {
        if (adUnit.isNullOrEmpty()) {
            setAdUnit(inputAdUnit)
            retryLoad()
        }
    }


    private fun scheduleRetry(loader: AdLoader?, adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager) {
        loader?.let {
            // Cancels any load already waiting, so a newer schedule replaces it rather than
            // stacking.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                loadAd(it, adapter, layoutManager)
            }, nextRetryDelay())
        }
    }

    private fun loadAd(loader: AdLoader, adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager, contentUrl: String = "https://tribuna.com") {

        // Example: with 4 AdHolder rows and 1 filled, 4 > 1, so a request is sent if nothing is
        // queued. With all 4 filled, no request goes out and the retry chain stops until the
        // observer or setAdUnitAndLoad starts another load.
        val numberOfAds = adapter.items.filterIsInstance<AdHolder>().count()

        val usedAdPositions = adapter.items.filter {
            it is AdHolder && (it.nativeAd != null || it.bannerAd != null)
        }
       val numberOfUsedAdPositions = usedAdPositions.size
        // Queued ads are placed first; a request is sent only once the queue is empty.
        if(pendingAds.isNotEmpty()) {
            insertAd2<Any>(loader, adapter, layoutManager, null )
        }

        if (numberOfAds > numberOfUsedAdPositions && pendingAds.isEmpty()) {
            loader.loadAd(
                AdManagerAdRequest.Builder()
                    .addCustomTargeting("place_android", screenPlace)
                    .addCustomTargeting("lang_android", lang)
                    .applyCustomTargeting()
                    .addCustomTargeting("version_android", "3.3.2")
                    .addCustomTargeting("inread_type", "all")
                    .addCustomTargeting("sessionDepth", Ads.sessionDepth.toString())
                    .addCustomTargeting("ads_appearance", RemoteConfigManager.allAdCount.toString())
                    .addCustomTargeting("content_experiment", Ads.contentExperiment)
                    .setContentUrl(contentUrl)
                    .build()
            )
        }
    }

    private fun unregisterDataObserver(adapter: AdsListAdapterDelegationAdapter) {
        dataObserver?.let {
            // A failure here is logged and ignored, so setupAds still goes on to register the new
            // observer.
            try {
                adapter.unregisterAdapterDataObserver(it)
            } catch (error: Throwable) {
                Log.e("AppErrorNativeAd", Log.getStackTraceString(error))
            }
        }
    }

    private fun removeDataObserver(adapter: AdsListAdapterDelegationAdapter) {
        dataObserver?.let { adapter.registerAdapterDataObserver(it) }
    }

    private fun requireAdapter(adapter: RecyclerView.Adapter<*>?): AdsListAdapterDelegationAdapter =
        (adapter as? AdsListAdapterDelegationAdapter)
            ?: throw Exception("Adapter must be extend from AdsListAdapterDelegationAdapter")

    private fun requireLinearLayoutManager(layoutManager: RecyclerView.LayoutManager?): LinearLayoutManager =
        (layoutManager as? LinearLayoutManager)
            ?: throw Exception("LayoutManager must be extend from LinearLayoutManager")

    /**
     * Banners can come back in any of the four listed sizes, and every success or failure callback
     * leads to another scheduled load.
     */
    private fun createAdLoader(context: Context, adUnit: String, adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager): AdLoader {
        return AdLoader.Builder(context, adUnit)
            .forNativeAd { ad -> onNativeAdLoaded(adapter, layoutManager, ad) }
            .forAdManagerAdView(
                { adView -> onBannerAdLoaded(adapter, layoutManager, adView) },
                AdSize.BANNER,
                AdSize.LARGE_BANNER,
                AdSize.MEDIUM_RECTANGLE,
                LARGE_RECTANGLE
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    val errorMessage = "Ad failed to load with errorCode ${error.code}"
                    Log.e("AppErrorNativeAd", errorMessage)
                    // Tries again to place queued ads even though no new ad came, then backs off
                    // with the growing delay.
                    insertAd2<Any>(adLoader, adapter, layoutManager)
                    scheduleRetry(adLoader, adapter, layoutManager)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
    }

    private fun onNativeAdLoaded(adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager, ad: NativeAd) {
        // A success resets the backoff, so the follow-up load waits only 500 ms.
        retryDelay = 500
        insertAd2(adLoader, adapter, layoutManager, ad)
        scheduleRetry(adLoader, adapter, layoutManager)
    }

    private fun onBannerAdLoaded(adapter: AdsListAdapterDelegationAdapter, layoutManager: LinearLayoutManager, view: AdManagerAdView) {
        retryDelay = 500
        insertAd2(adLoader, adapter, layoutManager, view)
        scheduleRetry(adLoader, adapter, layoutManager)
    }

    fun setAdUnit(inputAdUnit: String) {
        // Builds the loader only for the first unit and does not load; setAdUnitAndLoad or start
        // trigger loading.
        if (adUnit.isNullOrEmpty()) {
            adUnit = inputAdUnit
            recyclerView.run {
                adLoader = createAdLoader(context, inputAdUnit, requireAdapter(adapter), requireLinearLayoutManager(layoutManager))
            }
        }
    }

    fun start() {
        // Nothing starts until Ads reports the threshold reached and ads enabled; stop uses the
        // same check.
        if (!Ads.isThresholdReached || Ads.isAdDisabled) return
        val layoutManager = requireLinearLayoutManager(recyclerView.layoutManager)
        val adapter = requireAdapter(recyclerView.adapter)
        retryDelay = 500
        setupAds(adapter,layoutManager)
        adUnit?.let {
            // A fresh loader replaces any earlier one, so its callbacks use this adapter and
            // layout manager.
            adLoader = createAdLoader(recyclerView.context, it, adapter, layoutManager)
        }
        // With an empty list, loading waits for the observer to see inserted rows.
        if (adapter.itemCount.isPositive()) {
            scheduleRetry(adLoader, adapter, layoutManager)
        }
    }

    fun stop() {
        if (!Ads.isThresholdReached || Ads.isAdDisabled) return
        // With the loader null, the still-registered observer does nothing, and late ad callbacks
        // only add to pendingAds.
        adLoader = null
        handler.removeCallbacksAndMessages(null)
    }
}
