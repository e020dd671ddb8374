/*
 * Shows a price choice as a grid of band chips above a seek bar, both bound to one
 * UsedMotorIndexFilterPriceVO2 whose selectCondition holds the single chosen range. A chip tap or
 * a release of the bar goes through choose. choose writes selectCondition, tracks the tag, tells
 * the interact and redraws everything from the data, so after each change the chips and the bar
 * show the same choice. The bar counts in steps of STEP, and its last position means no upper
 * bound.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The price choice: the price bands as chips (a tap chooses a band, a tap on the chosen one drops
 * it) and a bar that sets an upper bound up to maxPrice in steps of a thousand (at its end: no
 * bound). Pressing and letting go of the bar are told to the interact.
 */
class UsedMotorIndexFilterPriceVHCreator(private val itemInteract: UsedMotorIndexFilterPriceItemInteract?,
                                         private val parentContext: BuryPointContextWrapper,
                                         private val maxPrice: Int) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<UsedMotorIndexFilterPriceVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_used_motor_index_filter_price, parent, false)
        return object : AbsViewHolder2<UsedMotorIndexFilterPriceVO2>(view) {
            private val bands: GridLayout = view.findViewById(R.id.um_filter_price_bands)
            private val bar: SeekBar = view.findViewById(R.id.um_filter_price_bar)
            private val barText: TextView = view.findViewById(R.id.um_filter_price_bar_text)
            private var data: UsedMotorIndexFilterPriceVO2? = null

            init {
                // Integer division: e.g. maxPrice 30000 gives max 30. A maxPrice below STEP gives
                // 0, which leaves only the no-bound position.
                bar.max = maxPrice / STEP
                bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Only the label follows the drag; the choice is made on release, so
                        // moving the bar commits nothing until then.
                        if (fromUser) barText.text = barLabel(upperBound(progress))
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        itemInteract?.onDown()
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // E.g. with bar.max 30, progress 12 gives 12000 and progress 30 gives
                        // null.
                        val max = upperBound(seekBar.progress)
                        val range = RangeCondition.price(RangeCondition.rangeKey("price", null, max), null, max)
                        // At the end of the bar the choice is cleared, but the range built with a
                        // null max is still passed as the told value, for tracking and for
                        // onSelect(false, range).
                        choose(if (max == null) null else range, range)
                        itemInteract?.onUp()
                    }
                })
            }

            // Any progress at or past bar.max means no bound; any lower progress is multiplied by
            // STEP.
            private fun upperBound(progress: Int): Int? = if (progress >= bar.max) null else progress * STEP

            private fun barLabel(max: Int?): String =
                    if (max == null) view.context.getString(R.string.um_filter_price_unlimited) else "${max}元以下"

            private fun choose(chosen: RangeCondition?, told: RangeCondition) {
                // Before the first setData there is no data, so a choice does nothing, not even
                // tracking.
                val vo = data ?: return
                vo.selectCondition = chosen
                parentContext.track(BuryPoint.normal("used_motor_filter_price"), Pair("tag", told.displayText))
                itemInteract?.onSelect(chosen != null, told)
                // Redrawing rebuilds the chips, so each chip's click handler captures the new
                // isChosen.
                render(vo)
            }

            override fun setData(data: UsedMotorIndexFilterPriceVO2) {
                this.data = data
                render(data)
            }

            private fun render(vo: UsedMotorIndexFilterPriceVO2) {
                val chosen = vo.selectCondition
                bands.removeAllViews()
                val inflater = LayoutInflater.from(bands.context)
                vo.priceList.forEach { band ->
                    val chip = inflater.inflate(R.layout.app_vh_used_motor_index_filter_price_chip, bands, false) as TextView
                    chip.text = band.displayText
                    // Chips match by min and max, not by object identity, so a range built
                    // elsewhere with the same bounds still marks its chip.
                    val isChosen = chosen != null && chosen.min == band.min && chosen.max == band.max
                    chip.isSelected = isChosen
                    // A tap on the chosen chip clears the choice; a tap on any other chip takes
                    // that band.
                    chip.setOnClickListener { choose(if (isChosen) null else band, band) }
                    bands.addView(chip)
                }
                // The bar shows only a choice with no lower bound, such as one set from the bar or
                // a band open at the bottom. Any other choice puts the bar at its end with the
                // no-bound label.
                val barMax = if (chosen != null && chosen.min == null) chosen.max else null
                // A bound that is not a multiple of STEP is rounded down by the division; e.g.
                // 12500 sets position 12.
                bar.progress = if (barMax == null) bar.max else barMax / STEP
                barText.text = barLabel(barMax)
            }
        }
    }

    companion object {
        private const val STEP = 1000
    }
}
