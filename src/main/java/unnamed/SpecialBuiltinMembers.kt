/*
 * Decides whether a member is special by checking its name and erased signature against
 * BuiltinMembersBase's sets, and finds the overridden member that makes it so. Both public lookups
 * test the name first and only then walk the overridden members computing signatures.
 */
package unnamed

object SpecialBuiltinMembers : BuiltinMembersBase() {
    fun isSpecialFunction(descriptor: CallableMember): Boolean {
        return BuiltinMembersBase.erasedParameterSignatures().contains(SignatureMapping.computeSignature(descriptor))
    }

    fun isSpecialName(name: SymbolName): Boolean {
        return BuiltinMembersBase.erasedParameterNames().contains(name)
    }

    @JvmStatic
    fun getSpecialOverride(functionDescriptor: FunctionMember): FunctionMember? =
        when {
            // A special name alone is not enough: overridden members are searched for one whose
            // signature is in the set, and with none found the result is null.
            isSpecialName(functionDescriptor.name) -> {
                DescriptorSearch.findFirstOverridden(
                    functionDescriptor,
                    false
                ) { isSpecialFunction(it) } as FunctionMember?
            }
            else -> null
        }

    @JvmStatic
    fun getBuiltinSpecialSignature(descriptor: CallableMember): BuiltinMembersBase.SignatureInfo? =
        when {
            descriptor.name !in BuiltinMembersBase.erasedParameterNames() -> null
            else -> {
                // Yields null when the name is not special, when no overridden special function is
                // found, or when no signature can be computed for it.
                BuiltinMembersBase.signatureInfo(
                    SignatureMapping.computeSignature(
                         DescriptorSearch.findFirstOverridden(
                            descriptor,
                            false
                        ) {
                            // Only function members count here, even though descriptor may be any
                            // callable.
                            it is FunctionMember && isSpecialFunction(it)
                        } ?: return null
                    ) ?: return null
                )
            }
        }
}
