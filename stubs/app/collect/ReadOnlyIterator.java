/*
 * No hasNext or Iterator, unlike Guava's.
 */
package app.collect;

import java.util.NoSuchElementException;

/** Stand-in for Guava's UnmodifiableIterator over an array. */
public final class ReadOnlyIterator {
    private final Object[] elements;
    private int index;

    public ReadOnlyIterator(Object[] elements) {
        this.elements = elements;
    }

    public Object next() {
        if (index >= elements.length) throw new NoSuchElementException();
        return elements[index++];
    }
}
