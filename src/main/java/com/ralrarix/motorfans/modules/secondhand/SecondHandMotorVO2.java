/*
 * Row contract for the used-motor list: an id, a cover URL, a title, a summary and a price text.
 * Impl adapts a SecondHandMotorEntity to it, and wrap turns a server list into rows.
 */
package com.ralrarix.motorfans.modules.secondhand;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity;
import com.ralrarix.motorfans.util.Transformation;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/** A used motor's row: picture, name, registration / mileage / city, and price. */
public interface SecondHandMotorVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /** The used motor's id (its detail is opened by it). */
    String id();

    String cover();

    String title();

    String summary();

    String priceText();

    final class Impl implements SecondHandMotorVO2 {
        private final SecondHandMotorEntity entity;

        public Impl(SecondHandMotorEntity entity) {
            this.entity = entity;
        }

        /** A row per used motor, in the list's order. */
        public static List<Impl> wrap(List<SecondHandMotorEntity> list) {
            // A null list gives an empty list, and null entries are skipped, e.g. [a, null, b]
            // gives two rows.
            List<Impl> rows = new ArrayList<>();
            if (list == null) return rows;
            for (SecondHandMotorEntity entity : list) {
                if (entity != null) rows.add(new Impl(entity));
            }
            return rows;
        }

        @Override
        public String id() {
            // The entity's numeric id, as a string.
            return String.valueOf(entity.id);
        }

        @Override
        public String cover() {
            return entity.getSingleImgUrl();
        }

        @Override
        public String title() {
            return entity.getFullName();
        }

        @Override
        public String summary() {
            return entity.getSummary();
        }

        @Override
        public String priceText() {
            // The price is cast to long, dropping any fraction, before Transformation adds the
            // symbol, e.g. 12999.9 becomes "12999".
            return Transformation.getPriceStrWithSymbol(String.valueOf((long) entity.price));
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            // Binds itself to whatever holder the list gives it.
            viewHolder.setData(this);
        }
    }
}
