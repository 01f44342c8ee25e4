/*
 * Holds a single permission name string constant under Manifest.permission.
 */
package com.fenvalor.bubblewalpapr;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenvalor.com.fenvalor.bubblewalpapr.permission.C2D_MESSAGE";
    }
}
