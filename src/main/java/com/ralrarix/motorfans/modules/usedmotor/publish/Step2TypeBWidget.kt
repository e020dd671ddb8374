/*
 * Shows a second-step variant with no plate input. It binds the presenter's dto to its layout,
 * copies the entered number into the dto's billNum on each edit, and loads the same driving
 * license thumbnail as the other variants. applyLicence does nothing here, and onBackPressed never
 * consumes the back key.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.LayoutUmp2BBinding
import com.ralrarix.motorfans.modules.global.binding.dp
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact
import com.ralrarix.motorfans.spdao.DayNightDao
import osp.leobert.android.tracker.LayoutInflaterWrapper

class Step2TypeBWidget(val view: UserMotOldPublishContact.View2,
                       val presenter: UserMotOldPublishContact.Presenter,
                       val context: Context) : StatefulWidget<LayoutUmp2BBinding>(
        DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(context),
                R.layout.layout_ump2_b,
                null,
                false)
), PublishStep2.SubChunk {

    init {
        binding.view = view
        binding.lifeCycleOwner = context as? AppCompatActivity
        binding.vo = presenter.dto

        // Only the first edit sends the tracking event, guarded by hasTrackFPNum. Every edit then
        // rewrites billNum.
        binding.fpNum.setOnContentChangedListener {

            if (!hasTrackFPNum) {
                hasTrackFPNum = true
                view.getBuryPointContext().track("A_ERSC0369002815")
            }

            // Writes through binding.vo, which was set to presenter.dto above, so a null dto skips
            // the write. A null fullNum is stored as an empty string.
            binding.vo?.billNum = (binding.fpNum.fullNum ?: "")
        }
    }

    override fun applyLicence() {
        // do nothing for typeB
    }

    override fun applyImage() {
        ImageLoader.Factory
                .with(binding.imgLic)
                .custom(binding.imgLic)

                .load(presenter.dto?.drivingLicenseImage)
                .apply(ImageLoader.newCenterCropRoundConner(6.dp))

                .placeholder(R.drawable.makeorder_loading)
                .fallback(DayNightDao.getPlaceHolderId())
                .error(R.drawable.makeorder_loading)

                .into(binding.imgLic)
    }

    /**
     * Always false, leaving the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return false

    }

    /**
     * Per-instance flag, so a newly created widget tracks the first edit again.
     */
    var hasTrackFPNum = false

}
