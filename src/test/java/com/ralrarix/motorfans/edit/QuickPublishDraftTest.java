/*
 * A Robolectric test that takes the moment editor through an empty publish, a cancel with text,
 * and a later resume from the publish screen. The draft kept on cancel is the state these steps
 * share: a second QuickPublishActivity is built from the intent the publish screen starts once its
 * dialog is confirmed, and it must show the same text.
 */
package com.ralrarix.motorfans.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.edit.po.MotionPublishData;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The moment editor: an empty moment is not published; leaving one with text keeps it as a draft,
 * which the publish screen's photo button then offers to go on with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickPublishDraftTest extends ServerScreenTest {

    /**
     * The helper idles the main looper after every click so that toasts, dialogs and started
     * activities queued by the click exist before the caller checks them.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keepsAnUnpublishedMomentAsADraft() {
        IUserInfoHolder.userInfo.uid = 1001;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty image list makes a text-only moment; the editor is built from the intent that
        // newMotionPublish recorded on the host.
        QuickPublishActivity.newMotionPublish(host, new MotionPublishData(new ArrayList<String>()), null);
        QuickPublishActivity editor = Robolectric.buildActivity(QuickPublishActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // With the text box empty, publishing must be refused with 请输入内容, and the editor must stay
        // open.
        click(editor, R.id.tv_publish);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.edit_content)).setText("周末跑山");
        // Cancelling with text in the box must save it as a draft, toast 已存入草稿箱 and finish the
        // editor.
        click(editor, R.id.tv_cancel);
        assertEquals("已存入草稿箱", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        // The publish screen is started with an empty "t" extra, the same way
        // SelectPublishActivityTest starts it.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), SelectPublishActivity.class).putExtra("t", "");
        SelectPublishActivity publish = Robolectric.buildActivity(SelectPublishActivity.class, select).setup().get();
        click(publish, R.id.tv_photo);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog about the saved draft should start the editor again with that
        // draft's text.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuickPublishActivity again = Robolectric.buildActivity(QuickPublishActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        assertEquals("周末跑山", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
    }
}
