// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk), which no package registry serves: a
// receiver that hands the push intents it gets to its callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String ACTION_UNREGISTER_FEEDBACK = "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK";
    public static final String EXTRA_PUSH_ID = "registerId";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Only register and unregister feedback reach callbacks here; the Meizu SDK also delivers
        // alias, tag and switch status.
        if (ACTION_REGISTER_FEEDBACK.equals(intent.getAction())) {
            RegisterStatus status = new RegisterStatus();
            status.setPushId(intent.getStringExtra(EXTRA_PUSH_ID));
            onRegister(context, status.getPushId());
            onRegisterStatus(context, status);
        } else if (ACTION_UNREGISTER_FEEDBACK.equals(intent.getAction())) {
            // This always reports success here, unlike the Meizu SDK, which passes on the push
            // service's result.
            onUnRegister(context, true);
            onUnRegisterStatus(context, new UnRegisterStatus());
        }
    }

    @Deprecated
    public abstract void onRegister(Context context, String pushId);

    @Deprecated
    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);
}
