package app.collect;

/** Stand-in for Guava's RegularImmutableSet: EMPTY is the empty set that Hilt's generated component binds. */
public final class ArrayImmutableSet extends BaseImmutableSet {
    public static final ArrayImmutableSet EMPTY = new ArrayImmutableSet(new Object[0]);
    public final Object[] elements;
    public final int elementCount;

    public ArrayImmutableSet(Object[] elements) {
        this.elements = elements;
        this.elementCount = elements.length;
    }

    public boolean isEmpty() {
        return elementCount == 0;
    }

    public ReadOnlyIterator elementIterator() {
        return new ReadOnlyIterator(elements);
    }
}
