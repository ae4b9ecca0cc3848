/*
 * Downloads thumbnails for documents, workspaces and user avatars and caches them as PNG files in
 * a FuzeCache directory on external storage. A lazily created single instance rebuilds an
 * in-memory id-to-version map from the file names on first use. A lookup either answers at once
 * from a cached file whose version matches or queues a request. Only the first request for a given
 * id and version starts a ThumbnailDownloader; later ones wait in the in-progress list. When the
 * download finishes on the UI thread, onDownloaded records the new version, deletes the file of
 * the previous version and notifies every waiting delegate with the same file path.
 */
package com.valrivio.fuzemeeting.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class ThumbnailStore {

    private static final String TAG =  ThumbnailStore.class.getName();

    /**
     * Created and loaded on the first getInstance call; all callers share this one cache.
     */
    static ThumbnailStore sInstance= null;

    /**
     * Maps each id to the single version currently stored on disk, so storing a new version
     * replaces the old entry.
     */
    HashMap<String, String> mCache = new HashMap<>();
    /**
     * Holds every pending request, including the one whose download is running, so that all
     * delegates for the same id and version can be notified together.
     */
    ArrayList<ThumbnailRequest> mInProgressRequests = new ArrayList<>();

    public interface ThumbnailStoreDelegate
    {
        void OnThumbnailAvailable(String id, String version, String thumb);
    }

    class ThumbnailRequest
    {
        public String id;
        public String version;
        public String thumbPath;
        public ThumbnailStoreDelegate delegate;
        public String url;
    }


    String mCacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FuzeCache";


    public static ThumbnailStore getInstance() {
        if (sInstance == null) {
            sInstance = new ThumbnailStore();
            sInstance.load();
        }
        return sInstance;
    }

    private ThumbnailStore()
    {
        File f = new File(mCacheDirPath);
        // mkdir creates only the last path segment, and its result is not checked.
        if(!f.exists()) f.mkdir();
    }

    /**
     * Rebuilds mCache from file names, because the files are the only persistent record of what is
     * cached.
     */
    private void load()
    {
        FuzeLogger.info("Loading thumbnail cache from storage...");
        File rootDir = new File(mCacheDirPath);
        File[] files = rootDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return  pathname.getName().startsWith("thumb_");
            }
        });
        if (files == null) {
            return;
        }
        for(File f : files)
        {
            // A file named thumb_abc_3 splits into thumb, abc and 3, giving id abc and version 3;
            // for thumb_abc_ the trailing empty token is dropped by split, so the version becomes
            // "".
            String tokens [] = f.getName().split("_");
            if(tokens.length > 1) {
                String id = tokens[1];
                String version = tokens.length > 2 ? tokens[2] : "";
                FuzeLogger.info("Adding spaceId=" + id + " thumbId=" + version + " to cache, file = " + f.getName());
                mCache.put(id, version);
            }else
            {
                //delete
                f.delete();
            }
        }
    }

    /**
     * The message id is the cache key and the document key serves as the version, so a new
     * document key for the same message triggers a new download.
     */
    public void getDocumentThumbnail(String messageId, String thumbId, ThumbnailStoreDelegate delegate)
    {
        String url = "https://docs.conference.example/Handler2.ashx?action=getthumbnail&size=240x240&page=1&wait=1&key=" + thumbId;
        getThumbnail(messageId, thumbId, delegate, url);
    }

    public  void getSpaceThumbnail(String id, String version, ThumbnailStoreDelegate delegate)
    {
        String url = "https://api.conference.example/" +
                "workspace/" + id + "/thumb/120/true.";
        getThumbnail(id, version, delegate, url);
    }

    /**
     * Avatars always use an empty version, so any cached avatar file counts as current and is
     * never downloaded again.
     */
    public void getAvatar(String id, ThumbnailStoreDelegate delegate) {
        String url = "https://api.conference.example/" + "users/" + id + "/photo/120/true.";
        getThumbnail(id, "", delegate, url);
    }

    private void getThumbnail(String id, String version, ThumbnailStoreDelegate delegate, String url)
    {
        if(mCache.containsKey(id))
        {
            String cachedVersion = mCache.get(id);
            // A null version is treated as "", and versions are compared without regard to case.
            if(cachedVersion.compareToIgnoreCase(version == null ? "" : version) == 0)
            {
                //we have good one stored
                String cachedFilePath = thumbFile(id, version);
                // On a cache hit the delegate runs synchronously on the caller's thread, before
                // this method returns.
                delegate.OnThumbnailAvailable(id, version, cachedFilePath);
            }else
            {
                //the cached version is outdated
                downloadThumb(id, version, delegate, url);
            }
        }else
        {
            //we dont have one cached
            downloadThumb(id, version, delegate, url);
        }
    }

    private void downloadThumb(String id, String version, ThumbnailStoreDelegate delegate, String url)
    {
        FuzeLogger.info("Request for " + id + " " + version);

        ThumbnailRequest request = new ThumbnailRequest();
        request.id = id;
        request.version = version == null ? "" : version;
        request.thumbPath = thumbFile(id, version);
        request.delegate = delegate;
        request.url = url;

        // Deduplicates the work: the second request for abc version 3 only waits in the list for
        // the first one's download.
        if(findRequest(id, version) == null)
        {
            //no download in progress for this thumbnail yet
            new ThumbnailDownloader().execute(request);
        }
        // Every request is queued, including the one that started the download; the downloader
        // removes its own entry when it finishes.
        mInProgressRequests.add(request);
    }


    /**
     * Returns the first pending request with equal id and version, comparing without regard to
     * case and treating null as "".
     */
    private ThumbnailRequest findRequest(String id, String version)
    {
        for(ThumbnailRequest request : mInProgressRequests)
        {
            String curID = request.id == null ? "" : request.id;
            String curVersion = request.version == null ? "" : request.version;
            id = id == null ? "" : id;
            version = version == null ? "" : version;

            if(curID.compareToIgnoreCase(id) == 0 && curVersion.compareToIgnoreCase(version) == 0)
            {
                return request;
            }
        }
        return null;
    }

    private void delete(String id, String oldVersion) {
        FuzeLogger.info("Delete " + id + " " + oldVersion);
        String filePath = thumbFile(id, oldVersion);
        File file = new File(filePath);
        file.delete();
    }

    /**
     * A null version yields a path ending in "_", for example FuzeCache/thumb_abc_.
     */
    private String thumbFile(String id, String version)
    {
        return mCacheDirPath + "/thumb_" + id + "_" + (version == null ? "" : version);
    }

    /**
     * Runs on the UI thread from onPostExecute, after the initiating request has already been
     * removed from the list.
     */
    public void onDownloaded(ThumbnailRequest request) {

        FuzeLogger.info("Downloaded " + request.id + " " + request.version);

        if(mCache.containsKey(request.id ))
        {
            String oldVersion = mCache.get(request.id);
            // Deletes the old file only when the version actually changed, because an unchanged
            // version maps to the same path that was just written.
            if(request.version.compareToIgnoreCase(oldVersion) != 0)
            {
                //new version downloaded delete the old one
                delete(request.id, oldVersion);
            }
        }
        //save in cache
        mCache.put(request.id, request.version);
        //call the first callback
        FuzeLogger.info("Delegate for " + request.id + " " + request.version + " " + request.thumbPath);
        // The initiating request is notified directly because it is no longer in the list.
        request.delegate.OnThumbnailAvailable(request.id,
                request.version, request.thumbPath);

        // Removes and notifies every waiting request that matches, one at a time, until
        // findRequest returns null; every delegate receives the same file path.
        do {
            ThumbnailRequest currentRequest = findRequest(request.id, request.version);
            if(currentRequest == null) break;
            mInProgressRequests.remove(currentRequest);
            FuzeLogger.info("Cached delegate for " + currentRequest.id + " " + currentRequest.version + " " + request.thumbPath);
            currentRequest.delegate.OnThumbnailAvailable(currentRequest.id,
                    currentRequest.version, request.thumbPath);
        }while(true);

    }

    public void onDownloadFailed() {
    }

    class ThumbnailDownloader extends AsyncTask<ThumbnailRequest, Void, ThumbnailRequest> {

        /**
         * Kept so onPostExecute can remove this request from the list even when the result is
         * null.
         */
        private ThumbnailRequest mRequest;

        public ThumbnailDownloader() {
        }

        @Override
        protected ThumbnailRequest doInBackground(ThumbnailRequest... thumbnailRequests) {

            ThumbnailRequest request = thumbnailRequests[0];
            FuzeLogger.info("Download for " + request.id + " " + request.version);
            // Runs on a worker thread; the list is not synchronized, so the entry is removed later
            // on the UI thread.
            mRequest = request;
            try {

                Application application = new Application();
                // The Firebase token and user id are sent as cookies to authenticate the image
                // request.
                String token = application.getFirebaseToken();
                String userId = application.getFirebaseUserId();

                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpGet=new HttpGet(request.url);
                HttpResponse response;

                httpGet.addHeader("Cookie", "jwt-token=" + token + "; uid=" + userId);
                HttpParams param=httpGet.getParams();
                // Tells the Apache client to follow redirects, since the workspace and avatar URLs
                // may answer with one.
                param.setParameter("http.protocol.handle-redirects", Boolean.TRUE);
                httpGet.setParams(param);

                response = httpclient.execute(httpGet);
                Bitmap thumbnail = null;

                // Any status other than 200 counts as a failure, and no file is written.
                if(response.getStatusLine().getStatusCode() == 200)
                {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        int BUFFER_SIZE = 1024;
                        InputStream instream = entity.getContent();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        byte[] data = new byte[BUFFER_SIZE];
                        int len;
                        try {
                            // Copies the body in 1024-byte chunks; if a read fails, the bytes
                            // received so far are still decoded.
                            while ((len = instream.read(data)) != -1) {
                                bos.write(data, 0, len);
                            }

                            bos.close();
                        } catch (IOException e) {
                            FuzeLogger.error(Log.getStackTraceString(e));
                        }

                        byte[] responseArray = bos.toByteArray();

                        // decodeByteArray returns null for data that is not a decodable image, and
                        // that is then handled as a failure.
                        thumbnail = BitmapFactory.decodeByteArray(responseArray, 0, responseArray.length);
                        if (thumbnail == null) {
                            return null;
                        }
                        FileOutputStream output = new FileOutputStream(request.thumbPath);
                        // The image is re-encoded as PNG whatever its original format, and PNG
                        // ignores the quality argument of 100.
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, output);
                        output.close();
                    }else {
                        return null;
                    }
                }else
                {
                    FuzeLogger.info("Failed to get thumbnail! " + response.toString());
                    return null;
                }

            } catch (IOException x) {
                FuzeLogger.info("Download failed with " + x.toString());
                FuzeLogger.debug(Log.getStackTraceString(x));
                return null;
            }

            // Reaching here means the file at thumbPath now holds the image.
            return request;
        }

        @Override
        protected void onPostExecute(ThumbnailRequest request) {
            // Removed before dispatching so that the drain loop in onDownloaded does not notify
            // the initiating delegate a second time.
            mInProgressRequests.remove(mRequest);
            if (request == null) {
                onDownloadFailed();
            } else {
                onDownloaded(request);
            }
        }

    }

}
