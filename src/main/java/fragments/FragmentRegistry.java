/*
 * Empty type; the tests expect a dispatch on one to throw IllegalStateException.
 */
package fragments;

public class FragmentRegistry {
}
