package com.fenrovio.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * One state of a screen part, built on its own data-binding layout; mergeInto shows it as the only
 * content of a container.
 */
abstract class StatefulWidget<B : ViewDataBinding>(val binding: B) {

    /** Replaces what the container shows with this widget's view. */
    fun mergeInto(container: ViewGroup) {
        val root = binding.root
        if (root.parent === container && container.childCount == 1) return
        (root.parent as? ViewGroup)?.removeView(root)
        container.removeAllViews()
        container.addView(root)
    }

    /** Changes the widget's state: update sets the binding's variables, which are bound at once. */
    fun setState(update: (B) -> Unit) {
        update(binding)
        binding.executePendingBindings()
    }
}
