package app.collect;

/** Stand-in for Guava's ImmutableSet under the shrunk name the decompiled Hilt fragment code reads. */
public abstract class BaseImmutableSet {
    public static final int FLAGS = 0;
}
