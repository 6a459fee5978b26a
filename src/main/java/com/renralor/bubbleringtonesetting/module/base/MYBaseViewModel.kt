package com.renralor.bubbleringtonesetting.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * Shared ViewModel base for the app's pages; it adds nothing to BaseViewModel beyond taking the
 * Application.
 */
open class MYBaseViewModel(app: Application) : BaseViewModel(app)
