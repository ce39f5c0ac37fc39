/*
 * Empty generic interface; implementing it adds no methods or behaviour.
 */
package lang;

public interface Marker<R> {}
