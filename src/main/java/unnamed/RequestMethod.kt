package unnamed

/** The HTTP method of a request made through RequestFactory. */
enum class RequestMethod {
    /**
     * The name is sent verbatim as the HTTP method.
     */
    POST
}
