/*
 * Holds one permission name string as a constant nested under the permission class.
 */
package com.talvovex.fastbikeracing;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talvovex.bikeracing.permission.C2D_MESSAGE"; 
    }
}
