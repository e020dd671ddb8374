package com.ralrarix.motorfans.modules.mine.history.cache

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** The shop goods the user looked at, kept on the phone (LitePal). */
class MallHistoryManager private constructor() {

    object SingleHolder {
        val instance = MallHistoryManager()
    }

    /** Keeps the look off the main thread: the good's earlier row takes the new values, or a row is added. */
    fun saveHistoryAsync(bean: MallHistoryBean) {
        val goodsId = bean.goodsId ?: return
        Completable.fromAction { bean.saveOrUpdate("goodsId = ?", goodsId) }
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
    }
}
