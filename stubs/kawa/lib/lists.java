// Stand-in for Kawa's kawa.lib.lists module: pairs and their parts.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = part(0, true);

  public static final Procedure cdr = part(1, false);

  public static final Procedure cadr = part(1, true);

  public static final Procedure caddr = part(2, true);

  public static final Procedure cadddr = part(3, true);

  /** The procedure that takes the cdr cdrs times, then the car if asked. */
  private static Procedure part(int cdrs, boolean car) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object rest = args[0];
        for (int i = 0; i < cdrs; i++) {
          rest = ((Pair) rest).getCdr();
        }
        return car ? ((Pair) rest).getCar() : rest;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object item : list) {
      reversed = Pair.make(item, reversed);
    }
    return reversed;
  }
}
