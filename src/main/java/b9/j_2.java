/*
 * Singleton instance a plus six mutable static fields, each null until it is assigned.
 */
package b9;

import Y5.m0_2;

import app.model.L_2;

public final class j_2 {
    public static X2.c_2 b;
    public static L_2 c;
    public static n9.b_2 d;
    public static m0_2 e;
    public static X2.c_2 f;
    public static K_2 g;
    public static final j_2 a = new j_2();
}
