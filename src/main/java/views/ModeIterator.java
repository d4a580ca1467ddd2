/*
 * Wraps an iterator and changes what it yields according to a mode fixed by the constructor. The
 * count field holds the running index, the remaining number to skip, or the remaining number to
 * take, depending on the mode. All modes are read-only.
 */
package views;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ModeIterator implements Iterator, W5.a_2 {
	public final Iterator iterator;
	public int count;

	// 0: pairs each element with its index, 1: skips the first count elements, 2: yields at most count elements
	public final int mode;

	public ModeIterator(Iterator iterator) {
		mode = 0;
		V5.j.f("iterator", iterator);
		this.iterator = iterator;
	}

	public ModeIterator(c6.b_2 sequence) {
		mode = 1;
		iterator = sequence.a.iterator();
		count = sequence.b;
	}

	public ModeIterator(c6.m_2 sequence) {
		mode = 2;
		sequence.getClass();

		// The take limit is always 10, whatever the sequence holds, so a source of 15 elements
		// yields only its first 10.
		count = 10;
		iterator = sequence.a.iterator();
	}

	@Override
	public final boolean hasNext() {
		switch (mode) {
		case 0: {
			return iterator.hasNext();
		}
		case 1: {
			// Skipping happens lazily on the first hasNext or next and drives count to zero, so
			// later calls only delegate. If the source is shorter than the skip, the iterator is
			// simply empty.
			while (0 < count) {
				if (!iterator.hasNext()) {
					break;
				}

				iterator.next();
				count -= 1;
			}
			return iterator.hasNext();
		}
		default: {
			return 0 < count ? iterator.hasNext() : false;
		}
		}
	}

	@Override
	public final Object next() {
		switch (mode) {
		case 0: {
			int index = count;
			count = count + 1;
			// The index goes negative only after int overflow, and count has already been
			// incremented by then.
			if (index < 0) {
				Lists.throwIndexOverflow();
				throw null;
			}

			Object item = iterator.next();
			return new IndexedItem(index, item);
		}
		case 1: {
			while (0 < count) {
				if (!iterator.hasNext()) {
					break;
				}

				iterator.next();
				count -= 1;
			}

			return iterator.next();
		}
		default: {
			// Only the budget is checked here; if budget remains but the source has run out,
			// iterator.next() fails.
			if (count == 0) {
				throw new NoSuchElementException();
			}

			count -= 1;
			return iterator.next();
		}
		}
	}

	@Override
	public final void remove() {
		switch (mode) {
		case 0: {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		case 1:
		case 2: {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		}
	}
}
