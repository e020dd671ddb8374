/*
 * Opens at the router path "/mall/account" behind a login interceptor and only hosts the wallet
 * home fragment. The fragment is added into fl_container of the container layout in initView, and
 * the data, presenter and listener hooks are left empty.
 */
package com.ralrarix.motorfans.modules.mall.account

import android.os.Bundle

import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.login.interceptor.LoginWithoutTargetInterceptor
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/mall/account"], interceptors = [LoginWithoutTargetInterceptor::class], exported = true)
class UserAccountActivity : CommonActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        
    }

    override fun initPresenter() {
        
    }

    override fun initListener() {
        
    }

    override fun initView() {
        // A new fragment is added and committed each time initView runs.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fl_container, MallAccountHomeFragment())
        beginTransaction.commit()
    }

    override fun setContentViewId(): Int  = R.layout.app_activity_fragment_container
}
