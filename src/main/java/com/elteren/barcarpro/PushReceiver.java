/*
 * Turns a tap on a JPush notification into a MessageActivity launch, copying every extra of the
 * push intent onto the new intent and adding id 1.
 */
package com.elteren.barcarpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.elteren.activity.MessageActivity;

/**
 * An opened push notification: MessageActivity stores its alert (id 1) and lists the messages.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent in = new Intent(context, MessageActivity.class);
            in.putExtras(intent);
            in.putExtra("id", 1);
            // Needed because a receiver's context is not an activity.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
