/*
 * Immutable snapshot of a media player's state: timeline, current and loading period, positions,
 * playback state and error, track data, metadata, play-when-ready settings and playback
 * parameters. Only the three buffered and current position fields are volatile and mutable; every
 * other instance field is final. State changes never modify an instance. Instead, each with- or
 * copy- method returns a new one that copies all fields from this object except the ones it
 * replaces, and createInitial supplies the starting point.
 */
package unnamed;

import java.util.List;

public final class PlaybackInfo {

  /**
   * Shared placeholder period id built around a fresh Object; createInitial uses it for both the
   * playing and the loading period.
   */
  public static final MediaPeriodId UNSET_PERIOD_ID = new MediaPeriodId(new Object());

  public final Timeline timeline;

  public final MediaPeriodId periodId;

  public final long requestedContentPositionUs;

  public final long contentPositionUs;

  /**
   * An int code; createInitial sets it to 1.
   */
  public final int playbackState;

  public final PlaybackException playbackError;

  public final boolean isLoading;

  public final TrackGroupArray trackGroups;

  public final com.google.android.gms.internal.ads.e trackSelectorResult;

  public final List<Metadata> staticMetadata;

  /**
   * Starts equal to periodId in createInitial and changes independently through
   * withLoadingPeriodId.
   */
  public final MediaPeriodId loadingPeriodId;

  public final boolean playWhenReady;

  public final int playbackSuppressionReason;

  public final PlaybackParameters playbackParameters;

  /**
   * These three fields can be updated after construction. Volatile makes each write visible to
   * other threads, and the Java memory model makes reads and writes of volatile longs atomic.
   * Every copy method reads their current values at the moment it is called.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long positionUs;

  /**
   * Both flags start false; no method in this class changes offloadSchedulingEnabled.
   */
  public final boolean isSleeping;
  public final boolean offloadSchedulingEnabled;

  /**
   * Creates the initial playback info for the given track selector result.
   *
   * @param emptyTrackSelectorResult The track selector result to use.
   * @return New playback info with initial state.
   */
  public static PlaybackInfo createInitial(com.google.android.gms.internal.ads.e emptyTrackSelectorResult) {
    // Starts from the shared Timeline and TrackGroupArray constants, with playbackState 1, no
    // error, not loading, an empty static metadata list, the unset period id for both periods, and
    // play-when-ready off with suppression reason 0.
    Timeline initialTimeline = Timeline.a;
    MediaPeriodId initialPeriodId = UNSET_PERIOD_ID;
    TrackGroupArray initialTrackGroups = TrackGroupArray.d;
    ReadOnlyListIterator<Object> listIterator = ImmutableLists.ITERATOR;
    // requestedContentPositionUs starts at Long.MIN_VALUE + 1, the same value Window.set uses for
    // unset times, while the other positions start at 0.
    return new PlaybackInfo(
        initialTimeline,
        initialPeriodId,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* contentPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        initialTrackGroups,
        emptyTrackSelectorResult,
        /* staticMetadata= */ (List) ImmutableArrayList.EMPTY,
        /* loadingMediaPeriodId= */ initialPeriodId,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        PlaybackParameters.d_3,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* isSleeping= */ false,
        /* offloadSchedulingEnabled= */ false);
  }

  /**
   * Stores every argument as given with no validation or copying; staticMetadata keeps the
   * caller's list reference.
   */
  public PlaybackInfo(
      Timeline timeline,
      MediaPeriodId periodId,
      long requestedContentPositionUs,
      long contentPositionUs,
      int playbackState,
      PlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      com.google.android.gms.internal.ads.e trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaPeriodId loadingPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      boolean isSleeping,
      boolean offloadSchedulingEnabled) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.contentPositionUs = contentPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingPeriodId = loadingPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.isSleeping = isSleeping;
    this.offloadSchedulingEnabled = offloadSchedulingEnabled;
  }

  /**
   * Replaces the period, every position except bufferedPositionUs, the track groups, the track
   * selector result and the static metadata. Timeline, state, error, loading period and play
   * settings carry over, and bufferedPositionUs is taken from this instance's current volatile
   * value.
   */
  public PlaybackInfo copyWithNewPosition(
      MediaPeriodId periodId,
      long positionUs,
      long requestedContentPositionUs,
      long contentPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      com.google.android.gms.internal.ads.e trackSelectorResult,
      List<Metadata> staticMetadata) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * Swaps only the timeline and keeps everything else, including the period ids and positions.
   */
  public PlaybackInfo copyWithTimeline(Timeline timeline) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * Changes only playbackState; the error field is left as is, so setting a new state does not
   * clear a previous error.
   */
  public PlaybackInfo withPlaybackState(int playbackState) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * Passing null clears the error while keeping the playback state.
   */
  public PlaybackInfo withPlaybackError(PlaybackException playbackError) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * Only the loading period changes; periodId, the playing period, is left untouched.
   */
  public PlaybackInfo withLoadingPeriodId(MediaPeriodId loadingPeriodId) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * The two play settings are replaced together, so a caller changing one must pass the current
   * value of the other.
   */
  public PlaybackInfo withPlayWhenReady(
      boolean playWhenReady, int playbackSuppressionReason) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }

  /**
   * Changes only isSleeping; every other field, including offloadSchedulingEnabled, is carried
   * over.
   */
  public PlaybackInfo withIsSleeping(boolean isSleeping) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isSleeping,
        offloadSchedulingEnabled);
  }
}
