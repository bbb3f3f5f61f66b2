/*
 * Callback whose single onPrepared method receives a MediaPlayerHost and its MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

public interface MediaPlayerCallback
{
    void onPrepared(final MediaPlayerHost host, final MediaPlayer player);
}
