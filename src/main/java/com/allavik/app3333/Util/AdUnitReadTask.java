/*
 * Downloads the text at the URL passed as the first execute argument on a background thread and
 * hands it, with the stored context, to AdUnitParser.parseAdDta. responseBody carries the
 * downloaded text from the read step to the parse step. When the background work finishes,
 * onPostExecute always asks Util.loadInterstitial to load, whatever happened during the download.
 */
package com.allavik.app3333.Util;

import android.content.Context;
import android.os.AsyncTask;

import com.allavik.app3333.Parser.AdUnitParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

public class AdUnitReadTask extends AsyncTask<String, String, Void> {

    Context context;
    String responseBody;

    public AdUnitReadTask(Context context) {
        this.context = context;
    }

    /**
     * Lines are joined with no separator, so line breaks are lost. If an IOException happens
     * partway through, the text read so far is returned.
     */
    private String readStream(InputStream content) {
        StringBuffer sb = new StringBuffer();

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(content));
            String str = null;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            try {
                // Only params[0] is used; calling execute with no arguments throws inside the
                // outer try.
                HttpURLConnection con = Util.getHttpConnectionShort(params[0]);
                // Only a 200 response is read and parsed; any other code disconnects and returns,
                // so parseAdDta is never called with a null body.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = con.getInputStream();
                    responseBody = readStream(is);
                    con.disconnect();
                } else {
                    con.disconnect();
                    return null;
                }
            } catch (MalformedURLException e) {
                return null;
            }
            // Runs after the connection has been closed, using the body already copied into
            // responseBody.
            AdUnitParser.parseAdDta(context, responseBody);
        } catch (Exception e) {
            // errors are ignored; the interstitial is still loaded afterwards
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // doInBackground returns null on every path, so the result carries no success flag here.
        Util.loadInterstitial(context, null);
    }
}
