package sound

import android.content.Context
import android.media.SoundPool
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool

/** Robolectric's SoundPool shadow, remembering every pool that loads a sound so a test can find it. */
@Implements(SoundPool::class)
class RecordingSoundPool : ShadowSoundPool() {
    @Implementation
    override fun load(context: Context, resId: Int, priority: Int): Int {
        // A set, so a pool loading several sounds is kept once; it lives across tests, which each
        // clear it first.
        pools += this
        return super.load(context, resId, priority)
    }

    companion object {
        val pools = mutableSetOf<RecordingSoundPool>()
    }
}
