// Stand-in for Kawa's kawa.standard.require: finding a module's one instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static Object find(String className) throws ReflectiveOperationException {
    return ModuleInfo.find(Class.forName(className));
  }
}
