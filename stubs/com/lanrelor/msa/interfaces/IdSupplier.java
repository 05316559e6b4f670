// Stand-in for the MSA OAID SDK's id supplier (outside SDK, not on Maven Central).
package com.lanrelor.msa.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
