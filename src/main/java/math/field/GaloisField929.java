/*
 * Arithmetic modulo the prime 929 through exp and log tables of powers of 3, filled once by the
 * constructor and shared through INSTANCE.
 */
package math.field;

import math.poly.FieldElement;

public final class GaloisField929 {
    public final FieldElement zero;
    public final FieldElement one;
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Example: inverse(3) reads expTable[927], which is 310, since 3·310 = 930 ≡ 1 mod 929.
        return this.expTable[928 - this.logTable[a]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example: multiply(3, 9) adds logs 1 and 2, giving expTable[3] = 27.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }

    public GaloisField929() {
        // Powers of 3 modulo 929 and their discrete logarithms
        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = (value * 3) % 929;
        }
        // 3 is a primitive root mod 929, so the first 928 powers cover each nonzero value once and
        // every log slot is filled.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new FieldElement(this, new int[]{0});
        this.one = new FieldElement(this, new int[]{1});
    }
    public static final GaloisField929 INSTANCE = new GaloisField929();

} // end of GaloisField929
