package unnamed

/** What a LoadingView shows: nothing, a spinner, or a retry text. */
enum class LoadingState {
    Hide,
    Loading,
    Retry,
}
