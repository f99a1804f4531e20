/*
 * Holds the package's C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.galtero.minifilmv6;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.galtero.minifilmv6.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
