// Stand-in for the MSA OAID SDK's listener interface (outside SDK, not on Maven Central).
package com.lanrelor.msa.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
