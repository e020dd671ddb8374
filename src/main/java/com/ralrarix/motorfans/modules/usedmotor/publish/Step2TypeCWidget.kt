/*
 * Shows the simplest second-step variant, which binds the view, lifecycle owner and presenter's
 * dto to its layout and loads the driving license thumbnail. It attaches no input listeners and
 * writes nothing back to the dto. onBackPressed returns false and applyLicence is empty, so the
 * container can call the same SubChunk methods on it as on the other variants.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.LayoutUmp2CBinding
import com.ralrarix.motorfans.modules.global.binding.dp
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact
import com.ralrarix.motorfans.spdao.DayNightDao
import osp.leobert.android.tracker.LayoutInflaterWrapper

class Step2TypeCWidget(val view: UserMotOldPublishContact.View2,
                       val presenter: UserMotOldPublishContact.Presenter,
                       val context: Context) : StatefulWidget<LayoutUmp2CBinding>(
        DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(context),
                R.layout.layout_ump2_c,
                null,
                false)
), PublishStep2.SubChunk {
    /**
     * Never consumes the back press; the caller handles it.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Any display of dto values here comes through the layout's bindings, since no listeners are
     * registered.
     */
    init {
        binding.view = view
        binding.lifeCycleOwner = context as? AppCompatActivity
        binding.vo = presenter.dto
    }

    /**
     * Uses the same request as the other variants: center crop with 6dp rounded corners, and the
     * loading drawable as both placeholder and error image.
     */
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

    override fun applyLicence() {
        // do nothing for this widget
    }

}
