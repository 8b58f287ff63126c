// Stand-in for Kawa's gnu.mapping.UnboundLocationException: a read of a name with no value.
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
  private final Object location;

  private String position = "";

  public UnboundLocationException(Object location) {
    this.location = location;
  }

  public void setLine(String fileName, int line, int column) {
    position = fileName + ":" + line + ":" + column + ": ";
  }

  @Override
  public String getMessage() {
    return position + "unbound location " + location;
  }
}
