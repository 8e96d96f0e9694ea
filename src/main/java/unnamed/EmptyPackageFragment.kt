/*
 * A package fragment known only by its qualified name: it reports no annotations, descriptors or
 * subpackages, and two instances are equal exactly when their qualified names match, which
 * hashCode mirrors.
 */
package unnamed

class EmptyPackageFragment(private val fqName: FqName) : PackageFragmentBase(), PackageElement {
    override fun isEmpty(): Boolean = false

    override fun getAnnotations(): List<Annotation> = emptyList()

    override fun findAnnotation(fqName: FqName): Annotation? = null

    override fun getFqName(): FqName = fqName

    override fun equals(other: Any?): Boolean = other is EmptyPackageFragment && getFqName() == other.getFqName()

    override fun hashCode(): Int = getFqName().hashCode()

    override fun getContributedDescriptors(nameFilter: (Name) -> Boolean) = emptyList<DeclarationDescriptor>()

    override fun toString() = "${EmptyPackageFragment::class.java.name}: ${getFqName()}"

    override fun getSubPackages() = emptyList<PackageElement>()
}
