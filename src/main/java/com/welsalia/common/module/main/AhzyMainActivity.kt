/*
 * Fixes the startup order for main pages. The layout is bound with this activity as lifecycle
 * owner, then the view model is created, then the subclass hooks run in a set order. That order
 * lets initView use bound views and initData use the view model.
 */
package com.welsalia.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseViewModel

/** Main page base: onCreate binds [getLayoutId] into [binding], then bindViewModel, initView, initData. */
abstract class AhzyMainActivity : AppCompatActivity() {

    lateinit var binding: ViewDataBinding
        private set

    abstract fun getLayoutId(): Int

    abstract fun bindViewModel(savedInstanceState: Bundle?)
    abstract fun provideViewModel(): BaseViewModel
    abstract fun initView()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        provideViewModel() // created now, so it hears its events from the start
        bindViewModel(savedInstanceState)
        initView()
        initData()
    }
}
