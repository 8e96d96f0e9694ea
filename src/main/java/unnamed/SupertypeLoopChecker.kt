/*
 * Defines a hook that checks a type's supertypes for loops and returns the supertypes to keep,
 * using neighbors to expand a type constructor and reportLoop to report a looping type.
 */
package unnamed

public interface SupertypeLoopChecker {
   public fun checkSupertypes(
      currentTypeConstructor: TypeConstructor,
      superTypes: Collection<KotlinType>,
      neighbors: (TypeConstructor) -> Iterable<KotlinType>,
      reportLoop: (KotlinType) -> Unit
   ): Collection<KotlinType>

   /**
    * Does no checking: it never calls neighbors or reportLoop and returns superTypes as given.
    */
   public object NoOp : SupertypeLoopChecker {
      public override fun checkSupertypes(
         currentTypeConstructor: TypeConstructor,
         superTypes: Collection<KotlinType>,
         neighbors: (TypeConstructor) -> Iterable<KotlinType>,
         reportLoop: (KotlinType) -> Unit
      ): Collection<KotlinType> {
         return superTypes
      }
   }
}
