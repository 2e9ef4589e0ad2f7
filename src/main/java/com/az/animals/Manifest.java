/*
 * Holds one permission-name constant, scoped to the app's package.
 */
package com.az.animals;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.az.animals.permission.C2D_MESSAGE";
    }
}
