/*
 * Builds the Mine tab as one RecyclerView whose cells depend on whether a user is signed in, and
 * keeps them current from the network. showCells rebuilds the cell list from
 * IUserInfoHolder.userInfo. refresh sends requests for the profile, sign state, energy and shop
 * account; each writes into the long-lived cell objects, which are then redrawn by a rebuild, a
 * notifyChanged, or by the wallet cell itself. onResume and login events run both steps. Requests
 * are held in one CompositeDisposable that is cleared with the view. Taps on cells come back
 * through the ItemInteract methods, which open the matching pages.
 */
package com.ralrarix.motorfans.modules.mine.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.energy.EnergyCountEntity;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.mine.EnergySignActivity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.KFollowFansPageActivity;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.mine.bio.UserBioApi;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBioEntity;
import com.ralrarix.motorfans.modules.mine.index.widget.PraiseDialog;
import com.ralrarix.motorfans.modules.mine.collect.CollectionsPageActivity;
import com.ralrarix.motorfans.modules.mine.history.MyViewHistoryActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean;
import com.ralrarix.motorfans.api.mall.MallApi;
import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity;
import com.ralrarix.motorfans.mall.YouZanActivity;
import com.ralrarix.motorfans.modules.mine.index.vh.LoginEntranceVH2;
import com.ralrarix.motorfans.modules.mine.index.vh.LoginEntranceVO2;
import com.ralrarix.motorfans.modules.mine.index.vh.MallEntranceVH2;
import com.ralrarix.motorfans.modules.mine.index.vh.MallEntranceVO2;
import com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract;
import com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVHCreator;
import com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2;
import com.ralrarix.motorfans.modules.mine.index.vh.SignInfoVH2;
import com.ralrarix.motorfans.modules.mine.index.vh.SignInfoVO2;
import com.ralrarix.motorfans.modules.mine.index.vh.UserInfoVH2;
import com.ralrarix.motorfans.modules.mine.index.vh.UserInfoVO2;
import com.zenderen.android.http.RxSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * The Mine tab of the main screen. A guest sees the login entrance; a signed-in user sees the
 * header with their counts and today's sign state, the energy cell (energy, gifts, the sign of the
 * day) and their shop wallet (commission to take out, commission not settled yet), refreshed from
 * the server whenever the tab shows and after each login. Everyone sees the entrance to the shop.
 */
