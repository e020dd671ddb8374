package com.ralrarix.motorfans.modules.ranking.style

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** One sub list of the motor-style ranking: 0 popular, 1 asked price, 2 score. */
class MotorStyleSubRankListFragment : Fragment(), Contract.Child {

    companion object {
        private const val KEY_POSITION = "position"

        fun newInstance(position: Int): MotorStyleSubRankListFragment =
            MotorStyleSubRankListFragment().apply { arguments = bundleOf(KEY_POSITION to position) }
    }
}
