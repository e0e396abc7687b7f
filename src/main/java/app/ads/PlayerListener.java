/*
 * Callback contract for player state. It covers changes to audio attributes, metadata, loading,
 * playing, tracks, volume, playback state, repeat and shuffle modes, surface size, position and
 * errors, plus a batched onEvents. No method has a default body, so implementers define every one.
 */
package app.ads;

import androidx.annotation.Nullable;

public interface PlayerListener {
    void onAudioAttributesChanged(AudioSettings audioSettings);

    void onMediaMetadataChanged(MediaDetails metadata);

    void onIsLoadingChanged(boolean isLoading);

    void onIsPlayingChanged(boolean isPlaying);

    void onTrackSelectionsChanged(TrackSelections trackSelections);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onPlaybackStateChanged(int playbackState);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleChanged(boolean shuffle);

    void onMediaItemTransition(@Nullable MediaEntry mediaEntry, int reason);

    void onEvents(PlayerEventSet events);

    void onTracksChanged(TrackGroupsInfo tracks);

    void onSurfaceSizeChanged(int width, int height);

    void onVolumeChanged(float volume);

    void onPlayerErrorChanged(@Nullable PlaybackFailure error);

    /**
     * Deprecated form that reports playback state together with playWhenReady;
     * onPlaybackStateChanged reports the state alone.
     */
    @Deprecated
    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onPlayerError(PlaybackFailure error);

    void onPositionChanged(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition);

    void onPlaybackSuppressionReasonChanged(int reason);
}
