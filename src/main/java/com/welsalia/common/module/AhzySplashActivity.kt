/*
 * Runs the splash flow on the main thread through one Handler. onStart arms a timeout and posts
 * the preload chain. Each preload callback advances progress and starts the next slot, and the
 * splash ad's callbacks end in done. done is the single exit: navigated lets the first of timeout,
 * ad close or no ad win, and every later one returns early.
 */
package com.welsalia.common.module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.topon.TopOnAdLoader
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.splash.SplashAdHelper

/**
 * Launch page: shows [getLayoutId], preloads [getAdSlots] one by one (progress to 90 in equal
 * steps), then shows the splash ad [getAdPlacementId]. When it closes, or there is none
 * ([onNoAd] first), or the SDK is silent for [TIMEOUT_MS], progress becomes 100, [navigateNext]
 * runs once and the page finishes.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    class AdSlot(val ids: Array<String>, val type: TopOnGlobalCallBack.AdType)

    private val progress = MutableLiveData(0)
    val progressLiveData: LiveData<Int> get() = progress

    private val handler = Handler(Looper.getMainLooper())
    private var started = false
    private var navigated = false

    abstract fun getLayoutId(): Int
    abstract fun getAdSlots(): ArrayList<AdSlot>
    abstract fun getAdPlacementId(): String
    abstract fun navigateNext()
    open fun onNoAd() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    override fun onStart() {
        super.onStart()
        // started keeps a later onStart, after returning to the page, from restarting the chain
        // and the timeout.
        if (started) return
        started = true
        handler.postDelayed({ done(noAd = true) }, TIMEOUT_MS)
        // Posted, so the page is shown (and progress observers active) first.
        handler.post { load(getAdSlots(), 0) }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun load(slots: List<AdSlot>, index: Int) {
        if (navigated || isFinishing) return
        if (index < slots.size) {
            TopOnAdLoader.preload(this, slots[index].ids, slots[index].type) {
                // Integer progress per finished slot: with 3 slots it goes 30, 60, 90; with 7 it
                // goes 12, 25, 38 and so on up to 90.
                progress.value = (index + 1) * 90 / slots.size
                load(slots, index + 1)
            }
            return
        }
        // With no slots the chain does no preload, so progress jumps here from 0 to 90.
        if (progress.value != 90) progress.value = 90
        SplashAdHelper.show(this, getAdPlacementId(), findViewById(android.R.id.content),
            { done(noAd = false) }, { done(noAd = true) })
    }

    private fun done(noAd: Boolean) {
        if (navigated || isFinishing) return
        navigated = true
        // Removes the pending timeout so it can't fire after navigating.
        handler.removeCallbacksAndMessages(null)
        progress.value = 100
        if (noAd) onNoAd()
        navigateNext()
        finish()
    }

    companion object {
        const val TIMEOUT_MS = 5000L
    }
}
