package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The dialogs of a Taobao good's detail (101): the store's promises, and buying, which sends a user
 * without a bound Taobao account to the grant guide and shows a bound one the jump to Taobao (the
 * Baichuan stand-in has no Taobao client, so the trade ends unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallGoodDetailDialogsTest extends ServerScreenTest {

    private MallGoodDetailActivity activity;
    private RecyclerView list;

    private void openDetail(int uid) throws InterruptedException {
        IUserInfoHolder.userInfo.uid = uid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodDetailActivity.class)
                .putExtra(MallGoodDetailActivity.KEY_GOOD_ID, "101");
        activity = Robolectric.buildActivity(MallGoodDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.vRV);
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 20000);
            return findExactly(list, "选择颜色") == null;
        });
    }

    /** The buy button first asks for the SKU; the sheet's order button buys. */
    private void buy() throws InterruptedException {
        activity.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vOrderTV).performClick();
        AppLauncher.idleWhile(() -> ShadowDialog.getLatestDialog() == sheet);
    }

    private static boolean bought(int uid) {
        return StubServer.startShared().store().items("mallBuyRecords").stream().anyMatch(r ->
                r.get("goodsId").getAsString().equals("101") && r.get("uid").getAsString().equals(String.valueOf(uid)));
    }

    @Test
    public void theServiceRowShowsTheStoresPromises() throws InterruptedException {
        openDetail(0);
        list.findViewById(R.id.tv_mall_detail_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog promises = ShadowDialog.getLatestDialog();
        assertTrue(promises instanceof MallDetailPromiseBottomDialog);
        View rows = promises.findViewById(R.id.vRecyclerView);
        layOut(rows, 1080, 1920);
        assertTrue(shows(rows, "签收后7天内可无理由退货"));
        assertTrue(shows(rows, "48小时发货"));
    }

    @Test
    public void aUserWithoutTaobaoIsShownTheGrantGuide() throws InterruptedException {
        openDetail(1002);
        buy();
        Dialog grant = ShadowDialog.getLatestDialog();
        assertTrue(grant instanceof TaoBaoGrantDialog);

        // Granting signs in to Taobao first: the stand-in has no account, so nothing is bought.
        grant.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grant.isShowing());
        assertFalse(bought(1002));
    }

    @Test
    public void aBoundUserIsShownTheJumpToTaobao() throws InterruptedException {
        openDetail(1001);
        buy();
        Dialog jump = ShadowDialog.getLatestDialog();
        assertTrue(jump instanceof MallGoTaoBaoDialog);
        assertTrue(jump.isShowing());
        assertTrue(bought(1001));

        // After a second it closes and opens the trade, which the stand-in answers unpaid.
        AppLauncher.idleWhile(jump::isShowing);
        assertFalse(jump.isShowing());
    }
}
