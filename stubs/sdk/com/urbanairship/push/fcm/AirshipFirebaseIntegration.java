/*
 * Stand-in for the Airship SDK's Firebase integration (the Airship SDK is not served here): hands
 * a push that Firebase Messaging received to Airship's push manager.
 */
package com.urbanairship.push.fcm;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import java.util.Map;

public class AirshipFirebaseIntegration {
  public static void processMessageSync(Context context, RemoteMessage message) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : message.getData().entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
    long sent = message.getSentTime() > 0 ? message.getSentTime() : System.currentTimeMillis();
    UAirship.shared().getPushManager().onPushReceived(context, new PushMessage(bundle), sent);
  }
}
