// Stand-in for Kawa's gnu.kawa.reflect.Invoke: constructs objects and calls methods by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Invoke {
  /** (class-or-class-name arg ...) constructs that class with the arguments. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      return call(type, null, "<init>", Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** (class method-name arg ...) calls that static method. */
  public static final Procedure invokeStatic = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call((Class<?>) args[0], null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  /**
   * Calls the public constructor (name "<init>") or method of that name whose parameters take the
   * arguments, numbers and texts converted to what the parameters need. A void method gives
   * Values.empty.
   */
  public static Object call(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    List<Executable> candidates = new ArrayList<>(Arrays.asList(type.getConstructors()));
    candidates.addAll(Arrays.asList(type.getMethods()));
    // The first candidate in reflection order whose parameters fit is used; Kawa instead picks the
    // most specific overload.
    for (Executable candidate : candidates) {
      boolean named = candidate instanceof Constructor ? name.equals("<init>") : candidate.getName().equals(name);
      Object[] converted = named && candidate.getParameterCount() == args.length ? convert(candidate.getParameterTypes(), args) : null;
      if (converted == null) {
        continue;
      }
      try {
        if (candidate instanceof Constructor) {
          return ((Constructor<?>) candidate).newInstance(converted);
        }
        Method method = (Method) candidate;
        Object result = method.invoke(target, converted);
        return method.getReturnType() == void.class ? Values.empty : result;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + " taking " + Arrays.toString(args));
  }

  private static Object[] convert(Class<?>[] types, Object[] args) {
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      // Only int, long, float, double and boolean parameters are filled; byte, short and char
      // parameters never match here, unlike Kawa.
      if (type.isPrimitive()) {
        converted[i] = arg instanceof Number ? number(type, (Number) arg) : type == boolean.class && arg instanceof Boolean ? arg : null;
        if (converted[i] == null) {
          return null;
        }
      } else if (arg == null || type.isInstance(arg)) {
        converted[i] = arg;
      } else if (type == String.class && arg instanceof CharSequence) {
        converted[i] = arg.toString();
      } else {
        return null;
      }
    }
    return converted;
  }

  private static Object number(Class<?> type, Number number) {
    if (type == int.class) {
      return number.intValue();
    } else if (type == long.class) {
      return number.longValue();
    } else if (type == float.class) {
      return number.floatValue();
    } else if (type == double.class) {
      return number.doubleValue();
    }
    return null;
  }
}
