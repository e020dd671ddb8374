/*
 * Drives a sign-in screen whose list is one wrapper data set built from four sub-sections: a
 * no-target placeholder, a sign-in card, recommended task templates and the user's sign records.
 * getMineSignStatus decides which sections are filled. A returned entity shows the card and loads
 * page 1 of the records, while a null entity, error 101061 or no login falls back to the
 * placeholder and the task list. addTask and startSignIn both end by calling getMineSignStatus
 * again. The page counter is shared by resetData, getMineSignStatus and getMineSignList, and
 * animationStartTime links startSignIn to updateSignAnimation.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.daimajia.androidanimations.library.YoYo
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.zone.bean.SignEntity
import com.ralrarix.motorfans.modules.zone.bean.SignTaskEntity
import com.ralrarix.motorfans.modules.zone.detail.sign.anim.RotateAnimator
import com.ralrarix.motorfans.modules.zone.detail.sign.anim.SignInAnimator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicNoResultVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignInVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignNoTargetVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTitleVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class SignPresenter(v: SignContract.View) : BasePresenter<SignContract.View>(v), SignContract.Presenter {
    /**
     * Holds the last status returned by getMineSignStatus. It is null when the server returned
     * none and is never cleared by a failure.
     */
    var mSignEntity: SignEntity? = null
    /**
     * Handles to the running spinner and zoom animations, kept so that a later animation step can
     * stop them.
     */
    private var loadingStr: YoYo.YoYoString? = null
    private var zoomInStr: YoYo.YoYoString? = null
    /**
     * Set when the step-1 rotation actually starts and read by step 3 and by startSignIn's success
     * handler to measure elapsed time. It stays 0 until the first rotation starts.
     */
    private var animationStartTime: Long = 0

    val dataSet = PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper())

    internal val mSignNoTargetDataSet: PandoraBoxAdapter<DataSet.Data<*, *>> = Pandora.real()

    internal val mSignInDataSet: PandoraBoxAdapter<DataSet.Data<*, *>> = Pandora.real()

    private val taskDataSet: PandoraBoxAdapter<DataSet.Data<*, *>> = Pandora.real()

    private val dynamicDataSet: PandoraBoxAdapter<DataSet.Data<*, *>> = Pandora.real()

    /**
     * One-based page number that the next getMineSignList request will fetch; it moves forward
     * only after a non-empty page arrives.
     */
    private var page = 1

    /**
     * The order of the addSub calls fixes the order of sections on screen: placeholder, sign-in
     * card, tasks, then records. The view gets the wrapper once, at construction.
     */
    init {
        dataSet.addSub(mSignNoTargetDataSet)
        dataSet.addSub(mSignInDataSet)
        dataSet.addSub(taskDataSet)
        dataSet.addSub(dynamicDataSet)
        v.onDataSetMounted(dataSet)
    }

    /**
     * Returns the screen to the not-joined layout: page goes back to 1, the placeholder item comes
     * back, and the card and record sections are emptied. It leaves the task section alone and
     * does not call notifyChanged; its callers follow with getTaskList, whose success refreshes
     * the list.
     */
    fun resetData() {
        page = 1
        mSignNoTargetDataSet.apply {
            startTransaction()
            clearAllData()
            add(SignNoTargetVO2.Impl())
            endTransaction()
        }
        mSignInDataSet.apply {
            startTransaction()
            clearAllData()
            endTransaction()
        }
        dynamicDataSet.apply {
            startTransaction()
            clearAllData()
            endTransaction()
        }
    }

    // step 1: start the loading rotation, 2: show the signed state, 3: stop the animations (at least 1s after start)
    private fun updateSignAnimation(step: Int, statusView: ImageView, loadingView: ImageView) {
        // Any step other than 1, 2 or 3 does nothing.
        when (step) {
            1 -> {
                // Stops any earlier spinner first so that repeated sign-in attempts do not stack
                // rotations on the same view.
                loadingStr?.apply {
                    stop(true)
                }
                loadingView.visibility = View.VISIBLE
                // Runs a linear 20-second rotation in RESTART mode, pivoting on half of
                // 61.toPx(loadingView) on both axes, which is the centre of a square that size.
                loadingStr = YoYo.with(RotateAnimator())
                        .repeatMode(ValueAnimator.RESTART)
                        .duration(20000)
                        .interpolate(LinearInterpolator())
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                                // This timestamp is the reference for the minimum display time
                                // enforced in step 3 and for the tip duration in startSignIn.
                                animationStartTime = System.currentTimeMillis()
                            }

                        })
                        .pivot((61.toPx(loadingView) / 2).toFloat(), (61.toPx(loadingView) / 2).toFloat())
                        .playOn(loadingView)
            }
            // On success the spinner is stopped and removed from layout (GONE), and the status
            // icon switches to the signed image with a one-second SignInAnimator.
            2 -> {
                loadingStr?.apply {
                    stop(true)
                }
                loadingView.visibility = View.GONE
                statusView.setImageResource(R.drawable.icon_sign_y)
                zoomInStr = YoYo.with(SignInAnimator())
                        .duration(1000)
                        .playOn(statusView)
            }
            3 -> {
                // Keeps the spinner visible for at least 1000 ms after it started. For example, an
                // offset of 300 gives a 700 ms delay, and an offset of 1500 gives no delay.
                val animationOffset = System.currentTimeMillis() - animationStartTime
                loadingView.postDelayed({
                    loadingStr?.apply {
                        stop(true)
                    }
                    loadingView.clearAnimation()
                    statusView.clearAnimation()
                    // INVISIBLE keeps the spinner's layout space here, unlike the GONE used in
                    // step 2.
                    loadingView.visibility = View.INVISIBLE
                    zoomInStr?.apply {
                        stop(true)
                    }
                }, if (animationOffset < 1000) 1000 - animationOffset else 0)
            }
        }
    }

    /**
     * Sends the chosen template's type, unit, unit type, cycle and value, passing the current uid
     * in two argument positions. On success it re-reads the status so the screen switches to the
     * joined layout. The loading dialog opens in onStart and closes in either onComplete or
     * onFailure.
     */
    override fun addTask(hoopId: String, signTemplateVO2: SignTemplateVO2) {
        ZoneApi.Factory.getApi().addTask(hoopId, IUserInfoHolder.userInfo.uid, IUserInfoHolder.userInfo.uid, signTemplateVO2.realData.type, signTemplateVO2.realData.taskUnit, signTemplateVO2.realData.unitType, signTemplateVO2.realData.taskCycle, signTemplateVO2.realData.taskValue)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        getMineSignStatus(hoopId, true)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.dismissLoadingDialog()
                    }

                    override fun onStart() {
                        super.onStart()
                        view.showLoadingDialog()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissLoadingDialog()
                    }
                })?.let { addDisposable(it) }
    }

    /**
     * Fetches one page of the user's sign records and updates the record section according to
     * page. For example, if page 1 returns 20 items, the section becomes a title plus 20 rows,
     * page becomes 2 and finishLoadMore(true, false) is called.
     */
    override fun getMineSignList(hoopId: String, limit: Int) {
        ZoneApi.Factory.getApi().getMineSignList(hoopId, IUserInfoHolder.userInfo.uid, page, limit)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<ArrayList<SignEntity>>() {
                    override fun onSuccess(result: ArrayList<SignEntity>?) {
                        super.onSuccess(result)
                        dynamicDataSet.apply {
                            startTransaction()
                            // The first page replaces the whole section and adds the title header;
                            // later pages only append rows.
                            if (page == 1) {
                                clearAllData()
                                add(SignTitleVO2.Impl("我的打卡记录"))
                                if (null == result || result.isEmpty()) {
                                    add(SignDynamicNoResultVO2.Impl())
                                    page = 1
                                    view.finishLoadMore(false, false)
                                } else {
                                    result.forEach {
                                        add(SignDynamicVO2.Impl(it))
                                    }
                                    page++
                                    view.finishLoadMore(true, false)
                                }
                            } else {
                                // An empty later page leaves the existing rows in place and is the
                                // only case that passes true as the second argument to
                                // finishLoadMore.
                                if (null == result || result.isEmpty()) {
                                    view.finishLoadMore(false, true)
                                } else {
                                    result.forEach {
                                        add(SignDynamicVO2.Impl(it))
                                    }
                                    page++
                                    view.finishLoadMore(true, false)
                                }
                            }
                            endTransaction()
                        }
                        // The whole wrapper is notified only after the transaction has ended, so
                        // one refresh covers all the rows added.
                        dataSet.notifyChanged()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // Only a first-page failure swaps in the empty-result row. A later-page
                        // failure keeps the rows already shown and leaves page unchanged, so the
                        // next load asks for the same page again.
                        if (page == 1) {
                            dynamicDataSet.apply {
                                startTransaction()
                                clearAllData()
                                add(SignTitleVO2.Impl("我的打卡记录"))
                                add(SignDynamicNoResultVO2.Impl())
                                endTransaction()
                            }
                            dataSet.notifyChanged()
                        }
                        view.finishLoadMore(false, false)
                    }

                })?.let { addDisposable(it) }
    }

    /**
     * Without a login no request is made and the not-joined layout is built directly. With a
     * login, the server's answer chooses between the joined and not-joined layouts.
     */
    override fun getMineSignStatus(hoopId: String, hasJoin: Boolean) {
        if (Utility.checkHasLogin()) {
            ZoneApi.Factory.getApi().getMySignStatus(hoopId, IUserInfoHolder.userInfo.uid)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<SignEntity>() {
                        override fun onSuccess(result: SignEntity?) {
                            super.onSuccess(result)
                            mSignEntity = result
                            view.dismissStateView()
                            // A null entity is handled like "not joined": the placeholder and task
                            // list are rebuilt.
                            if (null == result) {
                                resetData()
                                getTaskList()
                            } else {
                                // When an entity is returned, the placeholder and the task section
                                // are emptied and the sign-in card is shown. Then page is reset so
                                // getMineSignList starts again from the first 20 records.
                                mSignNoTargetDataSet.apply {
                                    startTransaction()
                                    clearAllData()
                                    endTransaction()
                                }
                                taskDataSet.apply {
                                    startTransaction()
                                    clearAllData()
                                    endTransaction()
                                }
                                mSignInDataSet.apply {
                                    startTransaction()
                                    clearAllData()
                                    add(SignInVO2.Impl(result))
                                    endTransaction()
                                }
                                dataSet.notifyChanged()
                                page = 1
                                getMineSignList(hoopId, 20)
                            }
                        }

                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            // Error code 101061 takes the same not-joined path as a null result.
                            // Any other failure shows the error view, and its retry resets the
                            // data and repeats this same call.
                            if (null != e && 101061 == e.code) {
                                resetData()
                                getTaskList()
                                dataSet.notifyChanged()
                            } else {
                                view?.showErrorView(object : StateView.OnRetryClickListener {
                                    override fun onRetryClick() {
                                        resetData()
                                        getMineSignStatus(hoopId, hasJoin)
                                    }
                                })
                            }
                        }
                    })?.let { addDisposable(it) }
        } else {
            resetData()
            getTaskList()
        }
    }

    /**
     * Replaces the task section with a header followed by one template row per entity; a null
     * result leaves only the header. On failure the state view is dismissed and the section keeps
     * its previous contents.
     */
    override fun getTaskList() {
        ZoneApi.Factory.getApi().getTaskList()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<ArrayList<SignTaskEntity>>() {
                    override fun onSuccess(result: ArrayList<SignTaskEntity>?) {
                        super.onSuccess(result)
                        view.dismissStateView()
                        taskDataSet.apply {
                            startTransaction()
                            clearAllData()
                            add(SignTitleVO2.Impl("推荐目标"))
                            result?.forEach {
                                add(SignTemplateVO2.Impl(it))
                            }
                            endTransaction()
                        }
                        dataSet.notifyChanged()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissStateView()
                    }
                })?.let { addDisposable(it) }
    }

    /**
     * Finds the first record whose essayId, as a string, equals id. It clears that record's essay
     * fields in place but keeps the record row, and the return inside forEach exits this method at
     * that first match. It returns false when no record matches.
     */
    fun removeDynamic(id: String): Boolean {
        dynamicDataSet.forEach {
            if (it is SignDynamicVO2.Impl && it.realData.essayId?.toString() == id) {
                dynamicDataSet.apply {
                    startTransaction()
                    it.realData.essayId = null
                    it.realData.essayDetail = null
                    endTransaction()
                }
                dataSet.notifyChanged()
                return true
            }
        }
        return false
    }

    /**
     * The spinner starts in onStart (step 1) together with the loading dialog. Success moves to
     * step 2, while failure runs step 3 so the spinner still lasts at least one second. Both paths
     * end by re-reading the status to refresh the screen.
     */
    override fun startSignIn(hoopId: String, popView: ImageView, statusView: ImageView, loadingView: ImageView) {
        ZoneApi.Factory.getApi().startSignIn(hoopId, IUserInfoHolder.userInfo.uid, IUserInfoHolder.userInfo.uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : TaskNotifyRetrofitSubscriber<String>() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // Sets the tip duration from the time elapsed since the spinner started:
                        // 1000 ms once more than a second has passed, otherwise 2000 minus the
                        // elapsed time. For example, 400 ms elapsed gives a 1600 ms tip.
                        val animationOffset = System.currentTimeMillis() - animationStartTime
                        view.showDynamicTips(popView, if (animationOffset > 1000) 1000L else 2000L - animationOffset)
                        updateSignAnimation(2, statusView, loadingView)
                        getMineSignStatus(hoopId, true)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.dismissLoadingDialog()
                    }

                    override fun onStart() {
                        super.onStart()
                        view.showLoadingDialog()
                        updateSignAnimation(1, statusView, loadingView)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        updateSignAnimation(3, statusView, loadingView)
                        view.dismissLoadingDialog()
                        getMineSignStatus(hoopId, true)
                    }
                })?.let { addDisposable(it) }
    }

    override fun helpSetMaxHeight(maxHeight: Int) {

    }
}
