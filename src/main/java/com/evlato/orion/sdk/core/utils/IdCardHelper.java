package com.evlato.orion.sdk.core.utils;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;

import java.util.Locale;

/**
 * Checks an 18-character resident identity number: 17 digits and the check character of the
 * national standard (weighted sum modulo 11).
 */
public class IdCardHelper {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns the number trimmed and with an upper-case X, or throws when it is not valid.
     */
    public static String validateIdentityCard(String idCard) throws OrionIllegalParameterException {
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[0-9X]")) {
            throw new OrionIllegalParameterException("idCard must be 17 digits and a check character.");
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            throw new OrionIllegalParameterException("idCard check character does not match.");
        }
        return id;
    }
}
