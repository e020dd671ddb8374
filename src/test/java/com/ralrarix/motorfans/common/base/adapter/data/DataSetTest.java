/*
 * Checks that a DataSet built over a plain list chooses view types and view holders from the
 * relation registered for the item class. Item's kind string serves as the sub-type token. Cell
 * records the name of the creator that built it, so the test can tell which creator ran. The test
 * first registers a plain class-to-creator relation, then a two-sub-type relation for the same
 * class. It then compares the view types of three positions and creates one holder for each type.
 */
package com.ralrarix.motorfans.common.base.adapter.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own DataSet gives one view type per (relation, sub-type) and makes each row with the
 * creator the relation names for the sub-type; a later relation for a class replaces the earlier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSetTest {

    /**
     * Data class whose kind string is the sub-type token; binding hands the item to its holder.
     */
    static final class Item implements DataSet.Data<Item, AbsViewHolder<Item>> {
        final String kind;

        Item(String kind) {
            this.kind = kind;
        }

        @Override
        public void setToViewHolder(AbsViewHolder<Item> viewHolder) {
            // Cell's setData is empty, so binding has no visible effect in this test.
            viewHolder.setData(this);
        }
    }

    /**
     * Holder that keeps the name of the creator that made it, so the test can check which creator
     * the DataSet picked for a view type.
     */
    static final class Cell extends AbsViewHolder<Item> {
        final String madeFor;

        Cell(View itemView, String madeFor) {
            super(itemView);
            this.madeFor = madeFor;
        }

        /**
         * Left empty because the test checks only how holders are created, not how they bind.
         */
        @Override
        public void bindViews() {
        }

        @Override
        public void setData(Item data) {
        }
    }

    /**
     * Returns a creator whose holders are Cells built on a fresh View in the parent's context and
     * tagged with the given name.
     */
    static ViewHolderCreator creator(String name) {
        return new ViewHolderCreator() {
            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                // Building the view from parent.getContext() is what the final assertion checks.
                return new Cell(new View(parent.getContext()), name);
            }
        };
    }

    /**
     * Wraps the list as a DataSet; count and items come straight from it, so an out-of-range
     * position throws from List.get.
     */
    static DataSet of(List<Item> items) {
        return new DataSet() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Data getItem(int position) {
                return items.get(position);
            }
        };
    }

    @Test
    public void subTypesGetTheirOwnViewTypesAndCreators() {
        // Positions 0 and 2 both have kind "a" and position 1 has "b": two sub-types, one of them
        // repeated.
        DataSet dataSet = of(Arrays.asList(new Item("a"), new Item("b"), new Item("a")));
        // No assertion expects the name "replaced", so the relation registered next for Item.class
        // must take over.
        dataSet.registerDVRelation(Item.class, creator("replaced"));
        dataSet.registerDVRelation(new DataSet.DVRelation<Item>() {
            @Override
            public Class<Item> getDataClz() {
                return Item.class;
            }

            @Override
            public int one2N() {
                // Declares two sub-types, matching the kinds "a" and "b".
                return 2;
            }

            @Override
            public String subTypeToken(@NonNull Item data) {
                return data.kind;
            }

            @Override
            public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
                // Tags each creator with its token, so every built Cell shows which sub-type chose
                // it.
                return creator(subTypeToken);
            }
        });

        int typeA = dataSet.getItemViewTypeV2(0);
        int typeB = dataSet.getItemViewTypeV2(1);
        assertNotEquals(typeA, typeB);
        // Equal kinds map to one view type: position 2 ("a") gets the same type as position 0.
        assertEquals(typeA, dataSet.getItemViewTypeV2(2));

        // A FrameLayout on the application gives the holders a real parent context.
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The "a" type builds a Cell tagged "a", not "replaced", which shows the later relation is
        // in use.
        assertEquals("a", ((Cell) dataSet.createViewHolderV2(parent, typeA)).madeFor);
        Cell cellB = (Cell) dataSet.createViewHolderV2(parent, typeB);
        assertEquals("b", cellB.madeFor);
        assertSame(parent.getContext(), cellB.itemView.getContext());
    }
}
