/*
 * Open subclass of BaseReporter that adds nothing, so other reporters can extend it.
 */
package unnamed

public open class ReportingBase : BaseReporter() {
}
