// Stand-in for Kawa's gnu.kawa.functions.AddOp: addition of numbers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

public class AddOp {
  /** (+ n ...): exact when every argument is an exact integer, else inexact. */
  public static final Procedure $Pl = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      long exactSum = 0;
      double sum = 0;
      boolean exact = true;
      for (Object arg : args) {
        Number number = (Number) arg;
        exact &= number instanceof IntNum || number instanceof Integer || number instanceof Long;
        exactSum += number.longValue();
        sum += number.doubleValue();
      }
      return exact ? IntNum.make(new int[] { (int) exactSum, (int) (exactSum >> 32) }) : DFloNum.make(sum);
    }
  };
}
