/*
 * Single-method factory interface; callers get back a plain Object and must cast it.
 */
package events;

public interface EnumMapFactory {
    Object newEnumMap();
}
