package com.az.animals.communications;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL off the main thread. On the main thread it then hands the body, or null when the
 * request failed, to the listener together with the request code the caller chose.
 */
public class DoInBackground extends AsyncTask<Void, Void, String> {

    public interface OnPostExecutionListener {
        void onPostExecution(String response, int code);
    }

    private final String url;
    private final int code;
    private final OnPostExecutionListener listener;

    public DoInBackground(String url, int code, OnPostExecutionListener listener) {
        this.url = url;
        this.code = code;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // An error status makes getInputStream throw, so only a successful body is returned.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                body.write(buffer, 0, length);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onPostExecution(response, code);
    }
}
