package com.renralor.bubbleringtonesetting.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * Base of the app's own view models. Everything comes from [BaseViewModel]: the application
 * context, launchOnUi/parallel, and EventBus registration for view models with @Subscribe methods.
 */
open class MYBaseViewModel(app: Application) : BaseViewModel(app)
