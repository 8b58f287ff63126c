// Stand-in for App Inventor's YAIL runtime module: what a compiled screen calls on the current
// form, its components and YAIL lists. A YAIL list here is a java.util.List.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kawa.standard.Scheme;
import org.json.JSONArray;

public class runtime implements Runnable {
  /** Not false while a live-development host drives the current form. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The form that the calls below work on. */
  public static Object $Stthis$Mnform$St;

  public static Object $Stthe$Mnnull$Mnvalue$St = null;

  public static final Procedure make$Mnyail$Mnlist = new Procedure() {
    @Override
    public Object applyN(Object[] items) {
      return new ArrayList<>(Arrays.asList(items));
    }
  };

  /** Adds the items to that same list object. */
  public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new Procedure() {
    @Override
    @SuppressWarnings("unchecked")
    public Object applyN(Object[] args) {
      ((List<Object>) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
      return Values.empty;
    }
  };

  /** The item at a 1-based index. */
  public static final Procedure yail$Mnlist$Mnget$Mnitem = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      List<?> list = (List<?>) args[0];
      int index = ((Number) args[1]).intValue();
      if (index < 1 || index > list.size()) {
        throw new YailRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
            + list.size() + ": " + list, "Invalid list operation");
      }
      return list.get(index - 1);
    }
  };

  public static final Procedure yail$Mnlist$Mnlength = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      return IntNum.make(((List<?>) args[0]).size());
    }
  };

  public static final Procedure yail$Mnlist$Qu = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      return Boolean.valueOf(args[0] instanceof List);
    }
  };

  /** Numbers are equal by value, texts by their characters. */
  public static final Procedure yail$Mnequal$Qu = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      if (args[0] instanceof Number && args[1] instanceof Number) {
        return Boolean.valueOf(((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue());
      }
      return Boolean.valueOf(Objects.equals(text(args[0]), text(args[1])));
    }
  };

  /** The module's one-time setup: its definitions above are its whole body. */
  @Override
  public void run() {}

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return call($Stthis$Mnform$St, "addToGlobalVarEnvironment", name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "globalVarEnvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  /**
   * Makes the component at once in its container on the current form, sets the form's field and
   * binds the name to it, runs its setup unless that is false, and initializes it.
   */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object setup) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    if (setup != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(setup);
    }
    call($Stthis$Mnform$St, "callInitialize", component);
    return component;
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return call(lookupComponent(component), property, coerce(value, type, property.toString()));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return call(lookupComponent(component), property);
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return call(lookupComponent(component), method, coerceAll(args, types, method.toString()));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, String blockName) throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types, blockName));
  }

  public static Object yailForEach(Object procedure, Object list) throws Throwable {
    for (Object item : (List<?>) coerce(list, "list", "for each")) {
      ((Procedure) procedure).apply1(item);
    }
    return Values.empty;
  }

  /** What a component hands over, as YAIL values: a JSON array becomes a YAIL list. */
  public static Object sanitizeComponentData(Object data) {
    if (!(data instanceof JSONArray)) {
      return data;
    }
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < ((JSONArray) data).length(); i++) {
      list.add(sanitizeComponentData(((JSONArray) data).opt(i)));
    }
    return list;
  }

  /** A component of the current form, by name, or the component itself. */
  private static Object lookupComponent(Object component) throws Throwable {
    return component instanceof Symbol ? call($Stthis$Mnform$St, "lookupInFormEnvironment", component) : component;
  }

  private static Object call(Object target, Object methodName, Object... args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(target, methodName)).applyN(args);
  }

  private static Object[] coerceAll(Object args, Object types, String operation) {
    List<Object> coerced = new ArrayList<>();
    Iterator<Object> type = ((LList) types).iterator();
    for (Object arg : (LList) args) {
      coerced.add(coerce(arg, type.next(), operation));
    }
    return coerced.toArray();
  }

  /** The value as the type (any, text, number, list or boolean) asks, or a YailRuntimeError. */
  private static Object coerce(Object value, Object type, String operation) {
    switch (type.toString()) {
      case "any":
        return value;
      case "text":
        if (text(value) instanceof String) {
          return text(value);
        }
        break;
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "list":
        if (value instanceof List) {
          return value;
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
    }
    throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + value + " as " + type,
        "Bad arguments to " + operation);
  }

  /** Texts, numbers and booleans as text; anything else as it is. */
  private static Object text(Object value) {
    return value instanceof CharSequence || value instanceof Number || value instanceof Boolean ? value.toString() : value;
  }
}
