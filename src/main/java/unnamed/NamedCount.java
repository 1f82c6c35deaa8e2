/*
 * Plain mutable holder pairing a name with an int count.
 */
package unnamed;

final class NamedCount {
    String name;
    int count;
}
