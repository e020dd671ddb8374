/*
 * Searches motor models by a typed keyword and lists them, and a tapped row opens that model's
 * detail page. search() runs when the keyboard's search action or Enter is pressed, and hands the
 * keyword to a SearchCarPresenter. The presenter answers through the Contact.View callbacks. Each
 * answer replaces the whole list, and the state view shows in place of results when the answer is
 * empty or null. The loading callbacks do nothing, and a failed request only shows a toast.
 */
package com.ralrarix.motorfans.modules.carbarn.brand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.carbarn.vh.MotorInfoBarVH
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl
import com.ralrarix.motorfans.search.car.Contact
import com.ralrarix.motorfans.search.car.SearchCarPresenter
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.OrangeToast
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The brand page's search: models whose name or brand holds the words typed; a model opens its
 * detail page.
 */
class BrandDetailSearchActivity : CommonActivity(), Contact.View {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity?) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(Intent(activity, BrandDetailSearchActivity::class.java))
        }
    }

    /**
     * Holds the rows the RecyclerView adapter shows; showNetTasks rewrites it on every answer.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private lateinit var presenter: Contact.Presenter
    private lateinit var keywordET: EditText
    private lateinit var stateView: View

    override fun setContentViewId(): Int = R.layout.app_activity_brand_detail_search

    override fun initPresenter() {
        presenter = SearchCarPresenter(this)
    }

    override fun initView() {
        keywordET = findViewById(R.id.brand_search_et)
        stateView = findViewById(R.id.brand_search_state)
        val recyclerView = findViewById<RecyclerView>(R.id.brand_search_rv)
        // Each MotorInfoVoImpl row is drawn by MotorInfoBarVH, and a tap passes the row's goodId
        // as text to the detail page.
        dataSet.registerDVRelation(MotorInfoVoImpl::class.java, MotorInfoBarVH.Creator(MotorInfoBarVH.ItemInteract { vo ->
            MotorDetailActivity2.Starter.start(this, vo.goodId.toString())
        }))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RvAdapter2(dataSet)
    }

    override fun initListener() {
        findViewById<View>(R.id.brand_search_cancel).setOnClickListener { finish() }
        // The event is null for a plain IME action, hence the null-safe check on it. Returning
        // true consumes the action, and false leaves other keys to the editor.
        keywordET.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
                true
            } else {
                false
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /** Looks for the words typed, from the first page. */
    fun search() {
        // Surrounding spaces are dropped, so input such as "   " becomes empty and sends no
        // request.
        val keyword = keywordET.text.toString().trim()
        if (TextUtils.isEmpty(keyword)) return
        // Always page 1, so every search starts a fresh result list rather than adding a page.
        presenter.fetchNetTask(keyword, 1)
    }

    override fun showSearchLoading() {
    }

    override fun hideSearchLoading() {
    }

    override fun showNetTasks(tasks: List<MotorInfoVoImpl>?) {
        val data = dataSet.realDataSet
        data.startTransaction()
        // Old rows go before new ones are added, so a null answer leaves the list empty rather
        // than showing the previous results.
        data.clearAllData()
        tasks?.let { data.addAll(it) }
        data.endTransaction()
        // For example, a search that matches nothing gives an empty list, which shows the state
        // view and leaves no rows behind it.
        stateView.visibility = if (tasks.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showNetErrorView() {
        // The list keeps its previous rows on failure; only a toast tells the user.
        OrangeToast.showToast(getString(R.string.brand_search_failed))
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity itself.
        presenter.onDestroy()
        super.onDestroy()
    }
}
