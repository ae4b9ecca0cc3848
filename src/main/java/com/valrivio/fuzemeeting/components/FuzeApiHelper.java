/*
 * Fetches meeting connection details for a conversation or a space from a remote HTTP API and
 * hands them to a caller-supplied delegate. Each public getter builds a URL and passes it to
 * getFuzeObject, which packs the id, delegate and URL into a FuzeApiRequest and starts a new
 * FuzeApiExecutor. The executor performs the GET and JSON parsing on a background thread, keeping
 * the three parsed strings in its own fields. It then calls the delegate from onPostExecute on the
 * UI thread, and only when the network step completed.
 */
package com.valrivio.fuzemeeting.components;

import android.os.AsyncTask;
import android.util.Log;

import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FuzeApiHelper {
    private static final String TAG = FuzeApiHelper.class.getName();

    private static final String FUZE_API_URL = "https://api.conference.example";
    private static final String FUZE_API_URL_CONVERSATION = FUZE_API_URL + "/conversation/";
    private static final String FUZE_API_URL_SPACE = FUZE_API_URL + "/space/";
    private static final String FUZE_API_URL_SUFFIX = "/fuzify";

    /**
     * Carries the caller's id, delegate and URL into the background task and back to
     * onPostExecute, which uses it to find the delegate.
     */
    class FuzeApiRequest
    {
        public String id;
        public FuzeObjectDelegate delegate;
        public String url;
    }

    public interface FuzeObjectDelegate
    {
        /**
         * Invoked on the UI thread; any value whose key was missing from the response arrives as
         * null.
         */
        void OnFuzeObject(String accountNumber, String accessPath, String meetingId);
    }

    public void getConversationFuzeObject(String id, FuzeObjectDelegate delegate)
    {
        String url = FUZE_API_URL_CONVERSATION + id + FUZE_API_URL_SUFFIX;
        getFuzeObject(id, delegate, url);
    }

    public void getSpaceFuzeObject(String id, FuzeObjectDelegate delegate)
    {
        String url = FUZE_API_URL_SPACE + id + FUZE_API_URL_SUFFIX;
        getFuzeObject(id, delegate, url);
    }

    private void getFuzeObject(String id, FuzeObjectDelegate delegate, String url)
    {
        FuzeLogger.info("Request for " + id);

        FuzeApiRequest request = new FuzeApiRequest();
        request.id = id;
        request.delegate = delegate;
        request.url = url;

        // A new executor is created for every request because an AsyncTask instance can be
        // executed only once, and its result fields belong to that single request.
        new FuzeApiExecutor().execute(request);
    }

    class FuzeApiExecutor extends AsyncTask<FuzeApiRequest, Void, FuzeApiRequest> {

        /**
         * Written on the worker thread by parseFuzeObject and read on the UI thread in
         * onPostExecute; AsyncTask makes those writes visible there.
         */
        String mAccountNumber;
        String mAccessPath;
        String mMeetingId;

        public FuzeApiExecutor() {
        }

        @Override
        protected FuzeApiRequest doInBackground(FuzeApiRequest... fuzeApiRequests) {

            FuzeApiRequest request = fuzeApiRequests[0];

            try {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(request.url);

                HttpResponse response = httpclient.execute(httpGet);

                HttpEntity entity = response.getEntity();
                String jsonStr = EntityUtils.toString(entity);

                // JSON errors are logged inside parseFuzeObject rather than thrown, so a malformed
                // body still returns the request and still reaches the delegate.
                parseFuzeObject(jsonStr);

                return request;

            } catch (UnsupportedEncodingException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            } catch (ClientProtocolException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            } catch (IOException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            }
            // A null result means the HTTP or IO step failed, and onPostExecute then skips the
            // delegate entirely.
            return null;
        }

        /**
         * Reads the fields in order and stops at the first missing one, so a body with a "data"
         * object holding only accountNumber leaves accessPath and meetingId null.
         */
        private void parseFuzeObject(String jsonStr) {
            try {
                JSONObject jObj = new JSONObject(jsonStr);
                JSONObject data = jObj.getJSONObject("data");
                mAccountNumber = data.getString("accountNumber");
                mAccessPath = data.getString("accessPath");
                mMeetingId = data.getString("meetingId");
            } catch (JSONException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            }
        }

        @Override
        protected void onPostExecute(FuzeApiRequest fuzeApiRequest) {
            if (fuzeApiRequest != null) {
                fuzeApiRequest.delegate.OnFuzeObject(mAccountNumber,
                        mAccessPath, mMeetingId);
            }
        }

    }

}
