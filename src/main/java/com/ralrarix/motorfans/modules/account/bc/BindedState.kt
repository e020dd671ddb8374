/*
 * Inflates the account_bc_state_binded layout through data binding without a parent and hands the
 * binding to StatefulWidget; it keeps the view contract as a property and takes the view model
 * without storing it.
 */
package com.ralrarix.motorfans.modules.account.bc

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.fenrovio.base.ui.StatefulWidget
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.AccountBcStateBindedBinding

import osp.leobert.android.tracker.LayoutInflaterWrapper

class BindedState(
    context: Context,
    val view: BCBindContract.View,
    viewModel: BCBindContract.ViewModel
) : StatefulWidget<AccountBcStateBindedBinding>(
    DataBindingUtil.inflate(
        LayoutInflaterWrapper.from(context),
        R.layout.account_bc_state_binded, null, false
    )

) {

}
