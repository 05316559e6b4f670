/*
 * Static helpers that return random numbers, each call drawing from a newly built SecureRandom;
 * generateRandomIntArray fills its list through generateRandomInt with one shared bound.
 */
package com.evlato.sdk.core.idg;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class RandomHelper {

    public static double generateRandomDouble() {
        SecureRandom secureRandom = new SecureRandom();
        return secureRandom.nextDouble();
    }

    public static float generateRandomFloat() {
        SecureRandom secureRandom = new SecureRandom();
        return secureRandom.nextFloat();
    }

    /**
     * Only the first argument is used, as the exclusive upper bound passed to nextInt, so it must
     * be positive; with no arguments any int value may come back.
     */
    public static int generateRandomInt(int... ranges) {
        if (ranges != null && ranges.length > 0) {
            return new SecureRandom().nextInt(ranges[0]);
        }
        return new SecureRandom().nextInt();
    }

    public static List<Integer> generateRandomIntArray(int count, boolean repeat, int... range) {
        List<Integer> randomInts = new ArrayList<>(count);
        int _int;
        for (int i = 0; i < count; i++) {
            // With repeat false a value already in the list is drawn again, so count must not
            // exceed the bound or this loop never ends.
            do {
                _int = generateRandomInt(range);
            } while (!repeat && randomInts.contains(_int));
            randomInts.add(_int);
        }
        return randomInts;
    }

    public static long generateRandomLong() {
        SecureRandom secureRandom = new SecureRandom();
        return secureRandom.nextLong();
    }
}
