/*
 * A deferred action with no arguments and no result, run by calling change().
 */
package nc.core.util.interfaces;

public interface StatusChanger {
    void change();
}
