/*
 * A Robolectric test that hosts HomeFragmentV2 in a bare activity, pages to its last tab, taps the
 * 摩托保险 entry and follows the SunInsuranceActivity that starts. The product and order URLs come
 * from the static global config, and the uid and token from the static user holder; signOut clears
 * all four after each test. The test checks that the first page load carries uid, token and
 * utm_medium, and that a product link is handed to SunInsuranceSubActivity in its "u" extra.
 */
package com.ralrarix.motorfans.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The nearby page's "摩托保险" entrance opens the insurance partner's product page for the signed-in
 * user; a product link on it opens in the insurance sub page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunInsuranceActivityTest extends ServerScreenTest {

    /**
     * This is set as insurance_product_url; the first loaded URL must be this value with the user
     * query appended.
     */
    static final String PRODUCTS = "https://h5.insure-partner.example/insurance/medicare/products";

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.token = null;
        IConfigsHolder.sConfigs.conf.insurance_product_url = null;
        IConfigsHolder.sConfigs.conf.insurance_order_url = null;
    }

    @Test
    public void opensTheProductsFromTheNearbyPage() throws Exception {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.token = "tk1001";
        // the partner's pages that the app's global config names
        IConfigsHolder.sConfigs.conf.insurance_product_url = PRODUCTS;
        IConfigsHolder.sConfigs.conf.insurance_order_url = "https://h5.insure-partner.example/insurance/medicare/orders";
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // line.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = home.findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        // The pager's last page is the nearby page, which holds the insurance entry.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The entry appears only after data arrives and layout runs, so each pass lays out the
        // root 8000 px tall to reach rows far down, and the loop stops once the entry's text is
        // found.
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 8000);
            return find(pager, "摩托保险") == null;
        });
        ((View) find(pager, "摩托保险").getParent()).performClick();
        // The click goes to the text's parent, the entry itself, and the started intent is read
        // from the host activity the fragment lives in.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SunInsuranceActivity.class.getName(), open.getComponent().getClassName());

        SunInsuranceActivity page = Robolectric.buildActivity(SunInsuranceActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The expected URL is PRODUCTS plus ?uid=1001&token=tk1001&utm_medium=yongche, built from
        // the uid and token set above.
        assertEquals(PRODUCTS + "?uid=1001&token=tk1001&utm_medium=yongche", shadowOf(web).getLastLoadedUrl());

        String product = "https://h5.insure-partner.example/insurance/product/detail?id=3";
        // Returning true means the web view does not load the product link itself; the page starts
        // the sub activity with it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, product));
        Intent sub = shadowOf(page).getNextStartedActivity();
        assertEquals(SunInsuranceSubActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(product, sub.getStringExtra("u"));
    }
}
