// Stand-in for Kawa's gnu.mapping.ThreadLocation: a named location with a value per thread.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
  private static final Map<Symbol, ThreadLocation> byName = new ConcurrentHashMap<>();

  private static final Object UNBOUND = new Object();

  private final Symbol name;

  private final ThreadLocal<Object> value = ThreadLocal.withInitial(() -> UNBOUND);

  private ThreadLocation(Symbol name) {
    this.name = name;
  }

  /** The one location of this name; the property argument is not kept. */
  public static ThreadLocation getInstance(Symbol name, Object property) {
    return byName.computeIfAbsent(name, ThreadLocation::new);
  }

  @Override
  public Object get() {
    Object current = value.get();
    if (current == UNBOUND) {
      throw new UnboundLocationException(name);
    }
    return current;
  }

  public void set(Object newValue) {
    value.set(newValue);
  }
}
