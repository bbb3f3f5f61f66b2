package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zalsatec.AVPro.MovieCapture.Manager;

/** Passes the result of a media scan that Manager.UpdateMediaGallery asked for to Manager.onMediaScanned. */
public class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Manager.onMediaScanned(uri, path);
    }
}
