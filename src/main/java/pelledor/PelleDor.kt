/*
 * Answers questions about special function names by looking them up in tables inherited from
 * SpecialSignatureBase. signaturesByName maps a name to its signatures, nameBySignature maps a
 * signature back to a name, and specialNames holds the names. Checks on a descriptor first compute
 * its signature with SignatureUtils.
 */
package pelledor

import builtins.BuiltIns
import descriptors.FunctionDescriptor
import naming.SymbolName
import overrides.firstOverridden
import signature.SignatureUtils
import arrays.CollectionUtils

object PelleDor : SpecialSignatureBase() {
    fun getSignaturesByName(name: SymbolName): List<SymbolName> {
        // A name with no entry gives an empty list, not null.
        return SpecialSignatureBase.signaturesByName.get(name) ?: CollectionUtils.emptyList()
    }

    fun getSpecialName(functionDescriptor: FunctionDescriptor): SymbolName? {
        val map = SpecialSignatureBase.nameBySignature
        // A descriptor with no signature gives null before any lookup.
        val signature = SignatureUtils.signatureOf(functionDescriptor) ?: return null
        return map.get(signature)
    }

    fun isSpecialName(name: SymbolName): Boolean {
        return SpecialSignatureBase.specialNames.contains(name)
    }

    fun hasSpecialGenericSignature(functionDescriptor: FunctionDescriptor): Boolean {
        // The predicate looks up the signature of each overridden function in turn
        return BuiltIns.isBuiltIn(functionDescriptor) && functionDescriptor.firstOverridden {
            SpecialSignatureBase.nameBySignature.containsKey(SignatureUtils.signatureOf(it))
        } != null
    }

    fun isRemoveAtFunction(descriptor: FunctionDescriptor): Boolean {
        // Both the name and the signature must match; the name test runs first and can skip the
        // signature work.
        return descriptor.name.asString() == "removeAt" && SignatureUtils.signatureOf(descriptor) == SpecialSignatureBase.removeAtSignature.signature
    }
}
