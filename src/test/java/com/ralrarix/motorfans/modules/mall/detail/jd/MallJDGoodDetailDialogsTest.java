/*
 * Four tests open JD good 201 as user 1001 and drive its dialogs: the SKU sheet and its order
 * button, the subsidy rules with their detail and buy buttons, and the page's own buy button.
 * openDetail must run first in each test because it fills the activity and list fields the rest of
 * the code reads. tap and awaitGoingToJd both return whichever dialog Robolectric recorded last.
 * The buy test also reads the stub server's store to check the recorded buy. It then waits for the
 * link conversion and requires that no 转链失败 toast appeared.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mall.detail.JDMallSkuBottomSheetDialog;
import com.ralrarix.motorfans.modules.mall.detail.MallDetailSubsidyDescriptionDialog;
import com.ralrarix.motorfans.modules.mall.detail.MallGoToJingDongDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The dialogs of a JD good's detail (201): its SKU sheet, the subsidy rules with their buy button,
 * and going to JD, which binds the buy to the user on the server and converts the JD link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallJDGoodDetailDialogsTest extends ServerScreenTest {

    /**
     * Set by openDetail. JUnit creates a new instance for each test, so both fields start null in
     * every test.
     */
    private MallJDGoodDetailActivity activity;
    private RecyclerView list;

    private void openDetail() throws InterruptedException {
        // The uid set here is the one the server stores with the buy record, checked as "1001" in
        // the buy test.
        IUserInfoHolder.userInfo.uid = 1001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallJDGoodDetailActivity.class)
                .putExtra("id", "201");
        activity = Robolectric.buildActivity(MallJDGoodDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.vRV);
        // Each check lays the list out again so newly loaded rows bind. The wait ends once the SKU
        // heading 选择颜色 is present.
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 20000);
            return findExactly(list, "选择颜色") == null;
        });
    }

    /**
     * Clicks the view, runs queued main-thread work, then returns the latest dialog. That is the
     * dialog the click opened only if it opened one; otherwise an earlier dialog or null comes
     * back.
     */
    private static Dialog tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Going to JD shows once the server has bound the buy to the user. */
    private static Dialog awaitGoingToJd() throws InterruptedException {
        // Waits on the dialog's type because an earlier dialog, such as the SKU sheet or the
        // subsidy rules, stays the latest until this one appears.
        AppLauncher.idleWhile(() -> !(ShadowDialog.getLatestDialog() instanceof MallGoToJingDongDialog));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSkuHeadingOpensTheJdSkuSheet() throws InterruptedException {
        openDetail();
        // The click listener is on the row that holds the heading, not on the heading's TextView.
        Dialog sheet = tap((View) findExactly(list, "选择颜色").getParent());
        assertTrue(sheet instanceof JDMallSkuBottomSheetDialog);
        assertTrue(sheet.isShowing());
        // 颜色 with 黑色 and 红色, 尺码 with M and L.
        assertEquals(6, ((RecyclerView) sheet.findViewById(R.id.vSkuRV)).getAdapter().getItemCount());
        // the JD sheet sets no word of its own on the order button
        assertEquals("立即购买", ((TextView) sheet.findViewById(R.id.vOrderTV)).getText().toString());

        // The sheet's order button leads to the same going-to-JD dialog that the page's buy button
        // opens.
        sheet.findViewById(R.id.vOrderTV).performClick();
        assertTrue(awaitGoingToJd() instanceof MallGoToJingDongDialog);
    }

    @Test
    public void theSubsidyOpensItsRulesAndTheirDetails() throws InterruptedException {
        openDetail();
        Dialog rules = tap(list.findViewById(R.id.tv_mall_info_subsidy));
        assertTrue(rules instanceof MallDetailSubsidyDescriptionDialog);
        assertEquals("通过本应用跳转京东下单，确认收货16天后补贴发放至钱包。",
                ((TextView) rules.findViewById(R.id.content2)).getText().toString());

        // The detail button starts a web page. Only the end of its url extra is checked,
        // mall/service-center with type jd.
        rules.findViewById(R.id.detailBtn).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("mall/service-center?type=jd"));
    }

    @Test
    public void theSubsidyRulesBuyButtonGoesToJd() throws InterruptedException {
        openDetail();
        Dialog rules = tap(list.findViewById(R.id.tv_mall_info_subsidy));
        View details = rules.findViewById(R.id.detailBtn);
        // The buy button is found by position, as the sibling right after detailBtn under the same
        // parent. If the dialog's layout order changes, this lookup changes with it.
        ViewGroup root = (ViewGroup) details.getParent();
        // MallJDGoodDetailPresenterSubsidyDialog buys the chosen SKU from the dialog.
        root.getChildAt(root.indexOfChild(details) + 1).performClick();
        assertTrue(awaitGoingToJd() instanceof MallGoToJingDongDialog);
    }

    @Test
    public void buyingShowsGoingToJdThenConvertsTheLink() throws InterruptedException {
        openDetail();
        activity.findViewById(R.id.btn_buy).performClick();
        Dialog going = awaitGoingToJd();
        assertTrue(going instanceof MallGoToJingDongDialog);
        assertTrue(shows(going.getWindow().getDecorView(), "正在前往京东…"));
        // The shared stub server's store must hold a mallBuyRecords entry for goods 201, written
        // when the buy was bound. get() throws if no such record exists.
        JsonObject bound = StubServer.startShared().store().items("mallBuyRecords").stream()
                .filter(r -> r.get("goodsId").getAsString().equals("201")).findFirst().get();
        assertEquals("1001", bound.get("uid").getAsString());
        assertEquals("2", bound.get("type").getAsString());

        // After a second it closes and asks the server for the user's JD link of the SKU.
        AppLauncher.idleWhile(going::isShowing);
        assertFalse(going.isShowing());
        // A one-element array acts as a counter that the lambda can change. The wait ends when any
        // toast appears or after the 21st check (counter values 0 to 19 continue, 20 stops). No
        // toast at all is accepted.
        int[] waits = {0};
        AppLauncher.idleWhile(() -> ShadowToast.getTextOfLatestToast() == null && waits[0]++ < 20);
        String toast = ShadowToast.getTextOfLatestToast();
        // Passes when no toast came, or when the toast is anything other than a 转链失败 failure
        // message.
        assertFalse(toast != null && toast.startsWith("转链失败"));
    }
}