public class MineFragment extends Fragment implements LoginEntranceVH2.ItemInteract,
        UserInfoVH2.ItemInteract, SignInfoVH2.ItemInteract, MineWalletItemInteract,
        MallEntranceVH2.ItemInteract {

    /** The route of the shop wallet (modules.mall.account.UserAccountActivity). */
    private static final String ROUTE_MALL_ACCOUNT = "/mall/account";

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Null before onViewCreated and after onDestroyView. showCells and the callbacks that notify
     * it check for null, so late responses leave a destroyed view alone.
     */
    private PandoraRealRvDataSet<DataSet.Data> dataSet;
    /**
     * The cell objects live as long as the fragment, so values written into them by responses
     * survive each rebuild of the cell list.
     */
    private final LoginEntranceVO2 loginEntrance = new LoginEntranceVO2();
    private final UserInfoVO2.CurrentUserImpl currentUser = new UserInfoVO2.CurrentUserImpl();
    private final SignInfoVO2.Impl signInfo = new SignInfoVO2.Impl(null);
    private final MineWalletVO2.Impl wallet = new MineWalletVO2.Impl();
    private final MallEntranceVO2 mallEntrance = new MallEntranceVO2.Impl();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_mine_index, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler = view.findViewById(R.id.mine_index_rv);
        // Each cell class is paired with the creator of its row view, and the data set picks the
        // row by the cell's class.
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        dataSet.registerDVRelation(LoginEntranceVO2.class, new LoginEntranceVH2.Creator(this));
        dataSet.registerDVRelation(UserInfoVO2.CurrentUserImpl.class, new UserInfoVH2.Creator(this));
        dataSet.registerDVRelation(SignInfoVO2.Impl.class, new SignInfoVH2.Creator(this));
        dataSet.registerDVRelation(MineWalletVO2.Impl.class,
                new MineWalletVHCreator(this, BuryPointContextWrapper.createDefault()));
        dataSet.registerDVRelation(MallEntranceVO2.Impl.class, new MallEntranceVH2.Creator(this));
        RvAdapter2 adapter = new RvAdapter2<>(dataSet);
        // Binds the real data set to the adapter, so Pandora.setData and notifyChanged reach the
        // list.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so login events are heard only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Shows the cells from the stored user at once, before any request returns.
        showCells();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again each time the tab shows, since the user may have signed in or out meanwhile;
        // refresh then fetches fresh values.
        showCells();
        refresh();
    }

    /**
     * Delivered on the main thread because it changes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        showCells();
        refresh();
    }

    /** The cells for who is signed in now. */
    private void showCells() {
        if (dataSet == null) {
            return;
        }
        List<DataSet.Data> cells = new ArrayList<>();
        // A signed-in user gets the header, the energy cell and the wallet, and a guest gets only
        // the login entrance. The shop entrance is last in both cases, so a guest sees two cells
        // and a signed-in user four.
        if (IUserInfoHolder.userInfo.hasLogin()) {
            // The header gets the holder's current user, and on sign-out it is cleared to null so
            // it keeps no old user.
            currentUser.setBean(IUserInfoHolder.userInfo);
            cells.add(currentUser);
            // Seeds the energy count from the stored user until refreshEnergy brings the server's
            // value.
            signInfo.setEnergyCount(IUserInfoHolder.userInfo.available);
            cells.add(signInfo);
            cells.add(wallet);
        } else {
            currentUser.setBean(null);
            cells.add(loginEntrance);
        }
        cells.add(mallEntrance);
        Pandora.setData(dataSet.getRealDataSet(), cells);
    }

    /** Reloads the signed-in user's account and sign state. */
    private void refresh() {
        // Guests send no requests.
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            return;
        }
        // The uid is read once, so all four requests ask about the same user.
        int uid = IUserInfoHolder.userInfo.getUid();
        disposables.add(MineIndexApi.Factory.getInstance().userInfo(uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity user) {
                        // A response for another uid, such as one arriving after an account
                        // switch, is dropped. A matching one is copied into the shared holder, and
                        // the cells are rebuilt from it.
                        if (user != null && user.getUid() == IUserInfoHolder.userInfo.getUid()) {
                            UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, false);
                            showCells();
                        }
                    }
                }));
        disposables.add(MineIndexApi.Factory.getInstance().querySignStatus(uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<CheckSignResBean>() {
                    @Override
                    public void onSuccess(CheckSignResBean bean) {
                        // The sign state goes into both the header and the energy cell.
                        // notifyChanged then redraws them without rebuilding the list.
                        currentUser.setCheckSignResBean(bean);
                        signInfo.setCheckSignResBean(bean);
                        if (dataSet != null) {
                            dataSet.notifyChanged();
                        }
                    }
                }));
        // Energy and wallet are requested in the same pass, independently of the two requests
        // above.
        refreshEnergy(uid);
        refreshWallet(uid);
    }

    private void refreshWallet(int uid) {
        disposables.add(MallApi.Factory.getApi().queryAccountInfo(String.valueOf(uid))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MallAccountInfoEntity>() {
                    @Override
                    public void onSuccess(MallAccountInfoEntity account) {
                        // the wallet row tells its holder itself (a reactive row)
                        wallet.setMBean(account);
                    }
                }));
    }

    private void refreshEnergy(int uid) {
        disposables.add(CoinApi.Factory.getApi().getEnergyCount(String.valueOf(uid))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<EnergyCountEntity>() {
                    @Override
                    public void onSuccess(EnergyCountEntity energy) {
                        // A null body leaves the current counts as they are.
                        if (energy == null) return;
                        signInfo.setEnergyCount(energy.available);
                        signInfo.setGiftCount(energy.gift);
                        if (dataSet != null) {
                            dataSet.notifyChanged();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // clear disposes of the pending requests but leaves the container usable, so a recreated
        // view can add new ones.
        disposables.clear();
        // Marks the list as gone for showCells and the callbacks.
        dataSet = null;
        super.onDestroyView();
    }

    // LoginEntranceVH2.ItemInteract

    @Override
    public void onLoginTriggered() {
        Utility.startLogin(getContext());
    }

    // UserInfoVH2.ItemInteract

    @Override
    public void onUserInfoTriggered(int position, UserInfoVO2 data) {
        // Opens the profile of the signed-in user.
        UserBio2Activity.startActivity(getContext(), IUserInfoHolder.userInfo.getUid());
    }

    @Override
    public void onSignCLicked(int position, UserInfoVO2 data) {
        // The header's sign button goes to the same page as the energy cell.
        openEnergySign();
    }

    @Override
    public void onPraiseTriggered() {
        // the praise card of the profile page, for the signed-in user
        int uid = IUserInfoHolder.userInfo.getUid();
        // Fetches the user's own profile, with the user as both viewer and viewed. The dialog
        // shows only if the response carries a user and the fragment still has a context.
        disposables.add(UserBioApi.Factory.getInstance().fetchUserBio(uid, uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<UserBioEntity>() {
                    @Override
                    public void onSuccess(UserBioEntity bio) {
                        if (bio != null && bio.getUser() != null && getContext() != null) {
                            new PraiseDialog(getContext(), bio.getUser(), "mine", String.valueOf(uid)).show();
                        }
                    }
                }));
    }

    @Override
    public void onCollectionTriggered(int position, UserInfoVO2 data) {
        CollectionsPageActivity.startActivity(getContext());
    }

    @Override
    public void onHistoryTriggered(int position, UserInfoVO2 data) {
        MyViewHistoryActivity.startActivity(getContext());
    }

    @Override
    public void onFollowTriggered(int position, UserInfoVO2 data) {
        // The follow and fans pages share one activity, chosen by the type constant, for the
        // signed-in user.
        KFollowFansPageActivity.Starter.actionStart(getContext(), KFollowFansPageActivity.TYPE_FOLLOWS,
                IUserInfoHolder.userInfo.getUid());
    }

    @Override
    public void onFansTriggered(int position, UserInfoVO2 data) {
        KFollowFansPageActivity.Starter.actionStart(getContext(), KFollowFansPageActivity.TYPE_FANS,
                IUserInfoHolder.userInfo.getUid());
    }

    @Override
    public void onCertifyTriggered(int position, UserInfoVO2 data) {
    }

    // SignInfoVH2.ItemInteract: the energy, the tasks and the sign of the day are all on the energy page.

    @Override
    public void onEnergyMallClicked() {
        openEnergySign();
    }

    @Override
    public void onTasksClicked() {
        openEnergySign();
    }

    @Override
    public void onSignClicked() {
        openEnergySign();
    }

    /**
     * All four energy-related taps, from the header and the energy cell, meet here.
     */
    private void openEnergySign() {
        EnergySignActivity.newInstance(getContext());
    }

    // MineWalletItemInteract

    @Override
    public void onWalletClicked(MineWalletVO2 vo) {
        // Opens the wallet by route instead of by class, through the router's request.
        new DefaultUriRequest(getContext(), ROUTE_MALL_ACCOUNT).start();
    }

    /** The loan row shows only with a loan config, which names no page to open: nothing to do. */
    @Override
    public void onLoanClicked(MineWalletVO2 vo) {
    }

    // MallEntranceVH2.ItemInteract

    @Override
    public void navigate2Mall() {
        // The shop entrance opens the shop's index page.
        YouZanActivity.newIndexInstance(getContext());
    }
}
