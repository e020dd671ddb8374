/*
 * Starts the shared stub server once for the class, then opens a question detail through another
 * test's helper. It clicks the first photo in the detail list and checks that the started intent
 * targets ImageActivity with a one-entry URL list. It then builds ImageActivity from that intent
 * and checks the page count and the index view.
 */
package com.ralrarix.motorfans.common.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.qa.detail.QuestionDetailActivity2;
import com.ralrarix.motorfans.modules.qa.detail.QuestionDetailActivity2Test;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubserver.StubServer;

/**
 * A tap on a question's picture opens it full screen (ImageActivity), one page per picture of the
 * content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageActivityTest {

    /**
     * Started once for all tests in the class, because this class does not extend
     * ServerScreenTest.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void aQuestionsPictureOpensFullScreen() throws InterruptedException {
        QuestionDetailActivity2 question = QuestionDetailActivity2Test.openQuestion("CB400F 磨合期多少公里换机油？");
        // findViewById returns the first photo view in the list's view tree.
        View picture = question.findViewById(R.id.question_detail_rv).findViewById(R.id.photo);
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(question).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        // The extra holds exactly one URL, since the question has one picture.
        assertEquals(Collections.singletonList("https://img.service.example/q/8101_1_300.jpg"),
                opened.getStringArrayListExtra("extra_urls"));

        ImageActivity page = Robolectric.buildActivity(ImageActivity.class, opened).setup().get();
        ViewPager pager = page.findViewById(R.id.image_activity_pager);
        // The pager has one page per URL.
        assertEquals(1, pager.getAdapter().getCount());
        // With a single page, the index indicator is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.image_activity_index).getVisibility());
    }
}
