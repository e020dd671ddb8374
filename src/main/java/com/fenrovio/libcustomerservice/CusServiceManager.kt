package com.fenrovio.libcustomerservice

import android.content.Context
import android.widget.Toast
import com.qiyukf.unicorn.api.ConsultSource

/**
 * The customer-service entry: set up once (NetCustomerServiceInitializer), told who the signed-in
 * user is, and asked to open a consult about a product. No customer-service backend stands behind
 * this build, so opening a consult keeps it as the last one and tells the user that the service is
 * not reachable.
 */
object CusServiceManager {

    class UserInfo(val uid: String?, val name: String?, val avatar: String?, val mobile: String?)

    private var context: Context? = null

    var userInfo: UserInfo? = null
        private set

    var lastConsult: ConsultSource? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun setUserInfo(uid: String?, name: String?, avatar: String?, mobile: String?) {
        userInfo = UserInfo(uid, name, avatar, mobile)
    }

    @JvmStatic
    fun openMotorChatActivity(context: Context?, source: ConsultSource?) {
        lastConsult = source
        val target = context ?: this.context ?: return
        Toast.makeText(target, R.string.cus_service_unavailable, Toast.LENGTH_SHORT).show()
    }
}
