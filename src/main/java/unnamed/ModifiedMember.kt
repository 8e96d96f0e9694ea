/*
 * Derives a member's visibility and its abstract, final and static flags from its JVM modifier
 * bitmask using java.lang.reflect.Modifier.
 */
package unnamed

import java.lang.reflect.Modifier

public interface ModifiedMember : KModifiersOwner {
   public val modifiers: Int

   public override val visibility: Visibility
      get() {
         val flags: Int = modifiers
         // Checks public, then private, then protected, and falls back to package-private;
         // protected is split by the static bit, so flags 0x0C (PROTECTED | STATIC) give
         // PROTECTED_STATIC.
         return if (Modifier.isPublic(flags)) Visibilities.PUBLIC else (if (Modifier.isPrivate(flags)) Visibilities.PRIVATE
            else (if (Modifier.isProtected(flags)) (if (Modifier.isStatic(flags)) PROTECTED_STATIC else PROTECTED)
               else PACKAGE_PRIVATE))
      }

   public override val isAbstract: Boolean
      get() {
         return Modifier.isAbstract(modifiers)
      }

   public override val isFinal: Boolean
      get() {
         return Modifier.isFinal(modifiers)
      }

   public override val isStatic: Boolean
      get() {
         return Modifier.isStatic(modifiers)
      }
}
