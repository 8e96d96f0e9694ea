package unnamed

/** The answer of a page's JavaScript handler to BridgeWebView.callHandler; the default one logs it. */
open class BridgeCallback {
    /**
     * Override this to handle the answer; data may be null.
     */
    open fun onResult(data: String?) {
        DebugLog.log("bridge answer: $data")
    }
}
