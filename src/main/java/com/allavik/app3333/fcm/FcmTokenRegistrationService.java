/*
 * Sends the device's FCM token to the app's server and saves it locally once the server accepts
 * it. onHandleIntent runs on the service's worker thread: if no token is saved yet, it fetches the
 * current one and starts SendDeviceID, which POSTs it form-encoded as device_id to the base URL
 * plus "push_notification", with the app key header. Only an HTTP 200 reply saves the token, so
 * until that happens each later run of the service tries again.
 */
package com.allavik.app3333.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.Util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class FcmTokenRegistrationService extends IntentService {
    public FcmTokenRegistrationService() {
        super("FcmTokenRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An empty saved token means no earlier send has succeeded. Once one is saved, later runs
        // send nothing, even if the current token differs.
        String token = "";
        if (Preferences.loadString(this, Preferences.KEY_FCM_TOKEN, "").length() == 0) {
            // Get updated InstanceID token.
            token = FirebaseInstanceId.getInstance().getToken();
            // getToken can return null while the token is still being created, and then nothing is
            // sent on this run.
            if (token != null) {
                // The POST runs on AsyncTask's background executor, separate from this service's
                // worker thread.
                new SendDeviceID(this).execute(token);
                PTLog.i(">>>Token: " + token);
            }
        }
    }

    /**
     * Sends the FCM token to the app's server and stores it once the server accepts it.
     */
    private class SendDeviceID extends AsyncTask<String, String, String> {

        private Context context;

        public SendDeviceID(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... arg0) {
            String responsePost = "";
            try {


                String app_key = Util.api_key().trim();

                String post_data = "";
                post_data += app_key;
                String postLink = Util.getBaseUrl(context) + "push_notification";
                PTLog.d(">>>token save: " + postLink);
                URL url = new URL(postLink);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Every request carries the app key header, and both timeouts are 120 seconds
                // (120000 ms).
                connection.setRequestProperty(AllConstants.HEADER_KEY, AllConstants.APP_KEY);
                connection.setReadTimeout(120000);
                connection.setConnectTimeout(120000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // Uri.Builder percent-encodes the token, so a token abc:123 becomes the body
                // device_id=abc%3A123.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("device_id", arg0[0]);
                String query = builder.build().getEncodedQuery();

                // Opening the output stream connects implicitly, and getResponseCode below then
                // waits for the server's reply.
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();


                int responseCode = connection.getResponseCode();
                PTLog.d("TAG", "TAG>>>device id response: " + responseCode);
                // Any code other than 200, or an exception anywhere above, leaves the saved token
                // empty, so the next run sends again.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine);
                    }
                    br.close();
                    responsePost = response.toString();
                    // The response body is used only for logging; the value saved is the token
                    // that was sent.
                    Preferences.save(context, Preferences.KEY_FCM_TOKEN, arg0[0]);
                }
                Log.e("tag", ">>responsePost:" + responsePost);
                connection.connect();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // No onPostExecute is defined, so nothing reads this return value.
            return null;
        }


    }


}
