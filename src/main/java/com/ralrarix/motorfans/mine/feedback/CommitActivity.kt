/*
 * Reports a content item or its author. The caller passes a serializable ReportParam through
 * newInstance, and onCreate reads it back, closing at once if it is missing. On submit, the
 * checked reason's label, the optional words and ReportParam's fields are posted as a form to
 * forum/report/add. The submitting flag blocks a second post while one is still in flight.
 */
package com.ralrarix.motorfans.mine.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitClient
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import io.reactivex.Flowable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reports a content or its author: the user picks a reason, may add words, and the report goes to
 * the server with what [ReportParam] names.
 */
class CommitActivity : Activity() {

    companion object {
        private const val EXTRA_PARAM = "extra_report_param"

        /**
         * A null context starts nothing; a context that is not an activity gets
         * FLAG_ACTIVITY_NEW_TASK, as Android requires.
         */
        @JvmStatic
        fun newInstance(context: Context?, param: ReportParam) {
            context ?: return
            val intent = Intent(context, CommitActivity::class.java).putExtra(EXTRA_PARAM, param)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Where reports go. */
    interface ReportApi {
        @FormUrlEncoded
        @POST("forum/report/add")
        fun report(@FieldMap params: Map<String, String>): Flowable<Result<Void>>
    }

    private var param: ReportParam? = null
    private var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_commit)
        // The as? cast gives null both when the extra is missing and when it holds another type,
        // so either case takes the exit below.
        param = intent?.getSerializableExtra(EXTRA_PARAM) as? ReportParam
        if (param == null) {
            CenterToast.showToast("程序异常！")
            finish()
            return
        }
        requireViewById<TextView>(R.id.report_target).text =
            getString(R.string.report_target, param?.auther ?: "")
        requireViewById<android.view.View>(R.id.report_back).setOnClickListener { finish() }
        requireViewById<android.view.View>(R.id.report_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        // This ignores repeated taps while a report is in flight; the flag is cleared only when
        // the request completes or errors.
        if (submitting) return
        val reasons = requireViewById<RadioGroup>(R.id.report_reasons)
        val checked = reasons.checkedRadioButtonId
        // checkedRadioButtonId is -1 when no reason is chosen, so the user must pick one before
        // anything is sent.
        if (checked == -1) {
            CenterToast.showToast("请选择举报原因")
            return
        }
        // The reason is sent as the visible label of the checked button, not as an index.
        val reason = requireViewById<RadioButton>(checked).text.toString()
        val p = param ?: return
        val params = HashMap<String, String>()
        params["uid"] = IUserInfoHolder.userInfo.uid.toString()
        // The id, type and author id are put in only when they are non-null, so absent values are
        // left out of the form rather than sent as "null".
        p.id?.let { params["id"] = it }
        p.type?.let { params["type"] = it }
        p.autherId?.let { params["autherid"] = it }
        // reportType is an Int and is always sent; for example, 3 is sent as "3".
        params["reportType"] = p.reportType.toString()
        params["reason"] = reason
        params["content"] = requireViewById<EditText>(R.id.report_content).text.toString()
        // The flag is set only after every check has passed, so a rejected tap does not lock out
        // the next one.
        submitting = true
        RetrofitClient.createApi(ReportApi::class.java).report(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Void>() {
                override fun onSuccess(data: Void?) {
                    OrangeToast.showToast("举报成功")
                    finish()
                }

                // When the post succeeds, onSuccess has already closed the screen by the time this
                // runs; clearing the flag here matters only if the screen stays open.
                override fun onComplete() {
                    super.onComplete()
                    submitting = false
                }

                override fun onError(e: Throwable) {
                    // The flag is reset before the base class handles the error, so the user can
                    // tap submit again after a failure.
                    submitting = false
                    super.onError(e)
                }
            })
    }
}
