/*
 * Fills TextViews with contact names and ImageViews with portraits for phone numbers, checking the
 * shared ContactCache before ContactApi. A name is looked up on the calling thread, or a
 * NameLoadTask is queued on a two-thread pool. A photo is looked up by number, then by contact id,
 * and otherwise a default portrait is set while UserPhotoLoader fetches the real one on the pool.
 * Fetched photos come back through onUserPhotoLoaded, which caches them and posts to
 * PhotoUpdateHandler. The pool is created lazily and dropped by shutdown, and a later request
 * builds a new one.
 */
package com.huawei.xs.widget.messaging.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XSNameAndHeadImageSetter {

    final Context context;

    final ContactCache contactCache;
    private static final String TAG = "AsynLoadImImageX";

    /**
     * Receives the what 3 messages that onUserPhotoLoaded posts with the cache key and the view.
     */
    final Handler handler = new PhotoUpdateHandler(this);

    /**
     * Created lazily by ensureExecutor and set back to null by shutdown.
     */
    private ExecutorService executor;

    public XSNameAndHeadImageSetter(Context context) {
        this.context = context;
        contactCache = ContactCache.getInstance();
    }

    /**
     * Caches the photo under the key UserPhotoLoader passes: the number for a cached file, so the
     * next tryToSetUserPhoto stops at step 1, else the contact id, which replaces the step-3
     * placeholder. It then posts what 3 with {key, view}, so the view is updated on the handler's
     * thread.
     */
    final void onUserPhotoLoaded(View imView, Bitmap photo, String number) {
        LogApi.d(TAG, "onLoadUserPhotoDone contactId: " + number);
        Object[] obj = { number, imView };
        contactCache.putBitmap(number, photo);
        handler.obtainMessage(3, obj)
                .sendToTarget();
    }

    /**
     * Returns the RcsPhotos folder on external storage with a trailing slash. Returns an empty
     * string when storage is not mounted, so callers must handle that result.
     */
    final String getPhotoDirectory() {
        String photoDir = "";
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File sdDir = null;
            sdDir = Environment.getExternalStorageDirectory();
            photoDir = sdDir.toString() + "/RcsPhotos/";
        }
        return photoDir;
    }

    private void loadPhotoAsync(ImageView imView, String number) {
        ensureExecutor();
        UserPhotoLoader task = new UserPhotoLoader(this, number, imView);
        executor.execute(task);
    }

    private void ensureExecutor() {
        // A pool that has fully terminated is also replaced, so loads keep working after its
        // threads are gone.
        if (executor == null || executor.isTerminated()) {
            int maxThreads = 2;
            executor = Executors.newFixedThreadPool(maxThreads);
        }
    }

    /**
     * Falls back to the number itself when ContactApi has no entry or the display name is empty.
     * The contact id is cached as the alias that step 2 of tryToSetUserPhoto reads.
     */
    private void setNameFromContacts(TextView container, String number) {
        Phone phone = ContactApi.getPhone(number);
        String name = null;
        if (null == phone) { // no phone info got
            name = number;
        } else {
            name = phone.getDisplayname();
            if (null == name || TextUtils.isEmpty(name)) {
                name = number;
            }
        }

        // Locks on the TAG constant, which also guards the alias write in tryToSetUserPhoto, so
        // name and alias updates do not interleave.
        synchronized (TAG) {
            contactCache.putName(number, name);
            container.setText(name);
            if (null != phone) {
                contactCache.putAlias(number, String.valueOf(phone.getContactId()));
            }
        }
    }

    /**
     * Returns false when it sets the anonymous default, or when no contact matches and the view is
     * left unchanged. Returns true when it sets a cached photo or a default placeholder.
     */
    private boolean tryToSetUserPhoto(ImageView imView, String number) {

        if(PhoneNumberUtils.isAnonymous(number)){    
              imView.setImageBitmap(DefaultPortraitProvider.getDefaultPortrait(0L));
              return false;
        }
        
        // 1. try to get from cache
        Bitmap photo = contactCache.getBitmap(number);
        if ((null != photo) && (!photo.isRecycled())) {
            LogApi.d(TAG, "tryToSetUserPhoto get contact portrait from cache");
            imView.setImageBitmap(photo);
            return true;
        }

        // 2. try to get alias
        String contactId = contactCache.getAlias(number);
        if (TextUtils.isEmpty(contactId)) {
            Phone phone = ContactApi.getPhone(number);
            if (null != phone) {
                contactId = Long.toString(phone.getContactId());
                synchronized (TAG) {
                    contactCache.putAlias(number, contactId);
                }
            } else {
                LogApi.d(TAG, "tryToSetUserPhoto null == phone");
                return false;
            }
        }

        // 3. try to get user image
        LogApi.d(TAG, "tryToSetUserPhoto number: " + number + "contactId: " + contactId);
        photo = contactCache.getBitmap(contactId);
        if ((null != photo) && (!photo.isRecycled())) {
            LogApi.d(TAG, "tryToSetUserPhoto get contact portrait from cache");
            imView.setImageBitmap(photo);
            return true;
        }

        // 4. load photo asy and set it to default firstly
        long id = Long.parseLong(contactId);
        photo = DefaultPortraitProvider.getDefaultPortrait(id);
        imView.setImageBitmap(photo);
        // Caching the placeholder under the contact id means a repeat call stops at step 3. For
        // contact id 42, the first call stores the default under "42" and queues a load; a second
        // call finds "42" and starts no second load.
        contactCache.putBitmap(contactId, photo);
        LogApi.d(TAG, "tryToSetUserPhoto set default portrait");
        loadPhotoAsync(imView, number);
        return true;
    }

    private void loadNameAsync(TextView container, String number) {
        ensureExecutor();
        NameLoadTask task = new NameLoadTask(this, number, container);
        executor.execute(task);
    }

    private void trytoSetContactName(TextView container, String number) {
        String cacheName = contactCache.getName(number);
        LogApi.d(TAG, "trytoSetContactName number: " + number + ", name: " + cacheName);
        if (TextUtils.isEmpty(cacheName)) {
            setNameFromContacts(container, number);
        } else {
            container.setText(cacheName);
        }
    }

    /**
     * A cached name is shown at once. Otherwise a NameLoadTask is queued and the view keeps its
     * current text until that task runs.
     */
    private void trytoSetContactNameAsync(TextView container, String number) {
        String cacheName = contactCache.getName(number);
        LogApi.d(TAG, "trytoSetContactNameAsync number: " + number + ", name: " + cacheName);
        if (TextUtils.isEmpty(cacheName)) {
            loadNameAsync(container, number);
        } else {
            container.setText(cacheName);
        }
    }

    /**
     * shutdownNow tries to stop running loads. Setting the field to null lets the next request
     * build a fresh pool through ensureExecutor.
     */
    public void shutdown() {
        if (null != executor) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Sets the contact name, taken from the cache if present.
     */
    public void setContactName(TextView container, String number) {
        container.setTag(number);
        trytoSetContactName(container, number);
    }

    public boolean setUserPhoto(ImageView imView, String number) {
        return tryToSetUserPhoto(imView, number);
    }

    public void setContactNameAsync(TextView container, String number) {
        container.setTag(number);
        trytoSetContactNameAsync(container, number);
    }

}
