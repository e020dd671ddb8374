/*
 * Builds a RecyclerView whose RvAdapter2 reads a Pandora wrapper data set made of two real
 * sub-sets, headers first and titles second. Title rows and Header rows each get their view holder
 * from the creator registered for their class. TitleVH writes the text as it is, and HeaderVH
 * writes it upper-cased. The test checks the row order and texts after adds. It then checks that
 * changes made inside startTransaction and endTransaction reach the list only once the transaction
 * ends.
 */
package com.ralrarix.motorfans.common.base.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A RecyclerView with the app's RvAdapter2 over a Pandora data set shows a row per item, each made
 * by the creator registered for the item's class, and follows changes of the data set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RvAdapter2Test {

    /** A row item: a title, shown by TitleVH. */
    static final class Title implements DataSet.Data<Title, AbsViewHolder2<Title>> {
        /**
         * The text that TitleVH shows unchanged.
         */
        final String text;

        Title(String text) {
            this.text = text;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<Title> viewHolder) {
            // The data set binds an item by calling this, and it passes the item on to the
            // holder's setData.
            viewHolder.setData(this);
        }
    }

    /** Another kind of row: a section header, shown upper-cased by HeaderVH. */
    static final class Header implements DataSet.Data<Header, AbsViewHolder2<Header>> {
        final String text;

        Header(String text) {
            this.text = text;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<Header> viewHolder) {
            viewHolder.setData(this);
        }
    }

    /**
     * Holds a bare TextView as its item view, so setData can cast itemView to TextView.
     */
    static final class TitleVH extends AbsViewHolder2<Title> {
        TitleVH(TextView view) {
            super(view);
        }

        @Override
        public void setData(Title data) {
            ((TextView) itemView).setText(data.text);
        }
    }

    /**
     * Upper-cases the text when it binds, so a Header made with "news" shows "NEWS".
     */
    static final class HeaderVH extends AbsViewHolder2<Header> {
        HeaderVH(TextView view) {
            super(view);
        }

        @Override
        public void setData(Header data) {
            ((TextView) itemView).setText(data.text.toUpperCase());
        }
    }

    /**
     * getChildAt returns laid-out children in their on-screen order, so index 0 is the top row.
     */
    private static String rowText(RecyclerView rv, int index) {
        return ((TextView) rv.getChildAt(index)).getText().toString();
    }

    /**
     * Measures the list to exactly 1080 by 1920 and lays it out. RecyclerView only creates and
     * binds child views during layout, so every check on the rows comes after a call to this.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    public void rowsFollowTheDataSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv, new ViewGroup.LayoutParams(1080, 1920));

        PandoraWrapperRvDataSet<DataSet.Data<?, ?>> dataSet = new PandoraWrapperRvDataSet<>(Pandora.wrapper());
        RealDataSet<DataSet.Data<?, ?>> headers = Pandora.real();
        RealDataSet<DataSet.Data<?, ?>> titles = Pandora.real();
        // The order of the sub-sets sets the order of the rows: every header comes before every
        // title, however the items were added.
        dataSet.addSub(headers);
        dataSet.addSub(titles);
        // Each creator is tied to an item class, and the adapter uses it to make view holders for
        // items of that class.
        dataSet.registerDVRelation(Title.class, new ViewHolderCreator() {
            @Override
            public AbsViewHolder2<Title> createViewHolder(ViewGroup parent) {
                return new TitleVH(new TextView(parent.getContext()));
            }
        });
        dataSet.registerDVRelation(Header.class, new ViewHolderCreator() {
            @Override
            public AbsViewHolder2<Header> createViewHolder(ViewGroup parent) {
                return new HeaderVH(new TextView(parent.getContext()));
            }
        });
        RvAdapter2<PandoraWrapperRvDataSet<DataSet.Data<?, ?>>> adapter = new RvAdapter2<>(dataSet);
        rv.setAdapter(adapter);

        // The titles are added before the header, yet below the header is row 0, which shows that
        // the order follows the sub-sets and not the order of adding.
        titles.addAll(Arrays.asList(new Title("first"), new Title("second")));
        headers.add(new Header("news"));
        layout(rv);

        assertEquals(3, rv.getChildCount());
        assertEquals("NEWS", rowText(rv, 0));
        assertEquals("first", rowText(rv, 1));
        assertEquals("second", rowText(rv, 2));
        // Row 0 was made by the Header creator, so its holder is a HeaderVH.
        assertEquals(HeaderVH.class, rv.getChildViewHolder(rv.getChildAt(0)).getClass());

        // Changes inside a transaction reach the list only when it ends.
        dataSet.startTransaction();
        // Removing "first" and adding "third" leaves three items. Until endTransaction, the list
        // must still show the old rows: row 1 is "first".
        titles.removeAtPos(0);
        titles.add(new Title("third"));
        layout(rv);
        assertEquals(3, rv.getChildCount());
        assertEquals("first", rowText(rv, 1));
        dataSet.endTransaction();
        layout(rv);

        // After the transaction ends, the rows are NEWS, second and third. The removal and the add
        // both took effect, and the count stays at 3.
        assertEquals(3, rv.getChildCount());
        assertEquals("second", rowText(rv, 1));
        assertEquals("third", rowText(rv, 2));
    }
}
