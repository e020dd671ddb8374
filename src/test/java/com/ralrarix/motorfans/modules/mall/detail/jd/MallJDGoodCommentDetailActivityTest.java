/*
 * Builds two CommentEntity values in the test and passes them to the comment page as a parcelable
 * list under COMMENT_DATA. It then measures and lays out the list by hand and checks each row's
 * text and its number of picture views. All the data travels in the intent, so the test has no
 * waiting loop.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.CommentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The page of all buyers' comments on a JD good: each comment's whole text and its pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallJDGoodCommentDetailActivityTest {

    /**
     * Only content and images are set. images holds picture URLs separated by commas, or null for
     * no pictures.
     */
    private static CommentEntity comment(String content, String images) {
        CommentEntity entity = new CommentEntity();
        entity.content = content;
        entity.images = images;
        return entity;
    }

    @Test
    public void showsEveryCommentWithItsPictures() {
        ArrayList<CommentEntity> comments = new ArrayList<>();
        // Two comma-separated URLs must become two picture views in the first row.
        comments.add(comment("Fits well, light and quiet.", "https://img.example/a.jpg,https://img.example/b.jpg"));
        // A null images value must give a row with zero picture views.
        comments.add(comment("Fast delivery.", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallJDGoodCommentDetailActivity.class)
                .putParcelableArrayListExtra(MallJDGoodCommentDetailActivity.COMMENT_DATA, comments);
        MallJDGoodCommentDetailActivity activity =
                Robolectric.buildActivity(MallJDGoodCommentDetailActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_content);
        // A RecyclerView creates its child rows only after measure and layout. Without this step
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Fits well, light and quiet.",
                ((TextView) first.findViewById(R.id.tv_mall_comment_content)).getText().toString());
        assertEquals(2, ((LinearLayout) first.findViewById(R.id.ll_mall_comment_pictures)).getChildCount());
        // The second row reuses the same layout, so its picture container must be empty rather
        // than keep views from the first comment.
        assertEquals(0, ((LinearLayout) list.getChildAt(1).findViewById(R.id.ll_mall_comment_pictures)).getChildCount());
    }
}
