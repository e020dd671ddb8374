/*
 * Turns a search result's goods attribute record into a list of config rows for the card above.
 * Impl turns the record into a JSON tree and then a field map once. On the first getConfigs call
 * it picks a list of (field key, display name) pairs by energy type and builds one ItemModel per
 * pair, caching the result. Each ItemModel builds and caches a two-color "name: value" text for
 * ConfigItemVH2 to show.
 */
package com.ralrarix.motorfans.search.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Pair
import com.google.gson.Gson
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.dto.search.result.GoodAttributeItem
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.config.vh.ConfigItemVO2
import com.ralrarix.motorfans.modules.carbarn.config.vh.SummaryVO2
import com.ralrarix.motorfans.util.JsonUtils
import osp.leobert.android.pandora.rv.DataSet

interface SrMotorConfigVO2 : DataSet.Data<SrMotorConfigVO2, AbsViewHolder2<SrMotorConfigVO2>> {
    fun getConfigs(): List<ItemModel>?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMotorConfigVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * One config row: n is the display name and v the value text, given back under both the short
     * getters and the ConfigItemVO2 names.
     */
    class ItemModel(n: String, v: String) : ConfigItemVO2 {
        private val nameText: String = n
        private val valueText: String = v
        /**
         * Cache for concatContent; it starts empty, so the text is built on the first call.
         */
        internal var content: CharSequence = ""

        fun getN(): String {
            return nameText
        }

        fun getV(): String {
            return valueText
        }

        override fun getName(): String {
            return nameText
        }

        override fun getValue(): String {
            return valueText
        }

        /**
         * Built once and then returned unchanged; since ": " is always appended, the built text is
         * never empty and is not rebuilt.
         */
        override fun concatContent(context: Context): CharSequence {
            if (TextUtils.isEmpty(content)) {
                SpannableStringBuilder().apply {
                    append(getName()).append(": ");
                    // For name "A" and value "B", "A: " spans 0 to 3 in color th1 and "B" spans 3
                    // to 4 in color th5.
                    val l = length
                    setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.th1)),
                        0,
                        l,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    append(getValue());
                    setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.th5)),
                        l,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                }.also {
                    content = it;
                }
            }
            return content
        }

        override fun setToViewHolder(viewHolder: AbsViewHolder2<DataSet.Data<*, *>>?) {
            viewHolder?.setData(this)
        }
    }

    /**
     * The attribute map is filled in init, before getConfigs can read it.
     */
    class Impl(val dto: GoodAttributeItem) : SrMotorConfigVO2 {
        private var configModels: ArrayList<ItemModel>? = null
        /**
         * Stays an empty map if the record does not turn into a JSON object, so each field then
         * falls back to "--".
         */
        private var attributes: Map<String, Any> = HashMap()

        init {
            val json = Gson().toJsonTree(dto)
            if (json.isJsonObject) {
                attributes = JsonUtils.toMap(json.asJsonObject)
            }
        }

        private fun getFieldText(it: String): String {
            return getFieldValue(it, "--")
        }

        /**
         * Gives the fallback for an empty field name, a missing key, or text that is empty once
         * quotes are removed.
         */
        private fun getFieldValue(field: String, fallback: String): String {
            var ret = fallback
            if (!TextUtils.isEmpty(field))
                attributes[field]?.also {
                    var string = it.toString()
                    // Removes at most one leading and one trailing quote, so text shown as
                    // "\"125cc\"" becomes 125cc.
                    if (string.startsWith("\"")) {
                        string = string.substring(1)
                    }
                    if (string.endsWith("\"")) {
                        string = string.substring(0, string.length - 1)
                    }

                    if (!TextUtils.isEmpty(string)) {
                        ret = string
                    }
                }
            return ret
        }

        private fun getEnergyModels(): List<Pair<String, String>> {
            val modelInt = dto.energyTypeInt
            // Text that is not a number counts as 1; only 2 picks models2, and any other value,
            // such as 3 or "x", picks models1.
            val intValue = modelInt.toIntOrNull() ?: 1
            val models: List<Pair<String, String>>
            when (intValue) {
                1 -> models = SummaryVO2.models1
                2 -> models = SummaryVO2.models2
                3 -> models = SummaryVO2.models1
                4 -> models = SummaryVO2.models1
                else -> models = SummaryVO2.models1
            }
            return models
        }


        override fun getConfigs(): List<ItemModel>? {
            // Returns the cached list, so energy type and field values are read only on the first
            // call.
            configModels?.also {
                return it
            }
            val list: List<Pair<String, String>> = getEnergyModels()

            this.configModels = ArrayList()

            // In each pair, first is the field key looked up in the record and second is the row's
            // display name.
            list.forEach {
                configModels?.add(
                    ItemModel(
                        it.second,
                        getFieldText(it.first)
                    )
                )
            }
            return configModels
        }
    }
}
