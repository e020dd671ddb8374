/*
 * Opens question 8101 the way IntentUtil.toIntent opens a question_detail content. It then drives,
 * in turn, the question's list, an answer's DetailActivity2, the rich editor and PublishService,
 * passing each step's started intent to the next. openQuestion, layOutUntil and find are public
 * statics that MenuPopWinTest reuses. layOutUntil sleeps, idles the main looper and lays the list
 * out at 1080 by 8000 on each round; find searches the view tree depth first for a TextView with
 * exactly the given text. The signed-in part sets uid 1001 and restores 0 in a finally block, so
 * later tests start signed out.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.PublishService;
import com.ralrarix.motorfans.edit.RichPublishActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.util.IntentUtil;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A question, opened as the app opens any content of type "question_detail" (a search result,
 * IntentUtil): the question's title and text come from the server, then its answers, the most
 * praised first; a signed-in user's answer, written in the rich editor, joins them under the user's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionDetailActivity2Test {

    /**
     * Runs once per class, before openQuestion's first request.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void opensAsContentShowsTheQuestionWithItsAnswersAndTakesAnAnswer() throws InterruptedException {
        String answer = "按说明书 1000 公里首保就行，现在的机油和工艺没必要 500 公里换。";
        QuestionDetailActivity2 activity = openQuestion(answer);
        RecyclerView list = activity.findViewById(R.id.question_detail_rv);
        assertTrue(find(list, "CB400F 磨合期多少公里换机油？") != null);
        assertTrue(find(list, "新车刚提，说明书写 1000 公里首保，身边有人说 500 公里就该换。大家怎么换的？") != null);
        assertTrue(find(list, answer) != null);
        assertTrue(find(list, "首保店里换，顺便检查链条松紧。") != null);

        // an answer opens on the detail page
        list.findContainingItemView(find(list, answer)).performClick();
        // The answer row's click starts DetailActivity2, and its intent is built into a real
        // activity so the answer's text can be checked there.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        View detail = Robolectric.buildActivity(DetailActivity2.class, opened).setup().get().findViewById(android.R.id.content);
        AppLauncher.idleWhile(() -> find(detail, answer) == null);
        assertTrue(find(detail, answer) != null);

        // a signed-in user answers: the rich editor opens for the question, the answer is sent,
        // and the question's list shows it
        IUserInfoHolder.userInfo.uid = 1001;
        try {
            // The looper is idled after the publish area's click, before the started intent is
            // read.
            activity.findViewById(R.id.question_detail_publish_area).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(RichPublishActivity.class.getName(), editor.getComponent().getClassName());
            RichPublishActivity rich = Robolectric.buildActivity(RichPublishActivity.class, editor).setup().get();
            RecyclerView rows = rich.findViewById(R.id.recycler_view);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            // The rows must be laid out before getChildAt(0) returns the first editable row.
            rows.layout(0, 0, 1080, 2000);
            String mine = "换油前先热车十分钟，旧油放得更干净。";
            ((EditText) rows.getChildAt(0)).setText(mine);
            // The publish click starts PublishService rather than sending anything itself, so the
            // service intent is read from the editor's shadow.
            rich.findViewById(R.id.tv_publish).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent send = shadowOf(rich).getNextStartedService();
            // The service is built, created and started by hand with flags 0 and start id 1,
            // because Robolectric only records a started service and does not run it.
            Robolectric.buildService(PublishService.class, send).create().startCommand(0, 1);
            layOutUntil(list, () -> find(list, mine) != null);
            assertTrue(find(list, mine) != null);
            // The name is searched only inside the new answer's row, so it must belong to that
            // answer.
            assertTrue(find(list.findContainingItemView(find(list, mine)), "rider_wang") != null);
        } finally {
            // Restores the guest uid even when an assertion fails, so the static user state does
            // not reach other tests.
            IUserInfoHolder.userInfo.uid = 0;
        }
    }

    /**
     * Opens question 8101 as the app opens any content of type "question_detail", its list laid
     * out once the text shows.
     */
    public static QuestionDetailActivity2 openQuestion(String shown) throws InterruptedException {
        // MenuPopWinTest calls openQuestion directly, so the application context is set here
        // rather than relying on earlier setup.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // toIntent starts the activity from host; the intent is read back and checked before the
        // question page is built from it.
        IntentUtil.toIntent(host, "8101", "question_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(QuestionDetailActivity2.class.getName(), intent.getComponent().getClassName());

        QuestionDetailActivity2 activity = Robolectric.buildActivity(QuestionDetailActivity2.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.question_detail_rv);
        // Returns once the given text shows or layOutUntil gives up; callers make their own
        // assertions afterwards.
        layOutUntil(list, () -> find(list, shown) != null);
        return activity;
    }

    /** Runs the app on, laying the list out, until the condition holds (about five seconds at most). */
    public static void layOutUntil(RecyclerView list, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that is already true returns
        // at once; a condition still false after 100 rounds simply returns, without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // An 8000-pixel height keeps every answer row laid out, so find can reach them all.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
        }
    }

    public static View find(View view, String text) {
        // contentEquals gives an exact match rather than a contains check. The first match in
        // depth-first order wins, and null means no view matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
