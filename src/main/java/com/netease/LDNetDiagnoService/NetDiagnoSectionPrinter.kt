/*
 * Gathers text from the network diagnosis listeners into five sections and reports each change on
 * the main thread. Each callback picks a section and calls Section.append with a status code. That
 * call adds the text to the section's StringBuilder and posts a message carrying the section and
 * status to MHandler. MHandler then passes the builder and status to the section's onChanged
 * callback. Only onNetDiagnoStart empties the builders.
 */
package com.netease.LDNetDiagnoService

import android.os.Handler
import android.os.Looper
import android.os.Message

open class NetDiagnoSectionPrinter(
    private val appInfoSection: Section,
    private val netEnvSection: Section,
    private val netSocketSection: Section,
    private val pingSection: Section,
    private val traceRouteSection: Section
) :
    LDNetDiagnoService.NetEnvListener, LDNetDiagnoService.AppInfoListener,
    LDNetPing.LDNetPingListener,
    LDNetSocket.LDNetSocketListener, LDNetTraceRoute.LDNetTraceRouteListener,
    LDNetDiagnoListener {

    /**
     * One handler serves all five sections, and the message's obj tells MHandler which section
     * changed.
     */
    private val handle = MHandler()

    override fun onAppInfoUpdated(info: String?) {
        appInfoSection.append(info, 0, handle)
    }

    override fun onNetDiagnoStart(log: String?) {
        // Clearing every builder first keeps text from an earlier run out of the new one; the
        // start log then goes to the app info section with status 0.
        appInfoSection.builder.clear()
        netEnvSection.builder.clear()
        netSocketSection.builder.clear()
        pingSection.builder.clear()
        traceRouteSection.builder.clear()
        appInfoSection.append(log, 0, handle)
    }

    override fun onNetDiagnoFinished(log: String, status: Int) {
    }

    override fun onNetEnvFinished(info: String?, status: Int) {
        netEnvSection.append(info, status, handle)
    }

    override fun onNetEnvStart(info: String?) {
        netEnvSection.append(info, 0, handle)
    }

    override fun onNetEnvUpdated(info: String?) {
        netEnvSection.append(info, 1, handle)
    }

    override fun onNetPingFinished() {
        // Appending an empty string still posts a message, so onChanged runs with status 0 and the
        // text unchanged.
        pingSection.append("", 0, handle)
    }

    override fun onNetPingUpdated(log: String?) {
        pingSection.append(log, 1, handle)
    }

    override fun onNetSocketFinished(log: String, status: Int) {
        netSocketSection.append(log, status, handle)
    }

    override fun onNetSocketUpdated(log: String?) {
        netSocketSection.append(log, 1, handle)
    }

    override fun onNetTraceFinished() {
        traceRouteSection.append("", 0, handle)
    }

    override fun onNetTraceUpdated(log: String?) {
        traceRouteSection.append(log, 1, handle)
    }

    class MHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val obj = msg.obj
            // Messages whose obj is not a Section are ignored.
            if (obj is Section) {
                obj.onChanged(obj.builder, msg.arg1)
            }
        }
    }

    class Section(val builder: StringBuilder, val onChanged: (StringBuilder, Int) -> Unit) {
        // Appends the text and notifies onChanged on the main thread with the given status
        fun append(append: String?, status: Int = 1, handler: Handler) {
            // Null text neither changes the builder nor posts a message.
            if (append != null) {
                builder.append(append)
                val message = handler.obtainMessage(1, this)
                message.arg1 = status
                message.sendToTarget()
            }
        }
    }
}
