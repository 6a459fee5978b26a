/*
 * A ring list page whose view model is built by a hand-written factory, so the model can receive
 * the category id from the fragment arguments. Playback behaviour comes from
 * VestRingtonePlayFragment. This class only chooses colourful rows (unless the arguments say
 * otherwise), turns auto-play off and supplies the layout.
 */
package com.renralor.bubbleringtonesetting.module.colorfulringtone

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.FragmentVestColorfulRingtongListBinding
import com.renralor.bubbleringtonesetting.module.home.VestRingtonePlayFragment
import org.koin.core.context.GlobalContext

/** The rings of category [KEY_TYPE_ID] (all without it); colourful mode unless [KEY_COLORFUL] is false. */
class VestColorfulRingtoneListFragment :
    VestRingtonePlayFragment<FragmentVestColorfulRingtongListBinding, VestColorfulRingtoneListViewModel>() {

    override val viewModel: VestColorfulRingtoneListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VestColorfulRingtoneListViewModel(
                requireActivity().application, SavedStateHandle(), GlobalContext.get().get(), arguments?.getString(KEY_TYPE_ID)
            ) as T
        }
    }

    /**
     * Missing arguments and a missing key both read as true. newInstance never sets this key.
     */
    override val colorfulMode get() = arguments?.getBoolean(KEY_COLORFUL, true) ?: true

    override val isAutoPlay get() = false

    override fun getLayoutId() = R.layout.fragment_vest_colorful_ringtong_list

    companion object {
        const val KEY_TYPE_ID = "typeId"
        const val KEY_COLORFUL = "colorful"

        /**
         * A null typeId is stored as is and read back as null, which the view model passes on as
         * no category.
         */
        fun newInstance(typeId: String?) = VestColorfulRingtoneListFragment().apply { arguments = bundleOf(KEY_TYPE_ID to typeId) }
    }
}
