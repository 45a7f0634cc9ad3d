/*
 * Turns each incoming push message that carries a notification block into a system notification.
 * Messages without that block are only logged. showNotification copies unit_notification_log_id
 * from the data map into the tap intent and makes sure the channel exists on Android O and later.
 * It then posts under a counter that also serves as the PendingIntent request code.
 */
package sk.valretix.tssmonitoring.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.activities.MainActivity;

/**
 * Shows a system notification for incoming FCM messages that carry a notification payload and
 * opens MainActivity, which then opens the notifications list, when tapped.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Static counter shared by every instance, starting at 1. Each posted notification takes the
     * next value, so a new notification does not replace an earlier one, and each tap intent gets
     * its own PendingIntent.
     */
    public static int notificationId = 1;


    private void showNotification(RemoteMessage message){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try{
            // If the key is missing, getString throws JSONException. That is printed and the
            // notification is still shown, just without the extra.
            JSONObject data = new JSONObject(message.getData());
            intent.putExtra("notification_id", data.getString("unit_notification_log_id"));
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String channelId = getString(R.string.default_notification_channel_id);
        // getNotification() is non-null here because onMessageReceived calls this method only in
        // that case.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(message.getNotification().getTitle()).setContentText(message.getNotification().getBody()).setAutoCancel(true);
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE));
        NotificationManager notificationManager = (NotificationManager)  getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            // This runs on every message. Re-creating a channel whose id already exists does not
            // reset the user's settings for it.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Post-increment: the first message posts with id 1 and leaves the counter at 2 for the
        // next one.
        notificationManager.notify(notificationId++, builder.build());

    }
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Log.d("ACMECORP", "Notification From: " + message.getFrom());
        if (message.getNotification() != null) {
            Log.i("ACMECORP", "Notification Body: " + message.getNotification().getBody());

            showNotification(message);
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The refreshed token is only logged, not stored or sent anywhere.
        Log.d("ACMECORP", "GCM token refreshed");
    }
}
