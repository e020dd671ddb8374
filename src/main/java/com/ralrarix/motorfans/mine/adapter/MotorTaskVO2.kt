/*
 * Adapts an energy task to a list item that binds itself. setToViewHolder passes the item to the
 * holder's setData, and Impl reads every field straight from the wrapped MotorTask.
 */
package com.ralrarix.motorfans.mine.adapter

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity
import osp.leobert.android.pandora.rv.DataSet

interface MotorTaskVO2: DataSet.Data<MotorTaskVO2, AbsViewHolder2<MotorTaskVO2>> {

    fun getStatus(): Int

    fun setStatus(status: Int)

    fun getEarn(): String

    fun getFinished(): Int

    fun getRequired(): Int

    fun getTaskId(): String

    fun getType(): String

    fun getTaskName(): String

    fun getCategory(): Int?

    override fun setToViewHolder(vh: AbsViewHolder2<MotorTaskVO2>?) {
        vh?.setData(this)
    }

    class Impl(val task: EnergyTasksEntity.MotorTask): MotorTaskVO2 {
        override fun getStatus(): Int = task.status

        /**
         * Writes through to the wrapped task, so anyone holding that task sees the new status.
         */
        override fun setStatus(status: Int) {
            task.status = status
        }

        /**
         * Rendered through a string template, so the value is formatted by its toString.
         */
        override fun getEarn(): String = "${task.earn}"

        override fun getFinished(): Int = task.finished

        override fun getRequired(): Int = task.required

        override fun getTaskId(): String = task.taskId

        override fun getType(): String = task.type

        override fun getTaskName(): String = task.taskName

        override fun getCategory(): Int? = task.category
    }
}
