/*
 * A two-column grid of the first page of videos for one category. The typeId argument is read
 * directly and also given to VestVideoViewModel as its saved state. An empty id reaches the
 * repository as null. Tapping a cell opens the detail pager at that cell's position, with the
 * number of loaded items and the same typeId.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.renralor.bubbleringtonesetting.databinding.FragmentVestVideoPagerBinding
import listener.ItemClickListener
import logging.Logger
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The videos of one category ("typeId" argument, empty for all); a tap opens the video pager on
 * that video.
 */
class VestVideoPagerFragment : Fragment() {
    /**
     * The fragment's arguments become the view model's SavedStateHandle, so it sees the same
     * typeId.
     */
    private val viewModel: VestVideoViewModel by stateViewModel(state = { requireArguments() })
    private lateinit var binding: FragmentVestVideoPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVestVideoPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeId = requireArguments().getString("typeId").orEmpty()
        val adapter = object : CommonAdapter<VideoBean>(
            itemCallback = itemCallbackWithData(),
            itemClickListener = ItemClickListener { _, _, _, position ->
                VestVideoDetailActivity.VideoDetailLauncher.start(this, position, binding.recyclerView.adapter!!.itemCount, typeId)
            },
        ) {
            override fun getItemLayoutId() = R.layout.item_video
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only page 1 is requested, with at most PAGE_SIZE items. A failure leaves the
                // grid empty and only logs.
                adapter.submitList(viewModel.repository.getVideoList(typeId.ifEmpty { null }, 1, PAGE_SIZE))
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    companion object {
        /**
         * This also caps the item count passed to the detail pager.
         */
        private const val PAGE_SIZE = 60

        fun newInstance(typeId: String) = VestVideoPagerFragment().apply { arguments = bundleOf("typeId" to typeId) }
    }
}
