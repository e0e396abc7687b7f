package analytics

/**
 * Screen events of the view models. Analytics2 is the implementation that ViewModelModule builds.
 */
interface Analytics {
    /**
     * Implementations get only the screen name and choose the event name and parameter keys
     * themselves.
     */
    fun logScreen(screenName: String)
}
