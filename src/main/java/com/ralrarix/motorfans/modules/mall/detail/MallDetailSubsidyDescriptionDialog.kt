/*
 * Shows a goods item's subsidy rule text in a bottom sheet two thirds of the screen tall. The
 * constructors store the item, rule text, callback and mall type; onCreate binds them and wires
 * the buttons; show then sets the sheet's height and peek height on the first display.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.zenderen.android.log.L
import com.zenderen.android.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.DialogMallSubsidyDescripionBinding
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import kotlin.properties.Delegates

/**
 * Bottom sheet that shows the subsidy rule description of a goods item.
 */
class MallDetailSubsidyDescriptionDialog : BottomSheetDialog {

    var skuInfoEntity : SkuInfoEntity
    /**
     * Run when the promise text is tapped; it is null under the three-argument constructor, so the
     * tap then does nothing.
     */
    var onSubsidyDescriptClickListener : (() -> Unit)? =null

    var ruleDescription: String

    /**
     * Two thirds of the screen height, set in the base constructor.
     */
    private var dialogHeight:Int by Delegates.notNull()

    /**
     * Zero means the sheet is not yet sized; show() sets it on the first display, and a non-zero
     * value set beforehand skips the resizing.
     */
    var peekHeight :Int = 0

    var type: String = ""

    constructor(

            context: Context,
            skuInfoEntity: SkuInfoEntity,
            onSubsidyDescriptClickListener: () -> Unit,
            ruleDescription: String,
            @MallState type: String = "taobao"

    ): this(context,skuInfoEntity, ruleDescription){
            this.onSubsidyDescriptClickListener = onSubsidyDescriptClickListener
            this.type = type
    }


    /** Callbacks of the dialog's confirm ("buy") button and of its other choices. */
    interface Listener {
        fun onConfirm()
        fun onAgree()
        fun onCancel()
    }

    /**
     * Adapts a Listener to the lambda form; only onConfirm is forwarded.
     */
    constructor(context: Context, skuInfoEntity: SkuInfoEntity, listener: Listener, ruleDescription: String,
                @MallState type: String) : this(context, skuInfoEntity, { listener.onConfirm() }, ruleDescription, type)

    constructor(context: Context,

                skuInfoEntity: SkuInfoEntity,
                ruleDescription: String
    ):super(context, 0){
        this.skuInfoEntity = skuInfoEntity
        this.ruleDescription = ruleDescription


        // The division happens first, e.g. 2340 / 3 = 780, times 2 = 1560 pixels.
        dialogHeight = ScreenUtil.getScreenHeight(context) / 3 * 2
    }

    private lateinit var dataBindingView: DialogMallSubsidyDescripionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_mall_subsidy_descripion, null, false)
        setContentView(dataBindingView.root)
        try {
            // Clears the sheet container's background so the layout's own background shows; a
            // failed cast is only logged.
            val parent = dataBindingView.root.parent as ViewGroup
            parent.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            L.e(e)
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        dataBindingView.content2.text = ruleDescription
        dataBindingView.vo = skuInfoEntity
        // Applies the vo binding now, so the first layout already shows the item.
        dataBindingView.executePendingBindings()
        dataBindingView.closeBtn.setOnClickListener {
            dismiss()
        }

        dataBindingView.detailBtn.setOnClickListener {
            // Logs the tap with the goods id, then opens this mall type's service-center page.
            MotorLogManager.track("A_SC0432002509", Pair.create("id", skuInfoEntity.goodsId))
            WebActivityStarter.startMallServiceCenter(context, type)
        }

        dataBindingView.vPromiseTV.setOnClickListener{

            onSubsidyDescriptClickListener?.invoke()

        }
    }

    override fun show() {
        super.show()
        try {
            if (0 == peekHeight){
                dataBindingView.vContainer.measure(0,0)
                peekHeight = dialogHeight

                // This frame is found only once super.show() has run onCreate, so the order
                // matters.
                val bottomSheetBehavior = findViewById<FrameLayout>(R.id.design_bottom_sheet)

                var params = bottomSheetBehavior?.layoutParams as CoordinatorLayout.LayoutParams

                // Matching the height and peek height opens the sheet fully at two thirds of the
                // screen; a null frame lands in the catch.
                params.height = dialogHeight

                bottomSheetBehavior.layoutParams = params

                val sheetBehavior = bottomSheetBehavior.let { BottomSheetBehavior.from(it) }
                sheetBehavior.peekHeight = peekHeight
            }
        }catch (e:Exception){
            L.e(e)
        }

    }
}
