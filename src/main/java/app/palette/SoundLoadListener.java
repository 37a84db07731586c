package app.palette;

import android.media.SoundPool;

import sound.TapFeedback;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // A status of 0 means the sample was loaded successfully
        TapFeedback.loaded = status == 0;
    }
}
