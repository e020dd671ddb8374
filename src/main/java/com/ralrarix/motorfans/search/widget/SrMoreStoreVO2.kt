package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.api.forum.dto.search.result.SrBrandDto
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import osp.leobert.android.pandora.rv.DataSet

/** The "more dealers" row under the found dealers: of a brand, or of a motor model. */
sealed class SrMoreStoreVO2 : DataSet.Data<SrMoreStoreVO2, AbsViewHolder2<SrMoreStoreVO2>> {

    /** Hands the row's kind to the visitor. */
    abstract fun accept(visitor: TypeVisitor)

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMoreStoreVO2>?) {
        viewHolder?.setData(this)
    }

    /** Visits the kind of a row; a kind not overridden is skipped. */
    abstract class TypeVisitor {
        open fun visit(brandImpl: BaseOnBrandImpl) {}
        open fun visit(modelImpl: BaseOnMotorModelImpl) {}
    }

    class BaseOnBrandImpl(val brand: SrBrandDto) : SrMoreStoreVO2() {
        override fun accept(visitor: TypeVisitor) = visitor.visit(this)
    }

    class BaseOnMotorModelImpl(val motor: MotorModelEntity) : SrMoreStoreVO2() {
        override fun accept(visitor: TypeVisitor) = visitor.visit(this)
    }
}
