/*
 * Growable array-backed list. elements holds the items in slots 0 through size - 1, and any slots
 * past size are spare capacity. Inserts shift later items right, removals shift them left, and
 * each change bumps modCount. All four mutators call e() before touching the array. EMPTY is one
 * shared zero-capacity instance whose r is set to false at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList<E> extends io4<E> implements RandomAccess {
    /**
     * Shared by every user, so any state change on it is seen by all of them.
     */
    public static final ObjectArrayList<Object> EMPTY = new ObjectArrayList<>(new Object[0], 0);
    public E[] elements;
    public int size;

    static {
        EMPTY.r = false;
    }

    public ObjectArrayList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, E o) {
        e();
        // Valid insertion positions are 0 through size inclusive, and i == size appends. Any other
        // value falls through to the exception below.
        if (i >= 0) {
            int count = this.size;
            if (i <= count) {
                E[] elements = this.elements;
                if (count < elements.length) {
                    // With room to spare, the slots from i to size shift one place right in place;
                    // arraycopy handles the overlap.
                    System.arraycopy(elements, i, elements, i + 1, count - i);
                } else {
                    // Full: move everything into a larger array, leaving a gap at i
                    Object[] grown = new Object[te4.a(count, 3, 2, 1)];
                    // Copies the head before i and then the tail after a one-slot gap, which
                    // leaves slot i free for o.
                    System.arraycopy(elements, 0, grown, 0, i);
                    System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
                    this.elements = (E[]) grown;
                }
                this.elements[i] = o;
                this.size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(indexMessage(i));
    }

    @Override
    public final boolean add(E o) {
        e();
        int count = this.size;
        E[] elements = this.elements;
        if (count == elements.length) {
            // Growth example: a full array of length 4 becomes length 7 (4 * 3 / 2 + 1), and a
            // zero-length array becomes length 1, so an empty backing array can still grow.
            this.elements = Arrays.copyOf(elements, count * 3 / 2 + 1);
        }
        this.elements[this.size++] = o;
        modCount++;
        return true;
    }

    @Override
    public final fs4 d(int i) {
        // The new capacity i must be at least size, so no stored element is cut off. The copy
        // keeps the same size.
        if (i < size) {
            throw new IllegalArgumentException();
        }
        Object[] copy = Arrays.copyOf(elements, i);
        return new ObjectArrayList<>(copy, size);
    }

    public final String indexMessage(int i) {
        return jk0.a(35, "Index:", i, ", Size:", size);
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return elements[i];
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(indexMessage(i));
        }
    }

    @Override
    public final E remove(int i) {
        e();
        checkIndex(i);
        E[] elements = this.elements;
        E o = elements[i];
        int count = this.size;
        // Only items after i move, so removing the last item just shrinks size.
        if (i < count - 1) {
            System.arraycopy(elements, i + 1, elements, i, count - i - 1);
        }
        this.size--;
        modCount++;
        return o;
    }

    /**
     * Replaces the item in place without changing size, but still counts as a modification in
     * modCount.
     */
    @Override
    public final E set(int i, E o) {
        e();
        checkIndex(i);
        E[] elements = this.elements;
        E previous = elements[i];
        elements[i] = o;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }
}
