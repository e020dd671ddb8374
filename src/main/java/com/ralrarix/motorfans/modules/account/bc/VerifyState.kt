/*
 * Inflates the account_bc_state_default2 layout through data binding without a parent and hands
 * the binding to StatefulWidget; it keeps the view contract as a property and takes the view model
 * without storing it.
 */
package com.ralrarix.motorfans.modules.account.bc

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.AccountBcStateDefault2Binding

import osp.leobert.android.tracker.LayoutInflaterWrapper

class VerifyState(
    context: Context,
    val view: BCBindContract.View,
    viewModel: BCBindContract.ViewModel
) : StatefulWidget<AccountBcStateDefault2Binding>(
    DataBindingUtil.inflate(
        LayoutInflaterWrapper.from(context),
        R.layout.account_bc_state_default2, null, false
    )
) {


}
