/*
 * Shows a second-step publish section that binds the presenter's dto to an inflated layout and
 * keeps the dto's four license plate fields in sync with a plate input view. It also loads the
 * driving license image into a rounded thumbnail. The presenter's dto is the only state it writes.
 * The container calls applyImage and applyLicence to push dto values into the views, and
 * onBackPressed to let the plate input handle the back key first.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.LayoutUmp2ABinding
import com.ralrarix.motorfans.modules.global.binding.dp
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact
import com.ralrarix.motorfans.spdao.DayNightDao
import osp.leobert.android.tracker.LayoutInflaterWrapper

class Step2TypeAWidget(val view: UserMotOldPublishContact.View2,
                       val presenter: UserMotOldPublishContact.Presenter,
                       val context: Context) : StatefulWidget<LayoutUmp2ABinding>(
        DataBindingUtil.inflate(LayoutInflaterWrapper.from(context),
                R.layout.layout_ump2_a,
                null,
                false)
), PublishStep2.SubChunk {
    init {
        binding.view = view
        // The cast yields null for any context that is not an AppCompatActivity, and that null is
        // what the layout receives.
        binding.lifeCycleOwner = context as? AppCompatActivity
        binding.vo = presenter.dto

        // Only a complete plate is written. Any incomplete edit clears all four fields together,
        // so the dto never holds part of a plate. When dto is null, both branches skip the update.
        binding.viewLicMotor.setOnContentChangedListener {
            if (it.hasComplete()) {
                presenter.dto?.run {
                    licensePlateAddress = it.fullLicense
                    licensePlateCity = it.licenseCityLetter
                    licensePlateNumber = it.licenseWithOutCity
                    licensePlateProvince = it.licenseProvince
                    Unit
                }

            } else {
                presenter.dto?.run {
                    licensePlateAddress = null
                    licensePlateCity = null
                    licensePlateNumber = null
                    licensePlateProvince = null
                    Unit
                }
            }
            Unit
        }

        // Tapping this row only sends a tracking event.
        binding.llMotorNum.setOnClickListener {
            MotorLogManager.track("A_ERSC0541002831")
        }
    }

    /**
     * A null dto passes null to load. The loading drawable serves as both the placeholder and the
     * error image.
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
        // The plate keyboard is hosted in the activity's view_base_root frame; a context that is
        // not an Activity passes null.
        binding.viewLicMotor.setKeyboardContainerView(context.let {
            if (it is Activity) {
                it.findViewById<FrameLayout>(R.id.view_base_root)
            } else {
                null
            }
        })

        // A null dto or null fields are passed as empty strings, so setData always receives three
        // non-null values.
        binding.viewLicMotor.setData(presenter.dto?.licensePlateProvince
                ?: "",
                presenter.dto?.licensePlateCity ?: "",
                presenter.dto?.licensePlateNumber ?: "")
    }

    /**
     * The result is whatever the plate input's presenter reports, so this widget never decides on
     * its own.
     */
    override fun onBackPressed(): Boolean {
        return binding.viewLicMotor.getPresenter().onBackPressed()
    }

}
