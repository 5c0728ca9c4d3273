/*
 * Static helpers for null-safe equality of objects and object arrays, and for building hash codes
 * step by step; the boolean and object overloads reduce their input to an int (true is 1, null is
 * 0) and feed the int overload.
 */
package cx.grapho.melarossa.util.http;

/**
 * Helper methods for hash codes and null-safe equality checks.
 *
 */
public final class LangUtils {

	/**
	 * Constructor to disallow instances.
	 */
	private LangUtils() {
		//will never be called
	}

	public static final int HASH_SEED = 17;
	public static final int HASH_OFFSET = 37;

	public static int hashCode(final int seed, final boolean b) {
		return hashCode(seed, b ? 1 : 0);
	}

	public static int hashCode(final int seed, final Object o) {
		return hashCode(seed, o != null ? o.hashCode() : 0);
	}

	public static boolean equals(final Object o1, final Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	} 

	public static boolean equals(final Object[] a1, final Object[] a2) {
		if (a1 == null) {
			return a2 == null;
		}

		if ((a2 == null) || (a1.length != a2.length)) {
			return false;
		}

		for (int i = 0; i < a1.length; i++) {
			if (!equals(a1[i], a2[i])) {
				return false;
			}
		}

		return true;
	}
	
	public static int hashCode(final int seed, final int i) {
		// Example: seed 17 with i 5 gives 17*37+5 = 634; overflow wraps silently.
		return seed * HASH_OFFSET + i;
	}

}
