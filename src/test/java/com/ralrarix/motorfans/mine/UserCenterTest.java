/*
 * Opens the user's own bio page, waits for the loaded name, follows its edit button into
 * UserCenter, saves a new nickname and waits for that page to finish. The bio page is then paused
 * and resumed through its ActivityController, and the test waits for tv_name to show the new name.
 * It also checks that the shared userInfo carries the new name. Because the nickname is changed on
 * the stub server, @After sets it back to "moto_li" through MTMainApi and copies a fresh
 * UserInfoEntity over userInfo.
 */
package com.ralrarix.motorfans.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.MTMainApi;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** The own profile's "编辑资料" opens the nickname page; the saved name shows on the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends ServerScreenTest {

    @After
    public void restoreNameAndSignOut() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "1002");
        params.put("username", "moto_li");
        // blockingFirst waits for the first response, so the name is back on the server before the
        // next test starts.
        MTMainApi.Factory.getInstance().modifyNickName(params).blockingFirst();
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    @Test
    public void savedNicknameShowsOnTheProfile() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        IUserInfoHolder.userInfo.username = "moto_li";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBio2Activity.class)
                .putExtra("extra_int_uid", 1002);
        ActivityController<UserBio2Activity> bio = Robolectric.buildActivity(UserBio2Activity.class, intent).setup();
        TextView name = bio.get().findViewById(R.id.tv_name);
        // Waiting for the old name first means the later wait for "moto_li_2" cannot pass on text
        // from before the load.
        AppLauncher.idleWhile(() -> !"moto_li".contentEquals(name.getText()));

        bio.get().findViewById(R.id.tv_main_edit).performClick();
        // UserCenter is built from the intent the edit button actually started, so the nickname
        // page gets whatever extras the bio page passes.
        Intent edit = shadowOf(bio.get()).getNextStartedActivity();
        UserCenter center = Robolectric.buildActivity(UserCenter.class, edit).setup().get();
        ((EditText) center.findViewById(R.id.user_center_et_name)).setText("moto_li_2");
        center.findViewById(R.id.user_center_save).performClick();
        AppLauncher.idleWhile(() -> !center.isFinishing());
        assertTrue(center.isFinishing());

        // The bio page is not recreated; the test relies on its resume path to refresh tv_name
        // with the saved name.
        bio.pause().resume();
        AppLauncher.idleWhile(() -> !"moto_li_2".contentEquals(name.getText()));
        assertEquals("moto_li_2", name.getText().toString());
        assertEquals("moto_li_2", IUserInfoHolder.userInfo.getUsername());
    }
}
