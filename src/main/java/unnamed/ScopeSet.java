/*
 * Carries a mutable set of Scope objects in a public field that stays null until assigned.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeSet {
  public Set<Scope> scopes;
}
