// Stand-in for the TopOn ad SDK wrapper (com.welsalia.topon; not served, and no ad is shown):
// the kinds of ad slot a page declares.
package com.welsalia.topon

class TopOnGlobalCallBack {
    enum class AdType { SPLASH, INTERSTITIAL, REWARD, NATIVE, BANNER }
}
