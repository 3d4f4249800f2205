/*
 * Holds one int constant, zero, set in a static block that also calls BigInteger.valueOf four
 * times.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        // the created values are discarded
        BigInteger.valueOf(0L);
        BigInteger.valueOf(1L);
        BigInteger.valueOf(2L);
        BigInteger.valueOf(4L);
    }
}
