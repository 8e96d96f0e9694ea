/*
 * Declares no members of its own beyond those of ScopedBase.
 */
package unnamed

interface ScopeMarker : ScopedBase
