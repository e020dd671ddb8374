/*
 * Second step of the used-motorcycle publish form: it inflates its own layout, binds presenter.dto
 * to it and shows one of three sub-forms chosen by dto.placeStatus. The radio group writes
 * placeStatus and calls refreshSubForm, which swaps the sub-form in subContainer and rebinds all
 * three sub-widgets to the same dto. checkSubmit runs the composed dtoChecker and turns a thrown
 * error into a toast, a tracking event and, for TextNotChecked, focus on the offending EditText.
 * onActivityResult writes the chosen region and licence image back into the dto.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zenderen.android.log.L
import com.zenderen.android.util.CenterToast
import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.StateUsedMotorPublish2Binding
import com.ralrarix.motorfans.modules.account.MobilePreferences
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.ComposeChecker
import com.ralrarix.motorfans.modules.base.chaos.Nonnull
import com.ralrarix.motorfans.modules.base.chaos.NotEmpty
import com.ralrarix.motorfans.modules.base.chaos.True
import com.ralrarix.motorfans.modules.base.chaos.andOf
import com.ralrarix.motorfans.modules.base.chaos.orOf
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact
import com.ralrarix.motorfans.util.SoftInputUtil
import osp.leobert.android.tracker.LayoutInflaterWrapper

class PublishStep2 constructor(
    val view: UserMotOldPublishContact.View2,
    val presenter: UserMotOldPublishContact.Presenter,
    val context: Context
) : StatefulWidget<StateUsedMotorPublish2Binding>(
    DataBindingUtil.inflate<StateUsedMotorPublish2Binding>(
        LayoutInflaterWrapper.from(context),
        R.layout.state_used_motor_publish2,
        null,
        false
    )
) {
    /**
     * All three sub-widgets are built up front with the same view, presenter and context, but only
     * the one picked by refreshSubForm is attached at a time.
     */
    private val typeAWidget =
        Step2TypeAWidget(
            view,
            presenter,
            context
        )
    private val typeBWidget =
        Step2TypeBWidget(
            view,
            presenter,
            context
        )
    private val typeCWidget =
        Step2TypeCWidget(
            view,
            presenter,
            context
        )
    /**
     * Target of applyImage, applyLicence and onBackPressed. It stays typeAWidget until
     * refreshSubForm runs.
     */
    private var currentSubChunk: SubChunk = typeAWidget
    var hasTrackMobile: Boolean = false
    /**
     * Assigned once at the end of init and only read by checkSubmit.
     */
    private val dtoChecker: BasicChecker<UsedMotorPublishDto>

    init {
        binding.view = view
        // A lifecycle owner is set only when the context is an AppCompatActivity. Otherwise null
        // is passed.
        binding.setLifeCycleOwner(if (context is AppCompatActivity) context else null)
        binding.vo = presenter.dto
        binding.rgType.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // The checked button's tag is parsed as the status, so a tag of "2" gives 2. A
                // missing view, missing tag or non-numeric tag all give 0.
                val placeStatus =
                    group.findViewById<View>(checkedId)?.tag?.toString()?.toIntOrNull() ?: 0
                // The dto must be updated before refreshSubForm, because refreshSubForm picks the
                // sub-form from dto.placeStatus.
                presenter.dto?.placeStatus = placeStatus
                refreshSubForm()
                // New and existing publishes report to different trackers with different event
                // ids. The same split is repeated for every event below.
                if (view.isNewPublish) {
                    view.buryPointContext.track(
                        "A_ERSC0369002717",
                        Pair.create("tag", type(presenter.dto))
                    )
                } else {
                    MotorLogManager.track(
                        "A_ERSC0541002830",
                        Pair.create("tag", type(presenter.dto))
                    )
                }
            }
        })

        binding.etWechat.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (view.isNewPublish) {
                    view.buryPointContext.track("A_ERSC0369002099")
                } else {
                    MotorLogManager.track("A_ERSC0541002828")
                }
            }
        }

        binding.etMobile.apply {
            // Only logs an existing listener, because the assignment below replaces it.
            if (null != binding.etMobile.onFocusChangeListener) {
                Log.e("xxxx", "onFocusChangeListener not empty!")
            }
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (view.isNewPublish) {
                        view.buryPointContext.track("A_ERSC0369002814")
                    } else {
                        MotorLogManager.track("A_ERSC0541002827")
                    }
                }
            }
        }

        // The composed checker lists, in this order: mobile present, mobile format, owner
        // province, a licence-plate group, an invoice-number group, place time and licence image.
        // Each orOf group pairs a placeStatus test with a field test under a ComposeChecker that
        // carries its own error supplier.
        dtoChecker = andOf(
            andOf(
                ComposeChecker<UsedMotorPublishDto>(),
                Nonnull(
                    DefaultErrorSupplier
                )
            ),
            MobileFieldChecker(
                NotEmpty {
                    // TextNotChecked carries the mobile EditText id, so checkSubmit can put the
                    // cursor back in that field.
                    TextNotChecked(
                        "请输入联系电话",
                        binding.etMobile.id
                    )
                },
                this
            ),
            MobileNumberFormatChecker(
                True {
                    TextNotChecked(
                        "手机号码格式不正确",
                        binding.etMobile.id
                    )
                },
                this
            ),
            OwnerProvinceFieldChecker(
                Nonnull(
                    OwnerProvinceErrorSupplier
                )
            ),
            orOf(
                ComposeChecker<UsedMotorPublishDto>(
                    LicensePlateErrorSupplier
                ).apply { info = "上牌校验" },

                PlaceStatusSetChecker(
                    True()
                ).apply { info = "上牌类型" },
                LicensePlateFieldChecker(
                    NotEmpty()
                ).apply { info = "车牌" }
            ),
            orOf(
                ComposeChecker<UsedMotorPublishDto>(
                    FpNumErrorSupplier
                ).apply { info = "发票号" },

                PlaceStatusNotTypeOneChecker(
                    True()
                ).apply { info = "上牌类型" },
                BillNumberLengthChecker(
                    True()
                ).apply { info = "发票号" }
            ),
            PlaceTimeFieldChecker(
                NotEmpty {
                    // The message comes from the dto's placeTimeInfo() when this lambda runs. If
                    // the dto is null, the message is empty.
                    NotChecked(
                        presenter.dto?.placeTimeInfo() ?: ""
                    )
                },
                this
            ),
            DrivingLicenseImageFieldChecker(
                NotEmpty {
                    // Same pattern as place time, using placeImgInfo() for the message.
                    NotChecked(
                        presenter.dto?.placeImgInfo() ?: ""
                    )
                },
                this
            )
        )
    }

    /**
     * Maps placeStatus 0, 1 and 2 to sub-forms A, B and C and checks the matching radio button. A
     * null dto counts as 0. Any other value, such as 5, falls back to A without touching the radio
     * selection.
     */
    private fun refreshSubForm() {
        val widget: StatefulWidget<*>
        when (presenter.dto?.placeStatus ?: 0) {
            0 -> {
                currentSubChunk = typeAWidget
                binding.type1.isChecked = true
                widget = typeAWidget
            }
            1 -> {
                currentSubChunk = typeBWidget
                binding.type2.isChecked = true
                widget = typeBWidget
            }
            2 -> {
                currentSubChunk = typeCWidget
                binding.type3.isChecked = true
                widget = typeCWidget
            }
            else -> {
                currentSubChunk = typeAWidget
                widget = typeAWidget
            }
        }
        // The container is cleared first so that only the selected sub-form's views are present.
        binding.subContainer.removeAllViews()
        widget.mergeInto(binding.subContainer)
        // All three sub-widgets are rebound, not just the visible one, so a hidden sub-form
        // already shows current dto values when it is switched in.
        typeAWidget.setState { binding -> binding.vo = presenter.dto }
        typeBWidget.setState { binding -> binding.vo = presenter.dto }
        typeCWidget.setState { binding -> binding.vo = presenter.dto }
    }

    /**
     * refreshSubForm runs first so that currentSubChunk matches the dto before image and licence
     * work is delegated to it.
     */
    fun applyData() {
        refreshSubForm()
        applyImage()
        applyLicence()
    }

    fun applyImage() {
        currentSubChunk.applyImage()
    }

    fun applyLicence() {
        currentSubChunk.applyLicence()
    }

    /**
     * Returns false when the dto is null. Otherwise it returns the checker's result, and any
     * throwable from the checker means false. The first suppressed exception is reported in
     * preference to the thrown one.
     */
    fun checkSubmit(): Boolean {
        return presenter.dto?.let {
            try {
                dtoChecker.check(it)
            } catch (throwable: Throwable) {
                val e = throwable.suppressed.firstOrNull() ?: throwable
                when (e) {
                    is TextNotChecked -> {
                        CenterToast.showToast(e.msg)
                        // Tracking is wrapped in its own try, so a tracking failure is logged and
                        // the field focus below still happens.
                        try {
                            if (view.isNewPublish) {
                                view.buryPointContext.track(
                                    "S_00000000000129",
                                    Pair("tag", e.msg)
                                )
                            } else {
                                MotorLogManager.track("S_00000000000137", Pair("tag", e.msg))
                            }
                        } catch (e: java.lang.Exception) {
                            L.e(e)
                        }
                        // findViewById returns null when the id is not in this layout, and then
                        // nothing is focused.
                        binding.root.findViewById<EditText>(e.viewId)?.run {
                            this.isCursorVisible = true
                            this.requestFocus()
                            SoftInputUtil.showSoftInput(this)
                        }
                    }
                    is NotChecked -> {
                        CenterToast.showToast(e.msg)

                        try {
                            if (view.isNewPublish) {
                                view.buryPointContext.track(
                                    "S_00000000000129",
                                    Pair("tag", e.msg)
                                )
                            } else {
                                MotorLogManager.track("S_00000000000137", Pair("tag", e.msg))
                            }
                        } catch (e: java.lang.Exception) {
                            L.e(e)
                        }
                    }
                    else -> {
                        Log.e("xxxx", "", e)
                    }
                }
                false
            }
        } ?: false
    }

    /**
     * Each supplier is a singleton function object that creates a new Throwable on every call. Its
     * type decides which branch of checkSubmit handles it.
     */
    object DefaultErrorSupplier : () -> Throwable? {
        override fun invoke(): Throwable? {
            return Throwable("检查内置的错误")
        }
    }

    /**
     * A NotChecked error gives a toast and a tracking event but no field focus.
     */
    object OwnerProvinceErrorSupplier : () -> Throwable? {
        override fun invoke(): Throwable? {
            return NotChecked("请选择车辆所在区域")
        }
    }

    /**
     * Carries R.id.fp_num as the view id of the invoice-number field.
     */
    object FpNumErrorSupplier : () -> Throwable? {
        override fun invoke(): Throwable? {
            return FPNotChecked(
                "请按发票填写正确8位发票号码",
                R.id.fp_num
            )
        }
    }

    object LicensePlateErrorSupplier : () -> Throwable? {
        override fun invoke(): Throwable? {
            return NotChecked("请按行驶证填写车辆牌号")
        }
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1111 -> {
                    data ?: return
                    // The analysed pair is read as (province, city), and both are cast to
                    // ChooseAddressVO2Impl, so any other type throws ClassCastException.
                    ChooseProvincePresenter.ResultAnalysis.analysis(data)?.run {
                        this.apply {
                            val province: ChooseAddressVO2Impl = this.first as ChooseAddressVO2Impl
                            val city: ChooseAddressVO2Impl = this.second as ChooseAddressVO2Impl
                            // If the names match, the province name is shown; otherwise only the
                            // city name is shown. Both names are stored in the dto either way.
                            if (province.name == city.name) {
                                binding.tvLocation.text = province.name
                            } else {
                                binding.tvLocation.text = city.name
                            }
                            presenter.dto?.ownerProvince = province.name
                            presenter.dto?.ownerCity = city.name
                        }
                    }
                }
                1112 -> {
                    data ?: return
                    // A missing "d" extra returns before executePendingBindings. An empty list
                    // skips the updates but still flushes the bindings.
                    val list: List<ContentBean> =
                        data.getParcelableArrayListExtra<ContentBean>("d") ?: return
                    if (!list.isNullOrEmpty()) {
                        // Only the first image becomes drivingLicenseImage, while the whole list
                        // is passed on to the presenter as BIZ_IMG_LIC.
                        presenter.dto?.drivingLicenseImage = list.first().img
                        binding.vo = presenter.dto
                        typeAWidget.setState { binding -> binding.vo = presenter.dto }
                        typeBWidget.setState { binding -> binding.vo = presenter.dto }
                        typeCWidget.setState { binding -> binding.vo = presenter.dto }
                        applyImage()
                        presenter.onImagesSelected(
                            list,
                            presenter.BIZ_IMG_LIC
                        )
                    }
                    // Flushes pending binding changes now instead of waiting for the next frame.
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * Saves the current mobile number to preferences before the current sub-form decides whether
     * the back press was consumed.
     */
    fun onBackPressed(): Boolean {
        MobilePreferences.setUmPublishPhone(presenter.dto?.mobile)
        return currentSubChunk.onBackPressed()
    }

    /**
     * typeAWidget, typeBWidget and typeCWidget all implement this, since each is assigned to
     * currentSubChunk. PublishStep2 forwards image, licence and back-press handling to whichever
     * one is active.
     */
    interface SubChunk {
        fun applyImage()
        fun applyLicence()

        fun onBackPressed(): Boolean
    }

}
