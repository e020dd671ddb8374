// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: keeps the chain of pages the user went through (activities and fragments
// annotated with TrackedPager), the data pressed onto each page and its last action, reports a
// page (its point and data) to BuryPointContext.buryPointUploader, and tells a listener when the
// chain changes.
package osp.leobert.android.tracker.pager

import android.util.Pair
import osp.leobert.android.tracker.BuryPointContext
import java.lang.ref.WeakReference

class PagerChainTracker {

    companion object {

        private class Page(host: Any, val pagerPoint: String, val autoReport: Boolean, val parent: Any?) {
            val host = WeakReference(host)
            val data = ArrayList<Pair<String, String>>()
            var lastAction: String? = null
        }

        /** Oldest page first; the last one is the page shown now. */
        private val chain = ArrayList<Page>()

        private var onChainChanged: (() -> Unit)? = null

        fun setOnChainChanged(listener: (() -> Unit)?) {
            onChainChanged = listener
        }

        /**
         * A page (activity, fragment or DummyPage) shows: it moves to the top of the chain and,
         * with autoReport, is reported. parent is the activity of a fragment.
         */
        fun onPagerShown(host: Any, parent: Any?) {
            val annotation = host.javaClass.getAnnotation(TrackedPager::class.java) ?: return
            if (annotation.ignore) return
            if (parent != null && annotation.whenFragment == TrackedPager.FragmentStrategy.IGNORE) return
            val page = findPage(host) ?: Page(host, annotation.pagerPoint, annotation.autoReport, parent)
            chain.remove(page)
            if (parent != null && annotation.whenFragment == TrackedPager.FragmentStrategy.REPLACE_ACTIVITY) {
                chain.removeAll { it.host.get() === parent }
            }
            chain.add(page)
            chain.removeAll { it.host.get() == null }
            onChainChanged?.invoke()
            if (page.autoReport) report(page)
        }

        fun onPagerGone(host: Any) {
            if (chain.removeAll { it.host.get() === host || it.host.get() == null }) {
                onChainChanged?.invoke()
            }
        }

        /**
         * Adds data to the page of pager (put on the chain if it is not there yet).
         */
        fun pressData(pager: Any, data: List<Pair<String, String>>) {
            val page = findPage(pager) ?: run {
                onPagerShownQuietly(pager)
                findPage(pager)
            } ?: return
            page.data.addAll(data)
        }

        fun pressDataAndReport(pager: Any, data: List<Pair<String, String>>) {
            pressData(pager, data)
            manualReport()
        }

        /**
         * Reports the page shown now, with the data pressed onto it.
         */
        fun manualReport() {
            chain.lastOrNull()?.let { report(it) }
        }

        /**
         * Remembers the last action (event key) done on pager's page.
         */
        fun saveAction(pager: Any, action: String) {
            findPage(pager)?.lastAction = action
        }

        /**
         * The point of the page index steps back from the one shown now (0: the one shown now);
         * "" when the chain is shorter.
         */
        fun reservePager(index: Int): String {
            val pos = chain.size - 1 - index
            return if (pos in chain.indices) chain[pos].pagerPoint else ""
        }

        /**
         * first: the point of the page shown now; second: the points of up to count pages before
         * it, oldest first, joined with '-'.
         */
        fun currentPagerChain(count: Int): Pair<String, String> {
            val current = reservePager(0)
            val before = chain.dropLast(1).takeLast(count.coerceAtLeast(0)).joinToString("-") { it.pagerPoint }
            return Pair.create(current, before)
        }

        /**
         * The last action saved on the page index steps back from the one shown now, or null.
         */
        fun lastActionOfBeforePage(index: Int): String? {
            val pos = chain.size - 1 - index
            return if (pos in chain.indices) chain[pos].lastAction else null
        }

        private fun onPagerShownQuietly(host: Any) {
            val annotation = host.javaClass.getAnnotation(TrackedPager::class.java) ?: return
            if (annotation.ignore) return
            chain.add(Page(host, annotation.pagerPoint, annotation.autoReport, null))
            onChainChanged?.invoke()
        }

        private fun findPage(host: Any): Page? = chain.firstOrNull { it.host.get() === host }

        private fun report(page: Page) {
            val data = ArrayList(page.data)
            if (chain.size > 1 && chain.last() === page) {
                data.add(Pair.create("frompage", chain[chain.size - 2].pagerPoint))
            }
            BuryPointContext.buryPointUploader?.upload(page.pagerPoint, data)
        }

        /**
         * A page that is no activity or fragment (e.g. one tab's content): annotate a subclass
         * with TrackedPager and call autoHandle when it shows, onResume when its screen resumes.
         */
        open class DummyPage {
            private var shown = false

            fun autoHandle() {
                shown = true
                onPagerShown(this, null)
            }

            fun onResume() {
                if (shown) onPagerShown(this, null)
            }
        }
    }
}
