/*
 * Drives a sign-in calendar made of a 7-column month grid, which pages over three months, and a
 * one-week strip. Both are fed by month data pushed in through updateSignData. A property callback
 * on the month boards picks today's cell, refreshes the strip and redraws the visible grid page.
 * checkPreSign then auto-signs today once the user is logged in, today is unsigned and the 21-day
 * activity info has arrived; logged-out users get a pre-sign dialog instead. A sign can succeed
 * through the network call, an app-wide signed callback or a supply dialog; each marks the day,
 * updates counts through ISignBridge and picks a plain or 21-day result dialog.
 */
package com.ralrarix.motorfans.mine.mvp;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.mvp.IBaseView;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.domain.Closure2;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2;
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2;
import com.ralrarix.motorfans.common.ui.dialog.PreSignNotifyDialog;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.dialog.Sign21SuccessDialog;
import com.ralrarix.motorfans.mine.dialog.SignSuccessDialog;
import com.ralrarix.motorfans.mine.dialog.SupplyActionDialog;
import com.ralrarix.motorfans.mine.vovh.SignDayVH2;
import com.ralrarix.motorfans.mine.vovh.SignDayVO2Impl;
import com.ralrarix.motorfans.mine.vovh.SignMonthData;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.PreSignInEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class SignDatePresenter extends BasePresenter<SignDatePresenter.ISignDateView> {

    /**
     * Info for the 21-day sign event. When null, showSignResult always uses the plain success
     * dialog. Its signCount is incremented locally each time a counted sign is shown.
     */
    private Sign21InfoEntity sign21Info;
    /**
     * Set once setSign21Entity runs, even with a null entity; checkPreSign waits for it before
     * auto-signing.
     */
    private boolean sign21Loaded = false;

    /**
     * Current month's day cell, chosen by selectToday; null until the current month has loaded.
     */
    private SignDayVO2Impl today;
    /**
     * Supplement sign cards left. Read from month data, decremented on each supply success and
     * incremented when today's prize is a supply card.
     */
    private int supplyCount;
    private ISignBridge signBridge;

    /**
     * grid backs the month page and simple backs the one-week strip. Both are created by the init
     * methods and must exist before month data arrives, because later code uses them without null
     * checks.
     */
    private PandoraRealRvDataSet<DataSet.Data> gridDataSet, simpleDataSet;

    /**
     * Holds the three month boards; its property changes drive the strip and calendar redraw
     * registered in the constructor.
     */
    private final MonthBoardsData monthBoards = new MonthBoardsData();

    /**
     * Registered on the application's onSignedCallback list for the presenter's lifetime. A first
     * argument of 0 is handled as today being signed, and any other value is ignored.
     */
    private Function2<Integer, SignSuccessData, Object> signedCallback = new Function2<Integer, SignSuccessData, Object>() {

        @Override
        public Object invoke(Integer integer, SignSuccessData signSuccessData) {
            if (integer == 0) {
                today.completeSign();
                afterSign(today);
                showSignResult(signSuccessData, 1, "");
            }
            return null;
        }
    };

    public SignDatePresenter(ISignDateView iView) {
        super(iView);

        // Removed again in onDestroy, so the application list does not keep this presenter after
        // teardown.
        MyApplication.getInstance().onSignedCallback.add(signedCallback);

        monthBoards.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // property ids 0 and 1 affect the current month
                if (i == 0 || i == 1) {
                    // Offset 0 is the current month; today and the week strip come only from it.
                    SignMonthData data = monthBoards.monthData(0);
                    if (null != data) {
                        selectToday(data.getDayList());
                        if (null != signBridge && null != today) {
                            // Lets the host reflect whether today is already signed as soon as the
                            // current month arrives.
                            signBridge.onSignChanged(today.isSigned());
                        }
                        List week = monthBoards.getCurrentWeek();
                        if (null != week) {
                            Pandora.setData(simpleDataSet.getRealDataSet(), week);
                        } else {
                            showSimpleState();
                        }
                    } else {
                        showSimpleState();
                    }

                }
                // Runs for every property id, so a change to any month redraws the visible page.
                refreshCalendar();
            }
        });
    }

    /**
     * The week strip shows an error row with retry when the current month failed, and is empty
     * otherwise. Retry reloads the current month.
     */
    private void showSimpleState() {
        if (monthBoards.hasFailure(0)) {
            StateViewVO2.Impl state = new StateViewVO2.Impl(1, -1, Utility.dip2px(48.0F));
            state.loadingLayout = R.layout.calendar_loading_view;
            state.errorLayout = R.layout.calendar_error_view;
            state.setOnRetryClickListener(new OnSingleClickListener() {
                @Override
                public void onClicked(android.view.View v) {
                    if (null != signBridge) {
                        signBridge.refreshMonthData(0);
                    }
                }
            });
            // The error row spans all 7 columns through the span lookup set in initSimpleRecycler.
            Pandora.setData(simpleDataSet.getRealDataSet(), Collections.singletonList(state));
        } else {
            Pandora.setData(simpleDataSet.getRealDataSet(), Collections.emptyList());
        }
    }

    /**
     * index 0 is the current month, 1 the previous, 2 the one before. data is null when the month
     * failed or the server has none for the user; the supply count then stays as it was.
     */
    public void updateSignData(int index, SignMonthData data) {

        switch (index) {
            case 0:
                monthBoards.setCurrentMonth(data);
                // Only the current month triggers checkPreSign here. Together with the call in
                // setSign21Entity, this makes the auto-sign run whichever of the two arrives last.
                checkPreSign();
                break;
            case 1:
                monthBoards.setPreviousMonth(data);
                break;
            case 2:
                monthBoards.setPrevious2Month(data);
                break;
        }

        // Any non-null month overwrites the count, so the last month to arrive wins. For example,
        // supNum "3" gives 3, and 0 is the fallback passed to CommonUtil.toInt.
        if (null != data) supplyCount = CommonUtil.toInt(data.getSupNum(), 0);
    }

    /**
     * Picks the first cell flagged as today, or else the last cell of the list. An empty list
     * makes list.get(-1) throw IndexOutOfBoundsException.
     */
    private void selectToday(List<SignDayVO2Impl> list) {
        for (SignDayVO2Impl e : list) {
            if (e.isToday()) {
                today = e;
                return;
            }
        }

        // no today?
        today = list.get(list.size() - 1);
    }

    /**
     * Displayed page, from 0 (oldest) to 2 (current). It starts on the current month, and
     * monthIndexOf translates it before it reaches monthBoards.
     */
    private int monthIndex = 2;

    /**
     * Redraws the title, arrows and grid for the displayed page. If the page has no board and its
     * month failed, it shows a full-width 248dp error row whose retry reloads that month offset;
     * with no board and no failure, the grid is emptied.
     */
    private void refreshCalendar() {
        if (null == view) {
            return;
        }

        updateArrows();
        SignMonthData data = monthBoards.monthData(monthIndexOf(monthIndex));
        if (null != data) {
            // Builds the Chinese year-month title from the page's year and month values.
            view.setDate(String.format("%1$s年%2$s月", data.getYear(), data.getMonth()));
        } else {
            view.setDate("");
        }
        List board = monthBoards.getBoardData(monthIndexOf(monthIndex));

        if (null != board) {
            Pandora.setData(gridDataSet.getRealDataSet(), board);
        } else {
            // The retry listener captures this value, so it must stay effectively final.
            int index = monthIndexOf(monthIndex);
            if (monthBoards.hasFailure(index)) {
                StateViewVO2.Impl state = new StateViewVO2.Impl(1, -1, Utility.dip2px(248.0F));
                state.loadingLayout = R.layout.calendar_loading_view;
                state.errorLayout = R.layout.calendar_error_view;
                state.setOnRetryClickListener(new OnSingleClickListener() {
                    @Override
                    public void onClicked(android.view.View v) {
                        if (null != signBridge) {
                            signBridge.refreshMonthData(index);
                        }
                    }
                });
                Pandora.setData(gridDataSet.getRealDataSet(), Collections.singletonList(state));
            } else {
                Pandora.setData(gridDataSet.getRealDataSet(), Collections.emptyList());
            }
        }
    }

    /**
     * Arrow visibility by page: page 0 shows only the right arrow, page 1 shows both, and page 2
     * (current month) shows only the left. This matches the 0..2 bounds in onLeftClick and
     * onRightClick.
     */
    private void updateArrows() {
        if (null != view) {
            int left = monthIndex < 1 ? View.GONE : View.VISIBLE;
            int right = monthIndex <= 1 ? View.VISIBLE : View.GONE;
            view.setArrowState(left, right);
        }
    }

    public void closeSign() {
    }

    public void onClickFold() {
    }

    /**
     * When logged in, today is auto-signed only if it is known, unsigned and the 21-day info has
     * been set. Because of that wait, showSignResult already has the 21-day info when the result
     * arrives. When logged out, PreSignInEntity receives a closure that opens the pre-sign dialog.
     */
    private void checkPreSign() {
        if (IUserInfoHolder.userInfo.hasLogin()) {
            if (null != today && !today.isSigned() && sign21Loaded) {
                MotorLogManager.track("A_501270585");
                signOneDay2(today);
            }
        } else {
            PreSignInEntity.ifNotHavePreSignInToday(new Closure2<PreSignInEntity>() {
                @Override
                public void invoke(PreSignInEntity entity) {
                    showPreSignDialog(entity);
                }
            });
        }
    }

    /**
     * Shows nothing once the view is detached.
     */
    private void showPreSignDialog(PreSignInEntity entity) {
        if (null != view) {
            new PreSignNotifyDialog(view.getAttachedContext()).show();
        }
    }

    /**
     * Sends the sign request for the cell's date with the user's uid on IO schedulers and
     * registers the disposable with the presenter. On success the cell is marked signed, afterSign
     * updates the lists and the bridge, and the result dialog uses sign way 1.
     */
    private void signOneDay2(final SignDayVO2Impl impl) {
        if (IUserInfoHolder.userInfo.hasLogin()) {
            addDisposable(CoinApi.Factory.getApi().signOneDay(IUserInfoHolder.userInfo.getUid(), impl.getToday())
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber<SignSuccessData>() {
                        @Override
                        protected boolean needInterceptFailureMsg(int i) {
                            return true;
                        }

                        @Override
                        public void onSuccess(SignSuccessData result) {
                            handleSignSuccess(result);
                        }

                        @Override
                        public void onFailure(RetrofitException e) {
                        }

                        public void handleSignSuccess(SignSuccessData result) {
                            impl.completeSign();

                            afterSign(impl);

                            showSignResult(result, 1, "");
                        }
                    }));
        }
    }

    /**
     * Sign way 1 with an empty date is a normal sign of today; sign way 2 carries the supplied
     * cell's date as yyyyMMdd. Without 21-day info the plain dialog is used. Otherwise the local
     * signCount is bumped, and the 21-day dialog shows while it is at most 21: 20 becomes 21 and
     * shows it, while 21 becomes 22 and falls back to plain.
     */
    private void showSignResult(SignSuccessData data, int signWay, String signDate) {
        try {
            if (sign21Info == null) {
                new SignSuccessDialog(view.getAttachedContext(), data, signWay).showDialog();
            } else {
                if (TextUtils.isEmpty(signDate)) {

                    sign21Info.signCount += 1;

                    if (21 >= sign21Info.signCount) {
                        show21SignDialog(data);
                    } else {
                        new SignSuccessDialog(view.getAttachedContext(), data, signWay).showDialog();
                    }
                } else {

                    // A supply sign counts toward the event only when its date is not after the
                    // activity end time and TimeUtil.differentDays between the two is at most 30.
                    // Otherwise the plain dialog shows and signCount stays unchanged.
                    String activityEndTime = sign21Info.activityEndTime;
                    long currentTime = TimeUtil.parseData2Stamp(signDate, "yyyyMMdd");
                    long endTime = TimeUtil.parseData2Stamp(activityEndTime, "yyyy年MM月dd号");
                    int dd = TimeUtil.differentDays(currentTime, endTime);

                    if (!(currentTime <= endTime && dd <= 30)) {
                        new SignSuccessDialog(view.getAttachedContext(), data, signWay).showDialog();
                        return;
                    }
                    sign21Info.signCount += 1;

                    if (21 >= sign21Info.signCount) {
                        show21SignDialog(data);
                    } else {
                        new SignSuccessDialog(view.getAttachedContext(), data, signWay).showDialog();
                    }


                }
            }
        } catch (Exception e) {
            // Any exception, such as an unparsable date, falls back to the plain dialog. A
            // signCount bumped before the exception stays bumped.
            new SignSuccessDialog(view.getAttachedContext(), data, signWay).showDialog();
        }
    }

    /**
     * Forwards the dialog's share choice to the bridge and tells the bridge that a success dialog
     * is showing.
     */
    private void show21SignDialog(SignSuccessData data) {
        Sign21SuccessDialog dialog = new Sign21SuccessDialog(view.getAttachedContext(), data, 1, sign21Info);
        dialog.addIBtnClickListener(isShare -> on21SignShare(isShare));
        dialog.show();
        signBridge.onDisplaySignSuccessDialog();
    }

    private void on21SignShare(boolean isShare) {
        signBridge.on21SignShareClick(isShare);
    }

    public void setISignBridge(ISignBridge signBridge) {
        this.signBridge = signBridge;
    }

    /**
     * Null is accepted and still marks the info as loaded, which leaves results on the plain
     * dialog. Re-pushes today's sign state and re-runs checkPreSign, the second trigger of the
     * auto-sign.
     */
    public void setSign21Entity(Sign21InfoEntity entity) {
        this.sign21Info = entity;
        sign21Loaded = true;
        if (null != signBridge && null != today) {
            signBridge.onSignChanged(today.isSigned());
        }
        checkPreSign();
    }

    /**
     * Binds the month grid with 7 columns: each day cell takes one span, and the 248dp state row
     * takes all 7. Needs an attached view for its context.
     */
    public void initAllRecycler(RecyclerView recycler) {
        gridDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        gridDataSet.registerDVRelation(SignDayVO2Impl.class,
                new SignDayVH2.Creator(new SignItemInteract(true)));
        gridDataSet.registerDVRelation(StateViewVO2.Impl.class,
                new StateViewVH2.Creator2(-1, Utility.dip2px(248.0F)));
        RvAdapter2 adapter2 = new RvAdapter2<>(gridDataSet);

        // bind to rv
        Pandora.bind2RecyclerViewAdapter(gridDataSet.getRealDataSet(), adapter2);

        // layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(view.getAttachedContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return (gridDataSet.getDataByIndex(i) instanceof StateViewVO2.Impl) ? 7 : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter2);
    }

    /**
     * Same wiring as initAllRecycler, but for the week strip, with a 48dp state row.
     */
    public void initSimpleRecycler(RecyclerView recycler) {
        simpleDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        simpleDataSet.registerDVRelation(SignDayVO2Impl.class,
                new SignDayVH2.Creator(new SignItemInteract(true)));
        simpleDataSet.registerDVRelation(StateViewVO2.Impl.class,
                new StateViewVH2.Creator2(-1, Utility.dip2px(48.0F)));
        RvAdapter2 adapter2 = new RvAdapter2<>(simpleDataSet);

        // bind to rv
        Pandora.bind2RecyclerViewAdapter(simpleDataSet.getRealDataSet(), adapter2);

        // layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(view.getAttachedContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return (simpleDataSet.getDataByIndex(i) instanceof StateViewVO2.Impl) ? 7 : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter2);
    }

    /**
     * Moves one page toward older months and stops at page 0. The tracking event is shared with
     * onRightClick.
     */
    public void onLeftClick() {
        MotorLogManager.track("A_50127001022");
        if (monthIndex > 0) {
            monthIndex--;
            refreshCalendar();
        }
    }

    /**
     * Moves one page toward the current month and stops at page 2.
     */
    public void onRightClick() {
        MotorLogManager.track("A_50127001022");
        if (monthIndex < 2) {
            monthIndex++;
            refreshCalendar();
        }
    }

    @Override
    public void onDestroy() {
        // A failure while unregistering the shared callback is only printed; the bridge is still
        // dropped before the base teardown.
        try {
            MyApplication.getInstance().onSignedCallback.remove(signedCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        signBridge = null;
        super.onDestroy();
    }

    /**
     * Both lists are notified because a signed cell can appear in the grid and in the week strip.
     * Only a cell that is today pushes the sign state to the bridge and, for a supply-card prize,
     * pre-increments supplyCount (2 is shown as 3). signForRequestNew runs for every sign while a
     * bridge is set.
     */
    private void afterSign(SignDayVO2Impl impl) {
        gridDataSet.notifyChanged();

        simpleDataSet.notifyChanged();

        if (null != signBridge) {
            if (impl == today) {
                // today is signed
                signBridge.onSignChanged(impl.isSigned());

                if (impl.isPrizeSupplyCard()) {
                    signBridge.setSupplyCount(String.valueOf(++supplyCount));
                }
            }

            signBridge.signForRequestNew();
        }
    }

    /**
     * Requires an attached view, which is used without a null check.
     */
    public void enterSign() {
        view.expand();
    }

    // maps the displayed page (0 = oldest) to the month offset (0 = current month)
    private int monthIndexOf(int position) {
        if (position == 0) {
            return 2;
        } else if (position == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Click handling for day cells. Both data sets create it with managerState true, so clicks are
     * handled whenever a view is attached.
     */
    private class SignItemInteract implements SignDayVH2.ItemInteract {
        private boolean managerState;

        SignItemInteract(boolean managerState) {
            this.managerState = managerState;
        }

        @Override
        public boolean isManagerState() {
            return managerState;
        }

        @Override
        public void onItemClick(SignDayVO2Impl SignDayVO2Impl) {
            if ((null == view) || !managerState) {
                return;
            }

            // Clicks on signed cells and on cells of other months are ignored.
            if (SignDayVO2Impl.isSigned() || SignDayVO2Impl.isOtherMonth()) {
                return;
            }
            MotorLogManager.track("A_501270593");
            // A day before today opens the supply dialog with the current supplyCount. On success
            // the cell is signed, the count drops by one and is pushed to the bridge, and the
            // result uses sign way 2 with that cell's date. Clicking today's cell re-runs
            // checkPreSign; later days do nothing.
            if (SignDayVO2Impl.isBeforeSomeDay(today)) {
                // supply a sign
                new SupplyActionDialog(view.getAttachedContext(), SignDayVO2Impl, "补签可获得奖励，是否立即补签？"
                        , supplyCount, new SupplyActionDialog.IBridge() {
                    @Override
                    public void onSupplySuccess(SignDayVO2Impl impl, SignSuccessData data) {
                        impl.completeSign();
                        afterSign(impl);

                        supplyCount -= 1;
                        if (null != signBridge) {
                            signBridge.setSupplyCount(String.valueOf(supplyCount));
                        }

                        if (supplyCount < 1) {
                            closeSign();
                        }

                        showSignResult(data, 2, impl.getToday());
                    }
                }).showDialog();
            } else if (SignDayVO2Impl.isToday()) {
                checkPreSign();
            }

        }

        @Override
        public SignDayVO2Impl getToday() {
            return today;
        }
    }

    public interface ISignDateView extends IBaseView {
        void setDate(String s);

        void setArrowState(int leftVisibility, int rightVisibility);

        void expand();
    }

    /**
     * Host-side callbacks; the presenter drops its reference in onDestroy.
     */
    public interface ISignBridge {
        void setSupplyCount(String s);

        /**
         * Receives whether today is signed.
         */
        void onSignChanged(boolean singed);

        void signForRequestNew();

        void on21SignShareClick(boolean check);

        /**
         * 显示签到成功dialog
         */
        void onDisplaySignSuccessDialog();

        /**
         * index is the month offset, as passed by the retry rows: 0 is the current month, 1 the
         * previous and 2 the one before.
         */
        void refreshMonthData(int index);
    }
}
