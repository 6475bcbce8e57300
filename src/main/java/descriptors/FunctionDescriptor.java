/*
 * Element subtype with five boolean queries for the modifiers operator, infix, inline, external
 * and suspend.
 */
package descriptors;

public interface FunctionDescriptor
  extends Element {
  public abstract boolean isOperator();
  public abstract boolean isInfix();
  public abstract boolean isInline();
  public abstract boolean isExternal();
  public abstract boolean isSuspend();
}
