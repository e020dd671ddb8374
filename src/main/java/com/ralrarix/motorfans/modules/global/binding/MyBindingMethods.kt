/*
 * Maps the app:srcCompat layout attribute to ImageView.setImageResource, so data binding sets it
 * through that setter.
 */
package com.ralrarix.motorfans.modules.global.binding

import android.widget.ImageView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

@BindingMethods(BindingMethod(attribute="app:srcCompat", method="setImageResource", type= ImageView::class))
class MyBindingMethods
