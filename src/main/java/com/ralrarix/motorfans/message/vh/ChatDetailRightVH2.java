package com.ralrarix.motorfans.message.vh;

import android.view.View;

/**
 * One message of the chat written by the signed-in user (right side): shown as the other user's
 * (ChatDetailLeftVH2), from its own layout.
 */
public class ChatDetailRightVH2 extends ChatDetailLeftVH2 {

    public ChatDetailRightVH2(View itemView) {
        super(itemView);
    }
}
