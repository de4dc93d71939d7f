/*
 * Sends one JSON POST per task: doInBackground runs on a worker thread and records in success
 * whether the status was 2xx. onPostExecute then runs on the main thread and routes the result
 * string by that flag. The string is the response body on success, "HTTP <status> <body>" for
 * other statuses, or the exception text when the request fails.
 */
package com.ralnetor.triagenow.supportclasses;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * POSTs a JSONObject to a url off the main thread, called as execute(jsonObject, url);
 * the answer goes to onSuccess on a 2xx status, to onError otherwise or when the server can't be reached.
 */
public class WebServiceCall extends AsyncTask<Object, Void, String>
{
    private INetworkResponse networkResponse;
    /**
     * Written only in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     * It stays false when an IOException is thrown, so that case goes to onError.
     */
    private boolean success;

    public WebServiceCall(Context context, INetworkResponse networkResponse)
    {
        this.networkResponse = networkResponse;
    }

    @Override
    protected String doInBackground(Object... params)
    {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[1].toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(params[0].toString().getBytes("UTF-8"));
            out.close();

            int status = connection.getResponseCode();
            success = status >= 200 && status < 300;
            // getErrorStream may give null when the server sent no body, and read turns that into
            // "".
            String body = read(success ? connection.getInputStream() : connection.getErrorStream());
            // A 500 answer with body {} becomes "HTTP 500 {}".
            return success ? body : "HTTP " + status + " " + body;
        } catch (IOException e) {
            // When no server listens, this is the ConnectException's text, handed to onError.
            return e.toString();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (success)
            networkResponse.onSuccess(result);
        else
            networkResponse.onError(result);
    }

    /**
     * Drains the whole stream and closes it, decoding the bytes as UTF-8 whatever charset the
     * server declared.
     */
    private static String read(InputStream in) throws IOException
    {
        if (in == null)
            return "";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; )
            body.write(buffer, 0, n);
        in.close();
        return body.toString("UTF-8");
    }
}
