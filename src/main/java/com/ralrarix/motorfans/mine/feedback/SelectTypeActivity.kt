/*
 * Sends feedback about a car brand, model or style. newInstance2 packs the type and six related
 * values into the intent, and onCreate requires a uid above 0. onCreate then builds one radio
 * button per entry of feedback_car_types, with ids 1 to n. The checked id is used directly as the
 * type code. submit wraps the text in one JSON text bean, adds the non-empty related values under
 * RELATED_KEYS, and posts through ForumApi, with the submitting flag blocking repeated posts.
 */
package com.ralrarix.motorfans.mine.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.GsonUtil
import com.zenderen.android.util.OrangeToast
import io.reactivex.disposables.CompositeDisposable

/**
 * Feedback on the car database: the user picks what the feedback is about (the caller's type is
 * picked first, e.g. 2 "the brand/model I wanted is missing"), writes it and sends it as feedback,
 * with the brand, model and style the caller names.
 */
class SelectTypeActivity : Activity() {

    companion object {
        private const val EXTRA_TYPE = "extra_int_type"
        private const val EXTRA_RELATED = "extra_str_related"

        /** Keys the related values are sent under, in the order newInstance2 takes them. */
        private val RELATED_KEYS = arrayOf("brandId", "brandName", "goodsId", "goodsName", "styleId", "styleName")

        @JvmStatic
        fun newInstance2(
            activity: Activity?, type: Int, brandId: String?, brandName: String?, goodsId: String?,
            goodsName: String?, styleId: String?, styleName: String?
        ) {
            // A null activity starts nothing; because the caller is an activity, no new-task flag
            // is needed.
            activity ?: return
            val intent = Intent(activity, SelectTypeActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_RELATED, arrayOf(brandId, brandName, goodsId, goodsName, styleId, styleName))
            activity.startActivity(intent)
        }
    }

    private val disposables = CompositeDisposable()
    private var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_select_type)
        // A uid of 0 or below counts as signed out: the login screen is opened and this screen
        // closes before any views are used.
        if (IUserInfoHolder.userInfo.uid <= 0) {
            Utility.startLogin(this)
            finish()
            return
        }
        val types = resources.getStringArray(R.array.feedback_car_types)
        val group = requireViewById<RadioGroup>(R.id.feedback_types)
        // When the type extra is missing, type 1 is preselected.
        val picked = intent.getIntExtra(EXTRA_TYPE, 1)
        types.forEachIndexed { index, name ->
            val button = RadioButton(this)
            // Button ids are index + 1, so the checked id equals the type code; with three types
            // the ids are 1, 2 and 3.
            button.id = index + 1
            button.text = name
            group.addView(button)
        }
        // A type outside 1 to n, such as 0 or n+1, leaves nothing checked, so the user must pick
        // one.
        if (picked in 1..types.size) group.check(picked)
        requireViewById<android.view.View>(R.id.feedback_back).setOnClickListener { finish() }
        requireViewById<android.view.View>(R.id.feedback_submit).setOnClickListener { submit(types) }
    }

    private fun submit(types: Array<String>) {
        if (submitting) return
        val type = requireViewById<RadioGroup>(R.id.feedback_types).checkedRadioButtonId
        if (type == -1) {
            OrangeToast.showToast(getString(R.string.feedback_pick_type))
            return
        }
        val text = requireViewById<EditText>(R.id.feedback_content).text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            OrangeToast.showToast(getString(R.string.feedback_write_content))
            return
        }
        val bean = ContentBean()
        bean.type = "text"
        // type - 1 maps the id back to its array entry; with type 2, types[1] is placed in 【】
        // ahead of the text.
        bean.content = "【" + types[type - 1] + "】" + text
        val params = HashMap<String, String>()
        params["autherid"] = IUserInfoHolder.userInfo.uid.toString()
        params["type"] = type.toString()
        // The content is sent as a JSON list holding this single text bean.
        params["content"] = GsonUtil.toJson(listOf(bean))
        val related = intent.getStringArrayExtra(EXTRA_RELATED)
        // Null or empty values are skipped, so a caller passing only a brand sends just brandId
        // and brandName; any value past the sixth has no key and is dropped.
        related?.forEachIndexed { index, value ->
            if (index < RELATED_KEYS.size && !TextUtils.isEmpty(value)) params[RELATED_KEYS[index]] = value
        }
        submitting = true
        disposables.add(
            ForumApi.Factory.getApi().postFeedback(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Void>() {
                    override fun onSuccess(data: Void?) {
                        OrangeToast.showToast(getString(R.string.feedback_sent))
                        finish()
                    }

                    // On failure the flag is cleared so the user can retry, and the server's
                    // message is shown, or the default text if it is empty.
                    override fun onFailure(e: RetrofitException?) {
                        submitting = false
                        val msg = e?.msg
                        OrangeToast.showToast(if (TextUtils.isEmpty(msg)) getString(R.string.feedback_failed) else msg)
                    }
                })
        )
    }

    /**
     * Clearing the disposables drops a pending post, so its callbacks do not run after this screen
     * is destroyed.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
