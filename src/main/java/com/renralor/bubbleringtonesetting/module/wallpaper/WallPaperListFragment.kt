/*
 * Shows the wallpapers of WallPaperSquareViewModel in a three-column grid. The list lives in the
 * view model, and an observer bound to the view lifecycle mirrors it into the adapter. A recreated
 * view therefore reuses the loaded list instead of fetching again. A tap passes the tapped
 * WallPaperResp to the detail page through IntentStarter.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperListBinding
import listener.ItemClickListener
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallpaper grid of the wallpaper tab; a tap opens WallPaperDetailFragment with the wallpaper
 * under "wall_paper_detail".
 */
class WallPaperListFragment : Fragment() {
    private val viewModel: WallPaperSquareViewModel by viewModel()
    private lateinit var binding: FragmentWallPaperListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallPaperListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : CommonAdapter<WallPaperResp>(
            itemCallback = itemCallbackWithData(),
            itemClickListener = ItemClickListener { _, _, item, _ ->
                val starter = IntentStarter(this)
                starter.put("wall_paper_detail", item)
                // The detail page runs inside FragmentAttachActivity, named by its class name.
                starter.startFragment(WallPaperDetailFragment::class.java.name, FragmentAttachActivity::class.java, null)
            },
        ) {
            override fun getItemLayoutId() = R.layout.item_wall_paper
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // The observer is registered before load, so the result, which arrives asynchronously,
        // reaches the adapter.
        viewModel.wallPapers.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Null means never loaded. A failed load sets an empty list, which is not null, so
        // recreated views do not retry it.
        if (viewModel.wallPapers.value == null) viewModel.load()
    }
}
